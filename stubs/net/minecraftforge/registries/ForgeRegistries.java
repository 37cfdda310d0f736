// Stand-in for Forge's ForgeRegistries: the enchantment registry, holding the vanilla ones the mod uses.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class ForgeRegistries {
    public static final Registry<Enchantment> ENCHANTMENTS = new Registry<>();

    static {
        for (String name : ("protection unbreaking mending feather_falling depth_strider soul_speed thorns sharpness"
            + " looting sweeping fire_aspect power flame infinity punch efficiency fortune").split(" ")) {
            ResourceLocation id = new ResourceLocation("minecraft:" + name);
            ENCHANTMENTS.put(id, new Enchantment(id));
        }
    }

    /**
     * A mutable map, so tests can remove and restore entries; Forge freezes its registries after
     * loading.
     */
    public static class Registry<T> extends HashMap<ResourceLocation, T> {
        public T getValue(ResourceLocation id) {
            return get(id);
        }
    }
}
