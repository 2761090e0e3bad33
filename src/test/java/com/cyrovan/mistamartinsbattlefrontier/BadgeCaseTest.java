/*
 * Checks the badge case menu by driving a game with console lines and matching the lines it
 * prints, such as "[menu] slot N: ...". It covers opening the case by using it, shift-click
 * routing between badge slots and the inventory, slots that refuse a wrong or second item, the
 * case staying pinned in the hand, contents kept on the item, and the drawn screen. Every test
 * begins from openCase, so Dev has three wins and the case menu is open.
 */
package com.cyrovan.mistamartinsbattlefrontier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Menu slots: 0-17 the badges, 18 the emblem, 19-45 the main inventory, 46-54 the hotbar. After
 * three wins the hotbar holds the card (46), the case (47) and the Rock, Bug and Grass badges
 * (48-50).
 */
class BadgeCaseTest {
    /**
     * Start plus three wins puts the card in inventory slot 0, the case in 1 and the three badges
     * after them. "select 1" picks the case, so "use" opens its menu and not the card screen. The
     * chest-open sound is what shows the menu opened.
     */
    private static Game openCase() throws Exception {
        Game game = new Game();
        game.run("/frontier start Dev", "/frontier win Dev", "/frontier win Dev", "/frontier win Dev", "select 1");
        String out = game.run("use");
        assertTrue(out.contains("[sound] minecraft:block.chest.open PLAYERS"), out);
        return game;
    }

    @Test
    void useOpensTheCaseMenu() throws Exception {
        // 55 is the 19 case slots (18 badges and the emblem) plus the 36 player slots listed in
        // the class comment.
        String out = openCase().run("menu");
        assertTrue(out.contains("[menu] Master League Badge Case: 55 slots"), out);
        assertTrue(out.contains("[menu] slot 47: 1 x Master League Badge Case"));
    }

    @Test
    void quickMoveRoutesEachItem() throws Exception {
        Game game = openCase();
        // Each badge goes to the slot of its own gym, Rock to 0 and Bug to 1, not to the first
        // free case slot. The hotbar slot it came from is left empty.
        String out = game.run("click 48 0 QUICK_MOVE", "click 49 0 QUICK_MOVE", "menu");
        assertTrue(out.contains("[menu] slot 0: 1 x Monolith Badge"), out);
        assertTrue(out.contains("[menu] slot 1: 1 x Swarm Badge"));
        assertFalse(out.contains("[menu] slot 48:"));

        // Leaving the case, the badge goes to slot 54, the last hotbar slot, even though 48 and 49
        // are free.
        String back = game.run("click 0 0 QUICK_MOVE", "menu");
        assertTrue(back.contains("[menu] slot 54: 1 x Monolith Badge"), back);
        assertFalse(back.contains("[menu] slot 0:"));

        // A non-badge item never enters the case: from the hotbar it goes to the first free
        // main-inventory slot (19), and from there back to hotbar slot 46, which that move had
        // just emptied.
        String other = game.run("click 46 0 QUICK_MOVE", "menu");
        assertTrue(other.contains("[menu] slot 19: 1 x Battle Frontier Trainer Card"), other);
        String toHotbar = game.run("click 19 0 QUICK_MOVE", "menu");
        assertTrue(toHotbar.contains("[menu] slot 46: 1 x Battle Frontier Trainer Card"), toHotbar);
    }

    @Test
    void badgeSlotsRefuseWrongAndSecondItems() throws Exception {
        Game game = openCase();
        // restorebadges hands out fresh copies of all three badges, and the new Monolith lands
        // back at 48. Slot 0 already holds one, so the shift-click leaves the copy where it is,
        // and slot 0 is still listed exactly once.
        game.run("click 48 0 QUICK_MOVE", "/frontier restorebadges Dev");
        String taken = game.run("click 48 0 QUICK_MOVE", "menu");
        assertTrue(taken.contains("[menu] slot 48: 1 x Monolith Badge"), taken);
        assertEquals(1, taken.lines().filter(line -> line.contains("[menu] slot 0:")).count());

        // The card is picked up and then clicked on badge slot 1 and on emblem slot 18. It stays
        // carried both times, so neither slot takes an item it is not for.
        String wrong = game.run("click 46 0 PICKUP", "click 1 0 PICKUP", "click 18 0 PICKUP", "menu");
        assertTrue(wrong.contains("[menu] clicked slot 18; carried: 1 x Battle Frontier Trainer Card"), wrong);
        assertFalse(wrong.contains("[menu] slot 1:"));
        assertFalse(wrong.contains("[menu] slot 18:"));

        // Clicking 46 puts the card back down, and 49 picks up the Swarm Badge. Slot 2 is the
        // third gym's slot, so it refuses the Bug badge.
        String wrongBadge = game.run("click 46 0 PICKUP", "click 49 0 PICKUP", "click 2 0 PICKUP");
        assertTrue(wrongBadge.contains("[menu] clicked slot 2; carried: 1 x Swarm Badge"), wrongBadge);
    }

