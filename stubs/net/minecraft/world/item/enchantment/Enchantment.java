// Stand-in for Minecraft's Enchantment: an enchantment by its registry id.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public record Enchantment(ResourceLocation id) {
    @Override
    public String toString() {
        return id.id();
    }
}
