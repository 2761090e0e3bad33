/*
 * Draws a client-side container screen for a badge case, built entirely from filled rectangles.
 * renderBg paints a wooden case with a velvet lining and gold trim, a 4×9 inventory grid, 18 badge
 * sockets joined by gold lines, and a larger champion socket. It places every frame with the same
 * BadgeCaseMenu constants, so the painted sockets sit under the menu's slots. render draws the
 * backdrop, then the superclass pass (background and slots), then item tooltips, then a name
 * tooltip for an empty badge slot under the mouse. Hover tinting and tooltips expect the first
 * BADGE_SLOT_COUNT menu slots to be the badge slots, in BADGE_SLOT_NAMES order.
 */
package com.cyrovan.mistamartinsbattlefrontier.client;

import com.cyrovan.mistamartinsbattlefrontier.menu.BadgeCaseMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BadgeCaseScreen extends AbstractContainerScreen<BadgeCaseMenu> {

    /**
     * Copied into imageWidth/imageHeight, from which the superclass centres leftPos/topPos; every
     * hard-coded offset in renderBg assumes this 360×270 box, e.g. panels spanning x+5 to x+355.
     */
    public static final int GUI_WIDTH = 360;
    public static final int GUI_HEIGHT = 270;

    /**
     * Index into menu.slots, and also into BADGE_SLOT_NAMES, where entry 18 is the 19th and last
     * name.
     */
    private static final int CHAMPION_SLOT_INDEX = 18;
    /**
     * A 16 px item drawn at 1.35× is about 21.6 px wide, overhanging the slot by about 2.8 px per
     * side; it still fits the champion's 24 px dark well, which runs from itemX-4 to itemX+20.
     */
    private static final float CHAMPION_ITEM_SCALE = 1.35F;

    /**
     * Translucent ARGB overlays (alpha 0x44 and 0x55) that tint a socket without hiding it.
     */
    private static final int BADGE_HOVER = 0x44ffd75a;
    private static final int CHAMPION_HOVER = 0x55fff0a0;

    /**
     * Looked up by menu slot index in renderEmptyBadgeTooltip for i below BADGE_SLOT_COUNT, so it
     * needs at least that many entries in the same order as the slots.
     */
    private static final String[] BADGE_SLOT_NAMES = {
            "Monolith Badge",
            "Swarm Badge",
            "Canopy Badge",
            "Instinct Badge",
            "Venom Badge",
            "Gale Badge",
            "Grit Badge",
            "Arc Badge",
            "Tremor Badge",
            "Riptide Badge",
            "Scorch Badge",
            "Subzero Badge",
            "Oracle Badge",
            "Specter Badge",
            "Eclipse Badge",
            "Crucible Badge",
            "Fable Badge",
            "Scale Badge",
            "Champion Emblem"
    };

    /**
     * Opaque ARGB colours, each family ordered dark to light; bevels use the light shades on top
     * and left edges and the dark ones on bottom and right edges.
     */
    private static final int OUTLINE = 0xff100704;
    private static final int BLACK_SHADOW = 0xff080403;

    private static final int WOOD_DEEP = 0xff1b0a05;
    private static final int WOOD_DARK = 0xff2b1008;
    private static final int WOOD = 0xff552713;
    private static final int WOOD_MID = 0xff6b3419;
    private static final int WOOD_LIGHT = 0xff87431f;
    private static final int WOOD_HIGHLIGHT = 0xffb36434;

    private static final int VELVET_BLACK = 0xff29030b;
    private static final int VELVET_DARK = 0xff3b0610;
    private static final int VELVET = 0xff650b1c;
    private static final int VELVET_MID = 0xff761226;
    private static final int VELVET_LIGHT = 0xff86162c;

    private static final int GOLD_BLACK = 0xff4a2700;
    private static final int GOLD_SHADOW = 0xff744000;
    private static final int GOLD_DARK = 0xff995a00;
    private static final int GOLD = 0xffd18a0a;
    private static final int GOLD_LIGHT = 0xffffc52c;
    private static final int GOLD_BRIGHT = 0xffffdf67;
    private static final int GOLD_WHITE = 0xffffeea4;

    private static final int RUBY_DARK = 0xff7d0715;
    private static final int RUBY = 0xffd8172d;
    private static final int RUBY_LIGHT = 0xffff6675;

    private static final int SLOT = 0xff080a0d;
    private static final int SLOT_MID = 0xff181b1f;
    private static final int SLOT_LIGHT = 0xff30343a;

    /**
     * The size must be set here, before the superclass's init computes leftPos/topPos from it.
     */
    public BadgeCaseScreen(BadgeCaseMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = GUI_WIDTH;
        this.imageHeight = GUI_HEIGHT;
        // Moves both default labels far off the left edge; renderLabels is also empty, so neither
        // label appears.
        this.titleLabelX = -1000;
        this.inventoryLabelX = -1000;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = leftPos;
        int y = topPos;

        // Every later fill paints over earlier ones, so the order runs panels, hardware, inventory
        // frames, lines, sockets, hover. The top panel covers y+5 to y+117, the divider y+118 to
        // y+132 and the bottom panel y+133 to y+264, each velvet inset 10 px.
        drawFancyPanel(graphics, x + 5, y + 5, 350, 112);
        drawFancyVelvet(graphics, x + 15, y + 15, 330, 92);
        drawDivider(graphics, x, y);
        drawFancyPanel(graphics, x + 5, y + 133, 350, 132);
        drawFancyVelvet(graphics, x + 15, y + 143, 330, 112);

        // Corner pieces sit 4 px inside each panel corner: left edge x+5 gives x+9, right edge
        // x+355 gives x+351, bottom edge y+265 gives y+261.
        drawCornerHardware(graphics, x + 9, y + 9);
        drawCornerHardware(graphics, x + 351, y + 9);
        drawCornerHardware(graphics, x + 9, y + 261);
        drawCornerHardware(graphics, x + 351, y + 261);

        // Hinges and clasp lie on the divider strip; x+180 is half of GUI_WIDTH, so the clasp is
        // centred.
        drawHinge(graphics, x + 49, y + 122);
        drawHinge(graphics, x + 292, y + 122);
        drawCenterClasp(graphics, x + 180, y + 126);

        // Positions follow the menu's inventory origin and spacing constants, so the frames move
        // with them if those constants change.
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 9; column++) {
                int slotX = x + BadgeCaseMenu.INVENTORY_X + (column * BadgeCaseMenu.INVENTORY_X_SPACING);
                int slotY = y + BadgeCaseMenu.INVENTORY_Y + (row * BadgeCaseMenu.INVENTORY_Y_SPACING);
                drawInventorySlot(graphics, slotX, slotY);
            }
        }

        // Lines go down before the sockets so each socket frame covers the line ends that reach
        // into it.
        drawBadgeConnections(graphics, x, y);

        // Six sockets on the top row, three in each side column and six on the bottom row give the
        // 18 badge frames.
        for (int i = 0; i < 6; i++) {
            drawBadgeSlot(graphics, x + BadgeCaseMenu.TOP_START_X + (i * BadgeCaseMenu.BADGE_HORIZONTAL_SPACING),
                    y + BadgeCaseMenu.TOP_Y);
        }

        drawBadgeSlot(graphics, x + BadgeCaseMenu.LEFT_TOP_X, y + BadgeCaseMenu.SIDE_TOP_Y);
        drawBadgeSlot(graphics, x + BadgeCaseMenu.LEFT_MIDDLE_X, y + BadgeCaseMenu.SIDE_MIDDLE_Y);
        drawBadgeSlot(graphics, x + BadgeCaseMenu.LEFT_BOTTOM_X, y + BadgeCaseMenu.SIDE_BOTTOM_Y);

        drawBadgeSlot(graphics, x + BadgeCaseMenu.RIGHT_TOP_X, y + BadgeCaseMenu.SIDE_TOP_Y);
        drawBadgeSlot(graphics, x + BadgeCaseMenu.RIGHT_MIDDLE_X, y + BadgeCaseMenu.SIDE_MIDDLE_Y);
        drawBadgeSlot(graphics, x + BadgeCaseMenu.RIGHT_BOTTOM_X, y + BadgeCaseMenu.SIDE_BOTTOM_Y);

        for (int i = 0; i < 6; i++) {
            drawBadgeSlot(graphics, x + BadgeCaseMenu.BOTTOM_START_X + (i * BadgeCaseMenu.BADGE_HORIZONTAL_SPACING),
                    y + BadgeCaseMenu.BOTTOM_Y);
        }

        drawChampionSlot(graphics, x + BadgeCaseMenu.CHAMPION_X, y + BadgeCaseMenu.CHAMPION_Y);

        drawBottomLock(graphics, x + 180, y + 259);
        drawHandle(graphics, x + 180, y + 268);

        // Called here rather than in render, so the tint lands under the item icons that the slot
        // pass draws afterwards.
        renderBadgeHover(graphics, mouseX, mouseY);
    }

    /**
     * Gives an 18×18 bevelled gold frame around the 16×16 well at itemX to itemX+15; fill's right
     * and bottom edges are exclusive.
     */
    private void drawInventorySlot(GuiGraphics graphics, int itemX, int itemY) {
        fill(graphics, itemX - 1, itemY - 1, itemX + 17, itemY + 17, GOLD_SHADOW);
        horizontalLine(graphics, itemX, itemX + 15, itemY - 1, GOLD_LIGHT);
        verticalLine(graphics, itemX - 1, itemY, itemY + 15, GOLD);

        fill(graphics, itemX, itemY, itemX + 16, itemY + 16, SLOT);
        horizontalLine(graphics, itemX, itemX + 15, itemY, SLOT_LIGHT);
        horizontalLine(graphics, itemX, itemX + 15, itemY + 16, GOLD_DARK);
    }

    /**
     * Three nested fills of 24, 22 and 20 px make a stepped gold rim. For itemX=100 the outer rim
     * covers x 96 to 119, the ruby is centred at x 108 over the top rim, and the studs at x 95 and
     * x 121 sit on the side edges at the well's mid-height.
     */
    private void drawBadgeSlot(GuiGraphics graphics, int itemX, int itemY) {
        fill(graphics, itemX - 4, itemY - 4, itemX + 20, itemY + 20, GOLD_BLACK);
        fill(graphics, itemX - 3, itemY - 3, itemX + 19, itemY + 19, GOLD_SHADOW);
        fill(graphics, itemX - 2, itemY - 2, itemX + 18, itemY + 18, GOLD);

        horizontalLine(graphics, itemX - 1, itemX + 16, itemY - 2, GOLD_WHITE);
        verticalLine(graphics, itemX - 2, itemY - 1, itemY + 16, GOLD_BRIGHT);

        fill(graphics, itemX, itemY, itemX + 16, itemY + 16, SLOT);
        horizontalLine(graphics, itemX, itemX + 15, itemY, SLOT_LIGHT);
        verticalLine(graphics, itemX, itemY, itemY + 15, SLOT_MID);

        drawRuby(graphics, itemX + 8, itemY - 5);
        drawGoldStud(graphics, itemX - 5, itemY + 8);
        drawGoldStud(graphics, itemX + 21, itemY + 8);
    }

    /**
     * The outer rim covers itemX-10 to itemX+25 (36 px); the dark well from itemX-4 to itemX+19 is
     * the same 24 px box used for the champion hover and tooltip hit test.
     */
    private void drawChampionSlot(GuiGraphics graphics, int itemX, int itemY) {
        fill(graphics, itemX - 10, itemY - 10, itemX + 26, itemY + 26, GOLD_BLACK);
        fill(graphics, itemX - 9, itemY - 9, itemX + 25, itemY + 25, GOLD_SHADOW);
        fill(graphics, itemX - 7, itemY - 7, itemX + 23, itemY + 23, GOLD);
        fill(graphics, itemX - 5, itemY - 5, itemX + 21, itemY + 21, GOLD_DARK);

        fill(graphics, itemX - 4, itemY - 4, itemX + 20, itemY + 20, SLOT);
        horizontalLine(graphics, itemX - 6, itemX + 22, itemY - 7, GOLD_WHITE);
        verticalLine(graphics, itemX - 7, itemY - 6, itemY + 22, GOLD_BRIGHT);
        horizontalLine(graphics, itemX - 4, itemX + 19, itemY - 4, SLOT_LIGHT);

        drawRuby(graphics, itemX - 11, itemY + 8);
        drawRuby(graphics, itemX + 27, itemY + 8);
    }

    /**
     * Uses the menu's slot positions, as renderBg does: badge rows at x+77 with a 38 px pitch at
     * y+154 and y+224, side slots at x+46/28 and x+298/316, champion at x+172, y+188.
     */
    private void drawBadgeConnections(GuiGraphics graphics, int x, int y) {
        // Six sockets leave five gaps. Each line runs at the socket's centre row (itemY+8) from
        // firstX+18 to secondX-2, so both ends lie under the socket rims drawn later.
        for (int i = 0; i < 5; i++) {
            int firstX = x + BadgeCaseMenu.TOP_START_X + (i * BadgeCaseMenu.BADGE_HORIZONTAL_SPACING);
            int secondX = x + BadgeCaseMenu.TOP_START_X + ((i + 1) * BadgeCaseMenu.BADGE_HORIZONTAL_SPACING);
            int lineY = y + BadgeCaseMenu.TOP_Y + 8;
            drawThinGoldHorizontal(graphics, firstX + 18, secondX - 2, lineY);
        }

        for (int i = 0; i < 5; i++) {
            int firstX = x + BadgeCaseMenu.BOTTOM_START_X + (i * BadgeCaseMenu.BADGE_HORIZONTAL_SPACING);
            int secondX = x + BadgeCaseMenu.BOTTOM_START_X + ((i + 1) * BadgeCaseMenu.BADGE_HORIZONTAL_SPACING);
            int lineY = y + BadgeCaseMenu.BOTTOM_Y + 8;
            drawThinGoldHorizontal(graphics, firstX + 18, secondX - 2, lineY);
        }

        int topY = y + BadgeCaseMenu.TOP_Y + 8;
        int bottomY = y + BadgeCaseMenu.BOTTOM_Y + 8;

        int firstTopX = x + BadgeCaseMenu.TOP_START_X;
        // Factor 5 picks the sixth, last socket of the row.
        int lastTopX = x + BadgeCaseMenu.TOP_START_X + (5 * BadgeCaseMenu.BADGE_HORIZONTAL_SPACING);

        int firstBottomX = x + BadgeCaseMenu.BOTTOM_START_X;
        int lastBottomX = x + BadgeCaseMenu.BOTTOM_START_X + (5 * BadgeCaseMenu.BADGE_HORIZONTAL_SPACING);

        int leftTopCenterX = x + BadgeCaseMenu.LEFT_TOP_X + 8;
        int leftTopCenterY = y + BadgeCaseMenu.SIDE_TOP_Y + 8;

        int rightTopCenterX = x + BadgeCaseMenu.RIGHT_TOP_X + 8;
        int rightTopCenterY = y + BadgeCaseMenu.SIDE_TOP_Y + 8;

        int leftBottomCenterX = x + BadgeCaseMenu.LEFT_BOTTOM_X + 8;
        int leftBottomCenterY = y + BadgeCaseMenu.SIDE_BOTTOM_Y + 8;

        int rightBottomCenterX = x + BadgeCaseMenu.RIGHT_BOTTOM_X + 8;
        int rightBottomCenterY = y + BadgeCaseMenu.SIDE_BOTTOM_Y + 8;

        // Elbows link each row's outer socket to the nearest side socket; the ends (first-3,
        // last+19, side centre ±10) fall inside the rims, which hide the joints.
        drawSmoothCornerConnection(graphics, firstTopX - 3, topY, leftTopCenterX + 10, leftTopCenterY);
        drawSmoothCornerConnection(graphics, lastTopX + 19, topY, rightTopCenterX - 10, rightTopCenterY);

        drawSmoothCornerConnection(graphics, firstBottomX - 3, bottomY, leftBottomCenterX + 10, leftBottomCenterY);
        drawSmoothCornerConnection(graphics, lastBottomX + 19, bottomY, rightBottomCenterX - 10, rightBottomCenterY);

        // SIDE_TOP_Y+20 is the first row below the upper socket's rim and SIDE_MIDDLE_Y-4 is the
        // top row of the next rim, so each diagonal runs from one socket's lower edge to the next
        // one's upper edge, at the socket's centre x.
        int leftTopX = x + BadgeCaseMenu.LEFT_TOP_X + 8;
        int leftTopBottomY = y + BadgeCaseMenu.SIDE_TOP_Y + 20;
        int leftMiddleX = x + BadgeCaseMenu.LEFT_MIDDLE_X + 8;
        int leftMiddleTopY = y + BadgeCaseMenu.SIDE_MIDDLE_Y - 4;

        drawDiagonalGoldConnection(graphics, leftTopX, leftTopBottomY, leftMiddleX, leftMiddleTopY);

        int leftMiddleBottomY = y + BadgeCaseMenu.SIDE_MIDDLE_Y + 20;
        int leftBottomX = x + BadgeCaseMenu.LEFT_BOTTOM_X + 8;
        int leftBottomTopY = y + BadgeCaseMenu.SIDE_BOTTOM_Y - 4;

        drawDiagonalGoldConnection(graphics, leftMiddleX, leftMiddleBottomY, leftBottomX, leftBottomTopY);

        int rightTopX = x + BadgeCaseMenu.RIGHT_TOP_X + 8;
        int rightTopBottomY = y + BadgeCaseMenu.SIDE_TOP_Y + 20;
        int rightMiddleX = x + BadgeCaseMenu.RIGHT_MIDDLE_X + 8;
        int rightMiddleTopY = y + BadgeCaseMenu.SIDE_MIDDLE_Y - 4;

        drawDiagonalGoldConnection(graphics, rightTopX, rightTopBottomY, rightMiddleX, rightMiddleTopY);

        int rightMiddleBottomY = y + BadgeCaseMenu.SIDE_MIDDLE_Y + 20;
        int rightBottomX = x + BadgeCaseMenu.RIGHT_BOTTOM_X + 8;
        int rightBottomTopY = y + BadgeCaseMenu.SIDE_BOTTOM_Y - 4;

        drawDiagonalGoldConnection(graphics, rightMiddleX, rightMiddleBottomY, rightBottomX, rightBottomTopY);

        // Both champion links run on the champion's centre row; drawThinGoldHorizontal stops at
        // x2-1, so the left link ends one pixel short of the rim starting at CHAMPION_X-10, and it
        // draws nothing when the start is not left of the end.
        int centerY = y + BadgeCaseMenu.CHAMPION_Y + 8;

        int leftMiddleRight = x + BadgeCaseMenu.LEFT_MIDDLE_X + 19;
        int championLeft = x + BadgeCaseMenu.CHAMPION_X - 10;

        drawThinGoldHorizontal(graphics, leftMiddleRight, championLeft, centerY);

        int championRight = x + BadgeCaseMenu.CHAMPION_X + 26;
        int rightMiddleLeft = x + BadgeCaseMenu.RIGHT_MIDDLE_X - 3;

        drawThinGoldHorizontal(graphics, championRight, rightMiddleLeft, centerY);
    }

    // Bresenham line drawn with a three-pixel gold bevel.
    private void drawDiagonalGoldConnection(GuiGraphics graphics, int startX, int startY, int endX, int endY) {
        // dx/dy are the step signs (-1, 0 or 1), and error tracks how far the drawn path is off
        // the true line. From (0,0) to (2,4), the steps plot (0,0), (0,1), (1,2), (1,3), (2,4):
        // one point per step along the longer axis, plus the start.
        int x = startX;
        int y = startY;

        int dx = Integer.compare(endX, startX);
        int dy = Integer.compare(endY, startY);

        int deltaX = Math.abs(endX - startX);
        int deltaY = Math.abs(endY - startY);

        int error = deltaX - deltaY;

        while (true) {
            // Each point has a shadow pixel below-right and a light pixel above, giving the line
            // the same bevel as the straight links.
            pixel(graphics, x + 1, y + 1, GOLD_SHADOW);
            pixel(graphics, x, y, GOLD);
            pixel(graphics, x, y - 1, GOLD_LIGHT);

            // The end test runs after plotting, so the end point is drawn too; the error updates
            // reach the end exactly, so the loop exits.
            if (x == endX && y == endY) {
                break;
            }

            int e2 = error * 2;

            if (e2 > -deltaY) {
                error -= deltaY;
                x += dx;
            }

            if (e2 < deltaX) {
                error += deltaX;
                y += dy;
            }
        }
    }

    private void drawSmoothCornerConnection(GuiGraphics graphics, int x1, int y1, int x2, int y2) {
        // The bend sits at the integer midpoint. From (10,5) to (30,20), the bend is at x 20: a
        // run along y 5 from 10 to 20, a drop at x 20 from 5 to 20, then a run along y 20 from 20
        // to 30. The min/max calls let either end be the left one, and the +1 offsets the
        // exclusive end of the thin-line helpers.
        int bendX = (x1 + x2) / 2;

        drawThinGoldHorizontal(graphics, Math.min(x1, bendX), Math.max(x1, bendX) + 1, y1);
        drawThinGoldVertical(graphics, bendX, Math.min(y1, y2), Math.max(y1, y2) + 1);
        drawThinGoldHorizontal(graphics, Math.min(bendX, x2), Math.max(bendX, x2) + 1, y2);
    }

    /**
     * x2 is exclusive, so an empty or reversed range draws nothing; the three rows put the light
     * shade above and the shadow below the gold.
     */
    private void drawThinGoldHorizontal(GuiGraphics graphics, int x1, int x2, int y) {
        if (x2 <= x1) {
            return;
        }

        horizontalLine(graphics, x1, x2 - 1, y + 1, GOLD_SHADOW);
        horizontalLine(graphics, x1, x2 - 1, y, GOLD);
        horizontalLine(graphics, x1, x2 - 1, y - 1, GOLD_LIGHT);
    }

    private void drawThinGoldVertical(GuiGraphics graphics, int x, int y1, int y2) {
        if (y2 <= y1) {
            return;
        }

        verticalLine(graphics, x + 1, y1, y2 - 1, GOLD_SHADOW);
        verticalLine(graphics, x, y1, y2 - 1, GOLD);
        verticalLine(graphics, x - 1, y1, y2 - 1, GOLD_LIGHT);
    }

    /**
     * A gold setting 7 px wide and 6 px tall (centreY-3 to centreY+2) is drawn first; a red
     * diamond 5 px wide then covers its middle, with a light pixel left of centre as a glint.
     */
    private void drawRuby(GuiGraphics graphics, int centerX, int centerY) {
        pixel(graphics, centerX, centerY - 3, GOLD_DARK);
        horizontalLine(graphics, centerX - 2, centerX + 2, centerY - 2, GOLD_DARK);
        horizontalLine(graphics, centerX - 3, centerX + 3, centerY - 1, GOLD_SHADOW);
        horizontalLine(graphics, centerX - 2, centerX + 2, centerY + 1, GOLD_DARK);
        pixel(graphics, centerX, centerY + 2, GOLD_DARK);

        horizontalLine(graphics, centerX - 1, centerX + 1, centerY - 1, RUBY_DARK);
        horizontalLine(graphics, centerX - 2, centerX + 2, centerY, RUBY);
        horizontalLine(graphics, centerX - 1, centerX + 1, centerY + 1, RUBY_DARK);
        pixel(graphics, centerX - 1, centerY, RUBY_LIGHT);
    }

    /**
     * A 5-pixel base row and a 3-pixel row above it with a bright centre pixel.
     */
    private void drawGoldStud(GuiGraphics graphics, int centerX, int centerY) {
        horizontalLine(graphics, centerX - 2, centerX + 2, centerY, GOLD_SHADOW);
        horizontalLine(graphics, centerX - 1, centerX + 1, centerY - 1, GOLD);
        pixel(graphics, centerX, centerY - 1, GOLD_BRIGHT);
    }

    /**
     * Nested fills inset 2, 4 and 7 px give a dark outline stepping to the wood face; the lines
     * below add a top highlight and bottom shade just inside the face.
     */
    private void drawFancyPanel(GuiGraphics graphics, int x, int y, int width, int height) {
        fill(graphics, x, y, x + width, y + height, OUTLINE);
        fill(graphics, x + 2, y + 2, x + width - 2, y + height - 2, WOOD_DEEP);
        fill(graphics, x + 4, y + 4, x + width - 4, y + height - 4, WOOD_DARK);
        fill(graphics, x + 7, y + 7, x + width - 7, y + height - 7, WOOD);

        horizontalLine(graphics, x + 8, x + width - 9, y + 7, WOOD_HIGHLIGHT);
        horizontalLine(graphics, x + 8, x + width - 9, y + 9, WOOD_LIGHT);
        horizontalLine(graphics, x + 8, x + width - 9, y + height - 8, WOOD_DEEP);

        // Grain rows every 12 px. Each row's index ((grainY-y)/12) picks a 9 px shift on odd rows:
        // the first row at offset 15 gives index 1 and is shifted, the next at 27 gives 2 and is
        // not.
        for (int grainY = y + 15; grainY < y + height - 13; grainY += 12) {
            int offset = ((grainY - y) / 12 % 2) * 9;

            for (int grainX = x + 18 + offset; grainX < x + width - 25; grainX += 47) {
                // Streak length is 8 to 16 px, from absolute screen coordinates. It is the same
                // every frame but changes when the screen position moves.
                int length = 8 + ((grainX + grainY) % 9);
                horizontalLine(graphics, grainX, grainX + length, grainY, WOOD_MID);
                horizontalLine(graphics, grainX + 4, grainX + length + 3, grainY + 2, WOOD_DARK);
            }
        }
    }

    private void drawFancyVelvet(GuiGraphics graphics, int x, int y, int width, int height) {
        fill(graphics, x, y, x + width, y + height, VELVET_BLACK);
        fill(graphics, x + 2, y + 2, x + width - 2, y + height - 2, VELVET_DARK);
        fill(graphics, x + 4, y + 4, x + width - 4, y + height - 4, VELVET);

        horizontalLine(graphics, x + 5, x + width - 6, y + 5, VELVET_LIGHT);

        // Specks every 11 rows and every 14 px; the shift uses absolute yy rather than yy-y, so
        // the stagger phase also follows screen position.
        for (int yy = y + 12; yy < y + height - 8; yy += 11) {
            int shift = (yy / 11 % 2) * 6;

            for (int xx = x + 12 + shift; xx < x + width - 10; xx += 14) {
                pixel(graphics, xx, yy, VELVET_MID);
                pixel(graphics, xx + 2, yy + 2, VELVET_DARK);
            }
        }
    }

    /**
     * Fills exactly the gap between the top panel (ending y+117) and the bottom one (starting
     * y+133).
     */
    private void drawDivider(GuiGraphics graphics, int x, int y) {
        fill(graphics, x + 5, y + 118, x + 355, y + 133, OUTLINE);
        fill(graphics, x + 7, y + 120, x + 353, y + 131, WOOD_DEEP);
        fill(graphics, x + 9, y + 122, x + 351, y + 129, WOOD);
        horizontalLine(graphics, x + 10, x + 350, y + 122, WOOD_HIGHLIGHT);
        horizontalLine(graphics, x + 10, x + 350, y + 129, WOOD_DARK);
    }

    private void drawHinge(GuiGraphics graphics, int centerX, int y) {
        fill(graphics, centerX - 10, y - 4, centerX + 10, y + 5, GOLD_BLACK);
        fill(graphics, centerX - 8, y - 3, centerX + 8, y + 4, GOLD_SHADOW);
        fill(graphics, centerX - 6, y - 2, centerX + 6, y + 3, GOLD);
        verticalLine(graphics, centerX - 3, y - 2, y + 2, GOLD_WHITE);
        verticalLine(graphics, centerX + 3, y - 2, y + 2, GOLD_DARK);
    }

    private void drawCenterClasp(GuiGraphics graphics, int centerX, int centerY) {
        // Same stepped plate as the hinges but taller, with a ruby at its centre.
        fill(graphics, centerX - 10, centerY - 6, centerX + 10, centerY + 6, GOLD_BLACK);
        fill(graphics, centerX - 8, centerY - 5, centerX + 8, centerY + 5, GOLD_SHADOW);
        fill(graphics, centerX - 6, centerY - 4, centerX + 6, centerY + 4, GOLD);
        horizontalLine(graphics, centerX - 5, centerX + 5, centerY - 4, GOLD_WHITE);
        drawRuby(graphics, centerX, centerY);
    }

    private void drawCornerHardware(GuiGraphics graphics, int centerX, int centerY) {
        // An 11 px plate shrinking to a 5 px gold centre, with a ruby over it.
        fill(graphics, centerX - 5, centerY - 5, centerX + 6, centerY + 6, GOLD_BLACK);
        fill(graphics, centerX - 4, centerY - 4, centerX + 5, centerY + 5, GOLD_SHADOW);
        fill(graphics, centerX - 2, centerY - 2, centerX + 3, centerY + 3, GOLD);
        drawRuby(graphics, centerX, centerY);
    }

    private void drawBottomLock(GuiGraphics graphics, int centerX, int centerY) {
        // The plate is 46 px wide, so the rubies at ±22 sit on its outermost dark edge.
        fill(graphics, centerX - 23, centerY - 8, centerX + 23, centerY + 8, GOLD_BLACK);
        fill(graphics, centerX - 20, centerY - 6, centerX + 20, centerY + 6, GOLD_SHADOW);
        fill(graphics, centerX - 17, centerY - 5, centerX + 17, centerY + 5, GOLD);

        horizontalLine(graphics, centerX - 16, centerX + 16, centerY - 5, GOLD_WHITE);

        // A 5×5 square with a 3-px stem below it, in the slot colour, forms the keyhole.
        fill(graphics, centerX - 2, centerY - 2, centerX + 3, centerY + 3, SLOT);
        fill(graphics, centerX - 1, centerY + 2, centerX + 2, centerY + 7, SLOT);

        drawRuby(graphics, centerX - 22, centerY);
        drawRuby(graphics, centerX + 22, centerY);
    }

    private void drawHandle(GuiGraphics graphics, int centerX, int y) {
        // The dark bar runs 88 px; the wood strip and its highlight are inset within it.
        fill(graphics, centerX - 44, y, centerX + 44, y + 3, BLACK_SHADOW);
        fill(graphics, centerX - 39, y + 1, centerX + 39, y + 4, WOOD_DARK);
        horizontalLine(graphics, centerX - 36, centerX + 36, y + 1, WOOD_HIGHLIGHT);
    }

    @Override
    protected void renderSlot(GuiGraphics graphics, Slot slot) {
        // indexOf searches the whole slot list on every slot draw, and compares with equals. A
        // slot not in the list gets -1, which falls through to the default drawing.
        int slotIndex = menu.slots.indexOf(slot);

        if (slotIndex != CHAMPION_SLOT_INDEX) {
            super.renderSlot(graphics, slot);
            return;
        }

        // An inactive or empty champion slot draws nothing, and the superclass drawing is skipped
        // in every case for this slot.
        if (!slot.isActive()) {
            return;
        }

        ItemStack stack = slot.getItem();

        if (stack.isEmpty()) {
            return;
        }

        float centerX = slot.x + 8.0F;
        float centerY = slot.y + 8.0F;

        // Draw the champion item enlarged around the slot centre.
        graphics.pose().pushPose();
        // Translating to the slot centre before scaling grows the item about its centre. Drawing
        // at -8,-8 then centres the 16 px icon, and stack-count and bar decorations scale with it;
        // z 200 lifts it above the layers drawn earlier.
        graphics.pose().translate(centerX, centerY, 200.0F);
        graphics.pose().scale(CHAMPION_ITEM_SCALE, CHAMPION_ITEM_SCALE, 1.0F);

        graphics.renderItem(stack, -8, -8);
        graphics.renderItemDecorations(this.font, stack, -8, -8);

        graphics.pose().popPose();
    }

    /**
     * GuiGraphics.fill treats x2/y2 as exclusive; the line and pixel helpers below take inclusive
     * ends and add 1, so horizontalLine from 3 to 5 fills three pixels.
     */
    private void fill(GuiGraphics graphics, int x1, int y1, int x2, int y2, int color) {
        graphics.fill(x1, y1, x2, y2, color);
    }

    private void horizontalLine(GuiGraphics graphics, int x1, int x2, int y, int color) {
        graphics.fill(x1, y, x2 + 1, y + 1, color);
    }

    private void verticalLine(GuiGraphics graphics, int x, int y1, int y2, int color) {
        graphics.fill(x, y1, x + 1, y2 + 1, color);
    }

    private void pixel(GuiGraphics graphics, int x, int y, int color) {
        graphics.fill(x, y, x + 1, y + 1, color);
    }

    /**
     * Slot x/y are relative to leftPos/topPos, hence the offsets. The champion uses the 24 px well
     * as its hit box and the others use 16 px, and the method returns on the first hit so only one
     * socket is tinted.
     */
    private void renderBadgeHover(GuiGraphics graphics, int mouseX, int mouseY) {
        for (int i = 0; i < BadgeCaseMenu.BADGE_SLOT_COUNT; i++) {
            Slot slot = menu.slots.get(i);

            int slotX = leftPos + slot.x;
            int slotY = topPos + slot.y;

            if (i == CHAMPION_SLOT_INDEX) {
                if (isMouseInside(mouseX, mouseY, slotX - 4, slotY - 4, 24, 24)) {
                    graphics.fill(slotX - 4, slotY - 4, slotX + 20, slotY + 20, CHAMPION_HOVER);
                    return;
                }
            } else {
                if (isMouseInside(mouseX, mouseY, slotX, slotY, 16, 16)) {
                    graphics.fill(slotX, slotY, slotX + 16, slotY + 16, BADGE_HOVER);
                    return;
                }
            }
        }
    }

    /**
     * Uses the same hit boxes as the hover tint. A hovered slot holding an item returns without
     * drawing, leaving the regular item tooltip; only an empty one shows its BADGE_SLOT_NAMES
     * entry.
     */
    private void renderEmptyBadgeTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        for (int i = 0; i < BadgeCaseMenu.BADGE_SLOT_COUNT; i++) {
            Slot slot = menu.slots.get(i);

            int slotX = leftPos + slot.x;
            int slotY = topPos + slot.y;

            boolean hovering;

            if (i == CHAMPION_SLOT_INDEX) {
                hovering = isMouseInside(mouseX, mouseY, slotX - 4, slotY - 4, 24, 24);
            } else {
                hovering = isMouseInside(mouseX, mouseY, slotX, slotY, 16, 16);
            }

            if (!hovering) {
                continue;
            }

            if (slot.hasItem()) {
                return;
            }

            graphics.renderTooltip(this.font, Component.literal(BADGE_SLOT_NAMES[i]), mouseX, mouseY);
            return;
        }
    }

    private boolean isMouseInside(int mouseX, int mouseY, int x, int y, int width, int height) {
        // Half-open box: x+width is excluded, so a 16 px box covers slotX to slotX+15, the same
        // pixels the fills cover.
        return mouseX >= x
                && mouseX < x + width
                && mouseY >= y
                && mouseY < y + height;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The empty-slot tooltip comes last so it draws over everything else, including the
        // regular item tooltip pass.
        renderBackground(graphics, mouseX, mouseY, partialTick);
        super.render(graphics, mouseX, mouseY, partialTick);
        renderTooltip(graphics, mouseX, mouseY);
        renderEmptyBadgeTooltip(graphics, mouseX, mouseY);
    }

    /**
     * Left empty so neither the title nor the inventory label is drawn over the custom art.
     */
    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
    }
}
