/*
 * Runs the mod's "win" command on a fresh server and player for each test, typed by the player at
 * a chosen permission level or from the console. Each test then checks the armor, inventory,
 * dropped entities, sounds, advancements and messages that result. The enchantment registry and
 * the game event bus are static, so they outlive a single test, and a test that changes the
 * registry must restore it.
 */
package com.calsalin;

import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class CalsaLinTest {
    private final Advancement root = new Advancement("story/root", "crafting_table");
    /**
     * Two criteria, so a test that awards only "zombie" leaves this advancement half done, while
     * root starts with none met.
     */
    private final Advancement halfDone = new Advancement("adventure/kill_a_mob", "zombie", "skeleton");
    private final MinecraftServer server = new MinecraftServer(root, halfDone);
    /**
     * At y 64 the player's own drops land at 64, which lets later checks tell them apart from the
     * egg lying at 65.
     */
    private final ServerPlayer player = new ServerPlayer(server, 0.5, 64.0, 0.5);

    /**
     * Declared because the field initializer that builds the server throws the checked
     * ReflectiveOperationException, which Java makes every constructor declare.
     */
    CalsaLinTest() throws ReflectiveOperationException {
    }

    /**
     * Throws CommandSyntaxException when the command's requirement rejects a source of this level;
     * otherwise it returns the command's own result.
     */
    private int win(int permission) throws CommandSyntaxException {
        return server.dispatcher.execute("win", new CommandSourceStack(player, permission));
    }

    private List<Item> inventory() {
        // Gives the items of occupied slots in slot order, without counts, so index 0 is the first
        // item given.
        return Arrays.stream(player.m_150109_().items).filter(Objects::nonNull).map(stack -> stack.item).toList();
    }

    private static Enchantment enchantment(String name) {
        // Gives null for an id that a test has removed from the registry.
        return ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:" + name));
    }

    @Test
    void winIsRegisteredOnLoadAndRunsOnceAfterAReload() throws Exception {
        // Posting again imitates a reload; the dispatcher keys commands by literal, so the second
        // registration replaces the first and one run still gives exactly one sword.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        assertEquals(1, win(2));
        assertEquals(1, inventory().stream().filter(f_42393_::equals).count());
    }

    @Test
    void winGivesAnOperatorEverything() throws Exception {
        // With one of its two criteria met, both advancements are still incomplete when win runs,
        // which matches the "Granted 2" message below.
        player.m_8960_().m_135988_(halfDone, "zombie");
        assertEquals(1, win(2));
        assertTrue(player.m_8960_().m_135996_(root).m_8193_() && player.m_8960_().m_135996_(halfDone).m_8193_());
        assertEquals(Map.of(enchantment("protection"), 4, enchantment("unbreaking"), 3, enchantment("mending"), 1,
            enchantment("thorns"), 3), player.m_6844_(EquipmentSlot.CHEST).enchantments);
        assertEquals(4, player.m_6844_(EquipmentSlot.FEET).enchantments.get(enchantment("feather_falling")));
        // Fifteen items in the order given: sword, bow, axe and pickaxe in slots 0 to 3, then the
        // supplies, each in its own slot.
        assertEquals(List.of(f_42393_, f_42411_, f_42396_, f_42395_, f_42436_, f_42437_, f_42747_, f_42741_,
            f_42688_, f_42419_, f_42418_, f_41959_, f_42110_, f_42065_, f_42265_), inventory());
        assertEquals(5, player.m_150109_().items[0].enchantments.get(enchantment("sharpness")));
        ItemEntity egg = server.level.entities.get(0);
        // The egg lies at 65, one above the player, so it is not a drop through ServerPlayer,
        // which places items at the player's own y of 64.
        assertEquals(List.of(f_42104_, 65.0), List.of(egg.stack().item, egg.y()));
        assertEquals(List.of(SoundEvents.f_11679_, SoundEvents.f_12496_), server.level.sounds);
        assertTrue(player.messages.stream().anyMatch(message -> message.text.equals("✅ Granted 2 advancements!")));
    }

    @Test
    void aSourceBelowLevelTwoDoesNotKnowWin() {
        // A level-1 source fails the requirement, which the dispatcher reports just as it reports
        // an unknown command.
        assertThrows(CommandSyntaxException.class, () -> win(1));
        assertEquals(List.of(), inventory());
    }

    @Test
    void theConsoleGetsARedErrorAndNothingIsGiven() throws Exception {
        // With no player, this source keeps its messages in its own list, and asking it for the
        // player throws.
        CommandSourceStack console = new CommandSourceStack(null, 4);
        // Result 0 with one red message and no entity means the failure was reported and nothing,
        // not even the egg, was given.
        assertEquals(0, server.dispatcher.execute("win", console));
        assertEquals(List.of(ChatFormatting.RED), console.messages.get(0).style);
        assertTrue(console.messages.get(0).text.startsWith("Error executing win command: "));
        assertEquals(List.of(), server.level.entities);
    }

    @Test
    void wornArmorIsHandedBackAndWhatDoesNotFitIsDropped() throws Exception {
        win(2);
        win(2);
        assertTrue(inventory().containsAll(List.of(f_42480_, f_42481_, f_42482_, f_42483_)));
        // Two entities after two runs; the third run is the one that overflows the 36 slots.
        assertEquals(2, server.level.entities.size());
        win(2);
        assertEquals(36, inventory().size());
        // Filtering on y 64 keeps the player's drops and leaves out the eggs at 65.
        List<ItemEntity> dropped = server.level.entities.stream().filter(e -> e.y() == 64.0).toList();
        // Sword, bow and axe take the last free slots and the pickaxe is dropped; supplies that
        // still fit on existing stacks are absent, and the rest keep the order given.
        assertEquals(List.of(f_42395_, f_42436_, f_42688_, f_42419_, f_42418_, f_41959_, f_42110_),
            dropped.stream().map(e -> e.stack().item).toList());
    }

    @Test
    void aMissingEnchantmentIsLeftOutAndThePieceIsStillMade() throws Exception {
        // After removal the lookups for these ids give null, as for an enchantment the game does
        // not have.
        Enchantment thorns = ForgeRegistries.ENCHANTMENTS.remove(new ResourceLocation("minecraft:thorns"));
        Enchantment efficiency = ForgeRegistries.ENCHANTMENTS.remove(new ResourceLocation("minecraft:efficiency"));
        try {
            win(2);
        } finally {
            ForgeRegistries.ENCHANTMENTS.put(thorns.id(), thorns);
            ForgeRegistries.ENCHANTMENTS.put(efficiency.id(), efficiency);
        }
        assertEquals(Map.of(enchantment("protection"), 4, enchantment("unbreaking"), 3, enchantment("mending"), 1),
            player.m_6844_(EquipmentSlot.CHEST).enchantments);
        // Slot 3 is the pickaxe, which keeps fortune, unbreaking and mending and simply lacks the
        // removed efficiency.
        assertEquals(Map.of(enchantment("fortune"), 3, enchantment("unbreaking"), 3, enchantment("mending"), 1),
            player.m_150109_().items[3].enchantments);
    }
}
