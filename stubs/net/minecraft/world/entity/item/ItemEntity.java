// Stand-in for Minecraft's ItemEntity: a stack lying in a level at a position.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
    @Override
    public String toString() {
        return stack + " at (" + x + ", " + y + ", " + z + ")";
    }
}
