// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.client.gui;

/** A pixel font nine pixels high: most characters six pixels wide with their spacing, some narrower. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.chars().map(Font::advance).sum();
    }

    public static int advance(int character) {
        if ("i!.,:;|'".indexOf(character) >= 0) {
            return 2;
        } else if ("l`".indexOf(character) >= 0) {
            return 3;
        } else if ("tI []".indexOf(character) >= 0) {
            return 4;
        } else if ("fk<>(){}\"*".indexOf(character) >= 0) {
            return 5;
        }
        return 6;
    }
}
