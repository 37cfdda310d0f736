// Stand-in for Minecraft's Inventory: 36 slots that stack like items.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    /** Tops up stacks of the same item first, then fills empty slots; what did not fit stays in the stack. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                if (pass == 1 && items[i] == null) {
                    items[i] = new ItemStack(stack.item, 0);
                    items[i].enchantments = stack.enchantments;
                }
                ItemStack held = items[i];
                if (held != null && held.item == stack.item && held.enchantments.equals(stack.enchantments)) {
                    int moved = Math.min(stack.count, stack.item.maxStackSize() - held.count);
                    held.count += moved;
                    stack.count -= moved;
                }
            }
        }
        return stack.m_41619_();
    }
}
