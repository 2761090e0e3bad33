/*
 * Draws a centered trainer card showing a badge count, a champion flag and a rank string, all
 * fixed at construction. The badge count is clamped to 0–18 on the way in. render lays down a
 * full-screen fill, then the frame, the player information and the badge row, passing each helper
 * the same card origin. The player's name, skin face and trainer ID come from the client player
 * when one exists, with fallbacks otherwise. The screen does not pause the game.
 */
package com.cyrovan.mistamartinsbattlefrontier.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Trainer card screen showing Battle Frontier progress for the player.
 */
public class TrainerCardScreen extends Screen {

    /**
     * The players Battle Frontier badges earned
     */
    private final int badgesEarned;

    /**
     * Whether the player has defeated the Pokemon Championship
     */
    private final boolean championDefeated;

    /**
     * The display rank assigned to the player's trainer card.
     */
    private final String trainerRank;

    /**
     * Convenience form that treats the champion as not yet defeated.
     */
    public TrainerCardScreen(int badgesEarned, String trainerRank) {
        this(badgesEarned, false, trainerRank);
    }

    public TrainerCardScreen(int badgesEarned, boolean championDefeated, String trainerRank) {
        super(Component.literal("Trainer Card"));
        // Clamping keeps both the GYM_ORDER lookup and the badge row in range, for example 25
        // becomes 18 and -3 becomes 0; trainerRank is stored as given.
        this.badgesEarned = Math.max(0, Math.min(badgesEarned, 18));
        this.championDefeated = championDefeated;
        this.trainerRank = trainerRank;
    }

    /**
     * Left empty so no default background is drawn here; the backdrop is supplied by the first
     * fill in render.
     */
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(0, 0, width, height, 0x88000000);

        // Integer division centers the card, for example a 480x270 screen gives left 125 and top
        // 66.
        int left = (width - CARD_WIDTH) / 2;
        int top = (height - CARD_HEIGHT) / 2;

