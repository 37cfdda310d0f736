// Stand-in for Minecraft's AdvancementProgress: which criteria of one advancement a player has met.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final List<String> criteria;
    public final Set<String> met = new HashSet<>();

    public AdvancementProgress(Advancement advancement) {
        criteria = List.of(advancement.criteria());
    }

    public List<String> m_8219_() {
        return criteria.stream().filter(criterion -> !met.contains(criterion)).toList();
    }

    public boolean m_8193_() {
        return met.containsAll(criteria);
    }
}
