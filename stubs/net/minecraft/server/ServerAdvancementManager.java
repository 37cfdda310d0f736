// Stand-in for Minecraft's ServerAdvancementManager: every advancement the server holds.
package net.minecraft.server;

import java.util.Collection;
import java.util.List;

import net.minecraft.advancements.Advancement;

public class ServerAdvancementManager {
    private final List<Advancement> advancements;

    /**
     * Fixed at construction; Minecraft loads advancements from data packs and reloads them.
     */
    public ServerAdvancementManager(Advancement... advancements) {
        this.advancements = List.of(advancements);
    }

    public Collection<Advancement> m_136028_() {
        return advancements;
    }
}
