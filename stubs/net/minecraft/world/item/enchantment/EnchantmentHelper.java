// Stand-in for Minecraft's EnchantmentHelper: sets the enchantments of a stack.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.enchantments = new HashMap<>(enchantments);
    }
}