    @Test
    void theOpenCaseStaysInHand() throws Exception {
        Game game = openCase();
        // Slot 47 holds the case in use. PICKUP carries nothing, and SWAP with hotbar button 1,
        // which is slot 47 itself, does not move it into slot 20.
        String pickup = game.run("click 47 0 PICKUP", "click 20 1 SWAP", "menu");
        assertTrue(pickup.contains("[menu] clicked slot 47; carried: empty"), pickup);
        assertTrue(pickup.contains("[menu] slot 47: 1 x Master League Badge Case"));
        assertFalse(pickup.contains("[menu] slot 20:"));
        // Another hotbar slot still swaps.
        assertTrue(game.run("click 20 2 SWAP", "menu").contains("[menu] slot 20: 1 x Monolith Badge"));
    }

    @Test
    void contentsStayOnTheCaseAndTheMenuClosesWhenItLeavesTheHand() throws Exception {
        Game game = openCase();
        // Reopening builds the menu again from the case item, so the badge moved in is still
        // shown. Selecting slot 0 takes the case out of the hand, which closes the menu as no
        // longer valid.
        String reopened = game.run("click 48 0 QUICK_MOVE", "close", "use", "menu");
        assertTrue(reopened.contains("[menu] slot 0: 1 x Monolith Badge"), reopened);
        assertTrue(game.run("select 0").contains("[menu] closed: no longer valid"));
        assertTrue(game.run("menu").contains("[menu] no menu open"));
    }

    @Test
    void emblemGoesToTheCentreSlot() throws Exception {
        Game game = openCase();
        // The menu is closed and the card selected before the other 15 wins bring Dev to the 18
        // that champion needs.
        game.run("close", "select 0");
        game.repeat(15, "/frontier win Dev");
        // The 18 badges fill hotbar slots 48-54 (seven badges) and main slots 19-29 (eleven), so
        // the emblem is given at menu slot 30. From there a shift-click sends it to slot 18.
        String out = game.run("/frontier champion Dev", "select 1", "use", "click 30 0 QUICK_MOVE", "menu");
        assertTrue(out.contains("[menu] slot 18: 1 x Champion Emblem"), out);
    }

    @Test
    void screenDrawsTheCaseAndNamesEmptySlots(@TempDir Path dir) throws Exception {
        Game game = openCase();
        // Filling badge slot 0 leaves slot 1 empty, so the next screen shows one filled and one
        // empty badge slot.
        game.run("click 48 0 QUICK_MOVE");
        // The case is drawn at (140, 45); badge slot 0 at (217, 199), slot 1 at (255, 199), the emblem at (312, 233).
        String empty = game.run("screen " + dir.resolve("empty.png") + " 263 207");
        // The mouse at (263, 207) is 8 px inside the empty slot 1 at (255, 199). Its tooltip still
        // names the Swarm Badge the slot is meant for.
        assertTrue(empty.contains("[screen] [tooltip] Swarm Badge"), empty);
        assertTrue(game.run("screen " + dir.resolve("filled.png") + " 225 207").contains("[screen] [tooltip] Monolith Badge"));
        // The emblem slot is empty here too, yet its tooltip names the Champion Emblem.
        assertTrue(game.run("screen " + dir.resolve("emblem.png") + " 320 241").contains("[screen] [tooltip] Champion Emblem"));
        game.run("screen " + dir.resolve("away.png") + " 0 0");

        BufferedImage hovered = ImageIO.read(dir.resolve("empty.png").toFile());
        BufferedImage away = ImageIO.read(dir.resolve("away.png").toFile());
        // The hovered pixel differs from the same pixel with the mouse away, while a pixel far
        // from the slot, (300, 300), is the same in both.
        assertNotEquals(away.getRGB(263, 207), hovered.getRGB(263, 207));
        assertEquals(away.getRGB(300, 300), hovered.getRGB(300, 300));

        game.run("close", "select 0");
        game.repeat(15, "/frontier win Dev");
        // The Rock badge went into the case, so the emblem lands one slot earlier, menu slot 29.
        game.run("/frontier champion Dev", "select 1", "use", "click 29 0 QUICK_MOVE", "screen " + dir.resolve("big.png"));
        BufferedImage emblem = ImageIO.read(BadgeCaseTest.class.getResource(
                "/assets/mistamartinsbattlefrontier/textures/item/champion_emblem.png"));
        // Drawn larger: the emblem reaches past its 16 px slot.
        assertEquals(emblem.getRGB(0, 0), ImageIO.read(new File(dir.resolve("big.png").toString())).getRGB(310, 241));
    }
}
