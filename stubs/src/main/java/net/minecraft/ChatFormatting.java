// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, GOLD, GRAY, DARK_GRAY, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, BOLD
}
