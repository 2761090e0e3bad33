// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.client.gui;

/** A fixed-width font: six pixels a character, nine a line. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
