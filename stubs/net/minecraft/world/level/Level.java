// Stand-in for Minecraft's Level: keeps the entities added to it and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;

public class Level {
    public final List<ItemEntity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public void m_6263_(ServerPlayer player, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        sounds.add(sound);
    }

    public boolean m_7967_(ItemEntity entity) {
        return entities.add(entity);
    }
}
