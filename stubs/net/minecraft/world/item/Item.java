// Stand-in for Minecraft's Item: an item by its id, and how many of it a slot holds.
package net.minecraft.world.item;

public record Item(String id, int maxStackSize) {
}
