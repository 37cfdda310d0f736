// Stand-in for Minecraft's ServerPlayer: a position, armor, inventory, advancements and the messages it got.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ServerPlayer {
    private final MinecraftServer server;
    private final double x;
    private final double y;
    private final double z;
    public final Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);
    public final List<Component> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(MinecraftServer server, double x, double y, double z) {
        this.server = server;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public PlayerAdvancements m_8960_() {
        return advancements;
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public Level m_9236_() {
        return server.level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return armor.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        armor.put(slot, stack);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * Puts the item at the player's own position with no motion and ignores throwRandomly;
     * Minecraft spawns it just below eye height and throws it.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean throwRandomly) {
        ItemEntity entity = new ItemEntity(server.level, x, y, z, stack);
        server.level.m_7967_(entity);
        return entity;
    }

    /**
     * Ignores actionBar: every message goes to the chat list.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }
}
