// Stand-in for Minecraft's Advancement: an id and the names of its criteria.
package net.minecraft.advancements;

public record Advancement(String id, String... criteria) {
}
