// Stand-in for Minecraft's ResourceLocation: an id such as "minecraft:protection".
package net.minecraft.resources;

public record ResourceLocation(String id) {
}
