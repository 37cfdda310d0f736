// Stand-in for Minecraft's ChatFormatting: the colours and styles of chat text.
package net.minecraft;

public enum ChatFormatting {
    GOLD, BOLD, GREEN, RED, YELLOW, LIGHT_PURPLE
}
