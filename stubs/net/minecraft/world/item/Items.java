// Stand-in for Minecraft's Items: the items the mod gives; tools, weapons and armor stack to 1.
package net.minecraft.world.item;

/**
 * Items are records, equal when id and stack size match, unlike Minecraft's Item, which compares
 * by identity.
 */
public class Items {
    public static final Item f_42480_ = new Item("netherite_helmet", 1);
    public static final Item f_42481_ = new Item("netherite_chestplate", 1);
    public static final Item f_42482_ = new Item("netherite_leggings", 1);
    public static final Item f_42483_ = new Item("netherite_boots", 1);
    public static final Item f_42393_ = new Item("netherite_sword", 1);
    public static final Item f_42411_ = new Item("bow", 1);
    public static final Item f_42396_ = new Item("netherite_axe", 1);
    public static final Item f_42395_ = new Item("netherite_pickaxe", 1);
    public static final Item f_42104_ = new Item("dragon_egg", 64);
    // The supplies, each a distinct item named by its field.
    public static final Item f_42436_ = new Item("f_42436_", 64);
    public static final Item f_42437_ = new Item("f_42437_", 64);
    public static final Item f_42747_ = new Item("f_42747_", 64);
    public static final Item f_42741_ = new Item("f_42741_", 64);
    public static final Item f_42688_ = new Item("f_42688_", 64);
    public static final Item f_42419_ = new Item("f_42419_", 64);
    public static final Item f_42418_ = new Item("f_42418_", 64);
    public static final Item f_41959_ = new Item("f_41959_", 64);
    public static final Item f_42110_ = new Item("f_42110_", 64);
    public static final Item f_42065_ = new Item("f_42065_", 64);
    public static final Item f_42265_ = new Item("f_42265_", 64);
}