        // Order matters because later fills paint over earlier ones, so the frame must come first.
        drawCard(graphics, left, top);
        drawTrainerInformation(graphics, left, top);
        drawBadgeProgress(graphics, left, top);
    }

    /**
     * Draws the main trainer card frame, border, header, and divider.
     */
    private void drawCard(GuiGraphics graphics, int left, int top) {
        // Each following fill is inset further (2, 5, then 7 pixels), so the uncovered strips of
        // the earlier fills form a layered border.
        graphics.fill(left, top, left + CARD_WIDTH, top + CARD_HEIGHT, CARD_OUTER);

        graphics.fill(left + 2, top + 2, left + CARD_WIDTH - 2, top + CARD_HEIGHT - 2, CARD_BORDER);
        graphics.fill(left + 5, top + 5, left + CARD_WIDTH - 5, top + CARD_HEIGHT - 5, CARD_INNER_BORDER);
        graphics.fill(left + 7, top + 7, left + CARD_WIDTH - 7, top + CARD_HEIGHT - 7, CARD_BACKGROUND);

        graphics.fill(left + 10, top + 9, left + CARD_WIDTH - 10, top + 10, 0xFF9B1730);

        String title = "TRAINER CARD";
        int y = top + 14;

        // Centers the title by measured font width, for example a width of 70 gives left + 80.
        int titleX = left + (CARD_WIDTH - font.width(title)) / 2;

        graphics.drawString(font, title, titleX, y, GOLD, false);
        // Two adjacent one-pixel rows, dark then bright, form the divider under the title.
        graphics.fill(left + 14, top + 29, left + CARD_WIDTH - 14, top + 30, GOLD_DARK);
        graphics.fill(left + 14, top + 30, left + CARD_WIDTH - 14, top + 31, GOLD);
    }

    /**
     * Draws the player information section.
     */
    private void drawTrainerInformation(GuiGraphics graphics, int left, int top) {
        int portraitX = left + 15;
        int portraitY = top + 40;
        int portraitSize = 42;

        // Nested squares inset by 2, 4 and 6 pixels leave a 30x30 black well inside the 42-pixel
        // portrait.
        graphics.fill(portraitX, portraitY, portraitX + portraitSize, portraitY + portraitSize, GOLD_DARK);
        graphics.fill(portraitX + 2, portraitY + 2, portraitX + portraitSize - 2, portraitY + portraitSize - 2, GOLD);
        graphics.fill(portraitX + 4, portraitY + 4, portraitX + portraitSize - 4, portraitY + portraitSize - 4, GOLD_LIGHT);
        graphics.fill(portraitX + 6, portraitY + 6, portraitX + portraitSize - 6, portraitY + portraitSize - 6, BLACK);

        if (minecraft != null && minecraft.player != null) {
            ResourceLocation skin = minecraft.player.getSkin().texture();

            int headX = portraitX + 9;
            int headY = portraitY + 9;
            // A 24-pixel head at inset 9 sits 3 pixels inside the black well on every side.
            int headSize = portraitSize - 18;

            // Scales the 8x8 face region of the 64x64 skin texture to headSize; the second blit
            // draws the hat overlay region on top of it.
            graphics.blit(skin, headX, headY, headSize, headSize, 8.0F, 8.0F, 8, 8, 64, 64);
            graphics.blit(skin, headX, headY, headSize, headSize, 40.0F, 8.0F, 8, 8, 64, 64);
        }

        // Text starts 10 pixels right of the portrait, at left + 67.
        int infoX = portraitX + portraitSize + 10;
        int nameY = top + 41;
        int idY = top + 58;
        int rankY = top + 72;
        int badgeTextY = top + 86;
        int progressY = top + 100;

        String playerName = "Trainer";
        if (minecraft != null && minecraft.player != null) {
            playerName = minecraft.player.getName().getString();
        }

        graphics.drawString(font, playerName, infoX, nameY, TEXT, false);

        // One-pixel underline beneath the name, ending 17 pixels inside the card's right edge.
        graphics.fill(
                infoX,
                nameY + 11,
                left + CARD_WIDTH - 17,
                nameY + 12,
                0xFF8D172B
        );

        graphics.drawString(font, "Trainer ID:", infoX, idY, MUTED_TEXT, false);
        // The value x offsets here and below are fixed pixel gaps past each label, not measured
        // widths.
        graphics.drawString(font, getTrainerId(), infoX + 62, idY, TEXT, false);
        graphics.drawString(font, "Rank:", infoX, rankY, MUTED_TEXT, false);
        graphics.drawString(font, trainerRank, infoX + 34, rankY, GOLD, false);
        graphics.drawString(font, "Badges:", infoX, badgeTextY, MUTED_TEXT, false);
        graphics.drawString(font, badgesEarned + " / 18", infoX + 44, badgeTextY, TEXT, false);

        drawProgressStatus(graphics, infoX, progressY);
    }

    /**
     * Draws the players status
     */
    private void drawProgressStatus(GuiGraphics graphics, int x, int y) {
        // Checks run in priority order: a defeated champion wins over a full badge count, which
        // wins over the next-gym lookup.
        if (championDefeated) {
            graphics.drawString(font, "Status:", x, y, MUTED_TEXT, false);
            graphics.drawString(font, "LEAGUE COMPLETE", x + 42, y, COMPLETE_TEXT, false);
            return;
        }

        if (badgesEarned >= 18) {
            graphics.drawString(font, "Next:", x, y, MUTED_TEXT, false);
            graphics.drawString(font, "Champion", x + 31, y, GOLD_LIGHT, false);
            return;
        }

        // badgesEarned is 0 to 17 here, so it indexes the next gym directly: 0 gives "Rock", 17
        // gives "Dragon".
        String nextGym = GYM_ORDER[badgesEarned];
        graphics.drawString(font, "Next Gym:", x, y, MUTED_TEXT, false);
        graphics.drawString(font, nextGym, x + 53, y, GOLD_LIGHT, false);
    }

    /**
     * Draws a row of badge slots, filled for each badge earned.
     */
    private void drawBadgeProgress(GuiGraphics graphics, int left, int top) {
        int badgesTotal = 18;
        int badgeSize = 6;
        int spacing = 4;

        // 18 slots of 6 pixels plus 17 gaps of 4 pixels give 176, so startX is left + 27 and the
        // row sits at top + 124.
        int totalWidth = badgesTotal * badgeSize + (badgesTotal - 1) * spacing;
        int startX = left + (CARD_WIDTH - totalWidth) / 2;
        int y = top + CARD_HEIGHT - 14;

        for (int i = 0; i < badgesTotal; i++) {
            int x = startX + i * (badgeSize + spacing);

            // Slots before the earned count are drawn gold, and the rest are drawn as dark empty
            // slots.
            if (i < badgesEarned) {
                graphics.fill(x, y, x + badgeSize, y + badgeSize, GOLD_DARK);
                graphics.fill(x + 1, y + 1, x + badgeSize - 1, y + badgeSize - 1, GOLD);
            } else {
                graphics.fill(x, y, x + badgeSize, y + badgeSize, 0xFF292929);
                graphics.fill(x + 1, y + 1, x + badgeSize - 1, y + badgeSize - 1, 0xFF383838);
            }
        }
    }

    /**
     * Creates a stable-looking trainer ID from the player's UUID.
     *
     * @return A 6-digit trainer ID.
     */
    private String getTrainerId() {
        // Returns a zero-padded placeholder when no client player is available.
        if (minecraft == null || minecraft.player == null) {
            return "000000";
        }

        // The modulo keeps the last six decimal digits, and %06d pads short values, so 42 becomes
        // "000042".
        long value = Math.abs(minecraft.player.getUUID().getLeastSignificantBits());
        value = value % 1_000_000L;

        return String.format("%06d", value);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the card is open.
        return false;
    }

    private static final int CARD_WIDTH = 230;
    private static final int CARD_HEIGHT = 138;

    /**
     * Eighteen entries indexed by badges earned, matching the 18-badge cap used throughout.
     */
    private static final String[] GYM_ORDER = {
            "Rock",
            "Bug",
            "Grass",
            "Normal",
            "Poison",
            "Flying",
            "Fighting",
            "Electric",
            "Ground",
            "Water",
            "Fire",
            "Ice",
            "Psychic",
            "Ghost",
            "Dark",
            "Steel",
            "Fairy",
            "Dragon",
    };

    private static final int CARD_OUTER = 0xFF3A170A;
    private static final int CARD_BORDER = 0xFF7A3516;
    private static final int CARD_INNER_BORDER = 0xFF4A170F;
    private static final int CARD_BACKGROUND = 0xFF760B20;
    private static final int GOLD_DARK = 0xFF8A5700;
    private static final int GOLD = 0xFFD89A08;
    private static final int GOLD_LIGHT = 0xFFFFD65A;
    private static final int BLACK = 0xFF080808;
    private static final int TEXT = 0xFFF4E3D5;
    private static final int MUTED_TEXT = 0xFFD7B7A6;
    private static final int COMPLETE_TEXT = 0xFFFFE586;
}
