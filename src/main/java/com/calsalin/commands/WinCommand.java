/*
 * Adds one operator-gated "win" command whose handler runs a fixed sequence on the command
 * source's player. In order, it grants advancement criteria, replaces all four armor slots, hands
 * over weapons and tools, then adds supply stacks, drops an extra item entity above the player and
 * plays a sound. Enchanted stacks are built by filling an enchantment-to-level map from registry
 * lookups, skipping any lookup that returns null. Every inventory hand-off goes through
 * giveItemToPlayer, which drops what does not fit. An exception in any step stops the remaining
 * steps, but effects already applied are kept.
 */
package com.calsalin.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class WinCommand {

    /**
     * The literal takes no arguments, so the handler is attached directly to it, and extra text
     * after "win" fails to parse. The requires predicate decides which sources may run it.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("win")
            .requires(source -> source.m_6761_(2)) // Requires OP level 2
            .executes(WinCommand::execute));
    }

    /**
     * Returns 1 after every step finishes and 0 if anything throws; Brigadier passes this result
     * back as the command's result.
     */
    private static int execute(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        try {
            // Every call from here to the final message sits inside one try block, so a failure at
            // any point is reported through the catch below.
            ServerPlayer player = source.m_81375_();

            // Send initial message
            source.m_288197_(() -> Component.m_237113_("=== 🏆 WIN MOD ACTIVATED! 🏆 ===")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), true);

            // 1. Give all advancements
            giveAllAdvancements(player, source);

            // 2. Equip best armor with max enchantments
            equipBestArmor(player);

            // 3. Give best weapons with max enchantments
            giveBestWeapons(player);

            // 4. Give additional best items
            giveAdditionalItems(player);

            // 5. Spawn Dragon Egg
            spawnDragonEgg(player);

            // Play victory sound
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12496_,
                SoundSource.PLAYERS, 1.0F, 1.0F);

            source.m_288197_(() -> Component.m_237113_("✅ You have won the game! All advancements, gear, and the Dragon Egg are yours!")
                .m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD), true);

            return 1;
        } catch (Exception e) {
            // If the exception has no message, Java string concatenation prints the text "null".
            source.m_81352_(Component.m_237113_("Error executing win command: " + e.getMessage())
                .m_130940_(ChatFormatting.RED));
            return 0;
        }
    }

    /**
     * Visits every advancement the server's manager returns and awards each criterion named by
     * that advancement's progress object. The count increases once per advancement visited, not
     * per change, so the message reports the total number looked at, including any the player
     * already had.
     */
    private static void giveAllAdvancements(ServerPlayer player, CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_("📖 Granting all advancements...")
            .m_130940_(ChatFormatting.YELLOW), false);

        PlayerAdvancements playerAdvancements = player.m_8960_();
        ServerAdvancementManager advancementManager = player.m_20194_().m_129889_();

        int count = 0;
        for (Advancement advancement : advancementManager.m_136028_()) {
            // The progress object is fetched once and reused by both loops.
            AdvancementProgress progress = playerAdvancements.m_135996_(advancement);

            // Grant all remaining criteria for this advancement
            for (String criterion : progress.m_8219_()) {
                playerAdvancements.m_135988_(advancement, criterion);
            }

            // Grant the remaining criteria again if still not done
            if (!progress.m_8193_()) {
                for (String criterion : progress.m_8219_()) {
                    playerAdvancements.m_135988_(advancement, criterion);
                }
            }

            count++;
        }

        // The lambda can only capture an effectively final variable, and count changes inside the
        // loop, so it is copied here.
        int finalCount = count;
        source.m_288197_(() -> Component.m_237113_("✅ Granted " + finalCount + " advancements!")
            .m_130940_(ChatFormatting.GREEN), false);
    }

    /**
     * Each enchantment is looked up by id, and a null result is simply left out of every map that
     * would use it. For example, with unbreaking missing, the helmet map holds only protection 4
     * and mending 1. The same lookups are shared by all four pieces.
     */
    private static void equipBestArmor(ServerPlayer player) {
        // Get enchantments
        Enchantment protection = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:protection"));
        Enchantment unbreaking = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:unbreaking"));
        Enchantment mending = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:mending"));
        Enchantment featherFalling = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:feather_falling"));
        Enchantment depthStrider = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:depth_strider"));
        Enchantment soulSpeed = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:soul_speed"));
        Enchantment thorns = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:thorns"));

        // Helmet
        ItemStack helmet = new ItemStack(Items.f_42480_);
        // A fresh map is built for each piece so that enchantments added to one piece, such as
        // thorns on the chest, do not leak into another.
        Map<Enchantment, Integer> helmetEnchants = new HashMap<>();
        if (protection != null) helmetEnchants.put(protection, 4);
        if (unbreaking != null) helmetEnchants.put(unbreaking, 3);
        if (mending != null) helmetEnchants.put(mending, 1);
        EnchantmentHelper.m_44865_(helmetEnchants, helmet);
        equipArmorPiece(player, helmet, EquipmentSlot.HEAD);

        // Chestplate
        ItemStack chestplate = new ItemStack(Items.f_42481_);
        Map<Enchantment, Integer> chestEnchants = new HashMap<>();
        if (protection != null) chestEnchants.put(protection, 4);
        if (unbreaking != null) chestEnchants.put(unbreaking, 3);
        if (mending != null) chestEnchants.put(mending, 1);
        if (thorns != null) chestEnchants.put(thorns, 3);
        EnchantmentHelper.m_44865_(chestEnchants, chestplate);
        equipArmorPiece(player, chestplate, EquipmentSlot.CHEST);

        // Leggings
        ItemStack leggings = new ItemStack(Items.f_42482_);
        Map<Enchantment, Integer> legEnchants = new HashMap<>();
        if (protection != null) legEnchants.put(protection, 4);
        if (unbreaking != null) legEnchants.put(unbreaking, 3);
        if (mending != null) legEnchants.put(mending, 1);
        EnchantmentHelper.m_44865_(legEnchants, leggings);
        equipArmorPiece(player, leggings, EquipmentSlot.LEGS);

        // Boots
        ItemStack boots = new ItemStack(Items.f_42483_);
        // The boots collect up to six entries, the most of any piece.
        Map<Enchantment, Integer> bootEnchants = new HashMap<>();
        if (protection != null) bootEnchants.put(protection, 4);
        if (featherFalling != null) bootEnchants.put(featherFalling, 4);
        if (depthStrider != null) bootEnchants.put(depthStrider, 3);
        if (soulSpeed != null) bootEnchants.put(soulSpeed, 3);
        if (unbreaking != null) bootEnchants.put(unbreaking, 3);
        if (mending != null) bootEnchants.put(mending, 1);
        EnchantmentHelper.m_44865_(bootEnchants, boots);
        equipArmorPiece(player, boots, EquipmentSlot.FEET);

        // A null first argument and a volume and pitch of 1.0 play the sound at the player's
        // current coordinates.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_11679_,
            SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * The slot's current stack is read first. When the check on it passes, that stack goes through
     * giveItemToPlayer before the slot is overwritten, so the previous item ends up in the
     * inventory or on the ground instead of being replaced.
     */
    private static void equipArmorPiece(ServerPlayer player, ItemStack armor, EquipmentSlot slot) {
        ItemStack current = player.m_6844_(slot);
        if (!current.m_41619_()) {
            giveItemToPlayer(player, current);
        }
        player.m_8061_(slot, armor);
    }

    /**
     * Works like the armor method: shared enchantment lookups with null checks, one map per item,
     * and each finished stack passed to giveItemToPlayer. Sharpness is used on both the sword and
     * the axe.
     */
    private static void giveBestWeapons(ServerPlayer player) {
        // Get enchantments
        Enchantment sharpness = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:sharpness"));
        Enchantment looting = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:looting"));
        Enchantment unbreaking = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:unbreaking"));
        Enchantment mending = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:mending"));
        Enchantment sweeping = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:sweeping"));
        Enchantment fireAspect = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:fire_aspect"));
        Enchantment power = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:power"));
        Enchantment flame = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:flame"));
        Enchantment infinity = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:infinity"));
        Enchantment punch = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:punch"));

        // Best Sword
        ItemStack sword = new ItemStack(Items.f_42393_);
        Map<Enchantment, Integer> swordEnchants = new HashMap<>();
        if (sharpness != null) swordEnchants.put(sharpness, 5);
        if (looting != null) swordEnchants.put(looting, 3);
        if (unbreaking != null) swordEnchants.put(unbreaking, 3);
        if (mending != null) swordEnchants.put(mending, 1);
        if (sweeping != null) swordEnchants.put(sweeping, 3);
        if (fireAspect != null) swordEnchants.put(fireAspect, 2);
        EnchantmentHelper.m_44865_(swordEnchants, sword);
        giveItemToPlayer(player, sword);

        // Best Bow
        ItemStack bow = new ItemStack(Items.f_42411_);
        Map<Enchantment, Integer> bowEnchants = new HashMap<>();
        if (power != null) bowEnchants.put(power, 5);
        if (flame != null) bowEnchants.put(flame, 1);
        if (infinity != null) bowEnchants.put(infinity, 1);
        if (punch != null) bowEnchants.put(punch, 2);
        if (unbreaking != null) bowEnchants.put(unbreaking, 3);
        if (mending != null) bowEnchants.put(mending, 1);
        EnchantmentHelper.m_44865_(bowEnchants, bow);
        giveItemToPlayer(player, bow);

        // Best Axe
        ItemStack axe = new ItemStack(Items.f_42396_);
        Map<Enchantment, Integer> axeEnchants = new HashMap<>();
        // Efficiency is looked up twice here, once for the null check and once for the put, and
        // twice more for the pickaxe. Each pair uses the same id, so the check and the value
        // always agree.
        if (ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:efficiency")) != null) {
            axeEnchants.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:efficiency")), 5);
        }
        if (unbreaking != null) axeEnchants.put(unbreaking, 3);
        if (mending != null) axeEnchants.put(mending, 1);
        if (sharpness != null) axeEnchants.put(sharpness, 5);
        EnchantmentHelper.m_44865_(axeEnchants, axe);
        giveItemToPlayer(player, axe);

        // Best Pickaxe
        ItemStack pickaxe = new ItemStack(Items.f_42395_);
        Map<Enchantment, Integer> pickEnchants = new HashMap<>();
        if (ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:efficiency")) != null) {
            pickEnchants.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:efficiency")), 5);
        }
        // Fortune follows the same check-then-lookup pattern and goes on the pickaxe only.
        if (ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:fortune")) != null) {
            pickEnchants.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:fortune")), 3);
        }
        if (unbreaking != null) pickEnchants.put(unbreaking, 3);
        if (mending != null) pickEnchants.put(mending, 1);
        EnchantmentHelper.m_44865_(pickEnchants, pickaxe);
        giveItemToPlayer(player, pickaxe);
    }

    /**
     * Hands out eleven fixed stacks with counts from 1 to 64. Each one goes through
     * giveItemToPlayer, so a full inventory drops the leftovers rather than losing them.
     */
    private static void giveAdditionalItems(ServerPlayer player) {
        // Extra supplies
        giveItemToPlayer(player, new ItemStack(Items.f_42436_, 64));
        giveItemToPlayer(player, new ItemStack(Items.f_42437_, 16));
        giveItemToPlayer(player, new ItemStack(Items.f_42747_, 4));
        giveItemToPlayer(player, new ItemStack(Items.f_42741_, 1));
        giveItemToPlayer(player, new ItemStack(Items.f_42688_, 64));
        giveItemToPlayer(player, new ItemStack(Items.f_42419_, 64));
        giveItemToPlayer(player, new ItemStack(Items.f_42418_, 64));
        giveItemToPlayer(player, new ItemStack(Items.f_41959_, 64));
        giveItemToPlayer(player, new ItemStack(Items.f_42110_, 64));
        giveItemToPlayer(player, new ItemStack(Items.f_42065_, 4));
        giveItemToPlayer(player, new ItemStack(Items.f_42265_, 16));
    }

    /**
     * Unlike every other item, this stack skips the inventory and is spawned as a world entity in
     * the player's level.
     */
    private static void spawnDragonEgg(ServerPlayer player) {
        Level level = player.m_9236_();

        // Drop the Dragon Egg item just above the player
        ItemStack dragonEgg = new ItemStack(Items.f_42104_);
        // The entity is placed 1.0 above the player's y coordinate at the same x and z, so it
        // appears over the player's head.
        ItemEntity itemEntity = new ItemEntity(level,
            player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), dragonEgg);
        level.m_7967_(itemEntity);

        // Send message
        player.m_5661_(Component.m_237113_("🐉 The Dragon Egg has been spawned!")
            .m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD), false);
    }

    /**
     * The boolean returned by the inventory call alone decides the outcome: on true nothing else
     * happens, and on false the same stack object is passed to the drop call.
     */
    private static void giveItemToPlayer(ServerPlayer player, ItemStack stack) {
        if (!player.m_150109_().m_36054_(stack)) {
            // If it doesn't fit in the inventory, drop it
            player.m_36176_(stack, false);
        }
    }
}
