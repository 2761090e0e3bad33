/*
 * Checks the trainer card screen. Through Game, its text and badge row follow the synced progress
 * after wins and the champion. Called directly, openTrainerCard clamps the badge count and picks
 * the next gym. GOLD and GREY are the fills of earned and unearned badge squares.
 */
package com.cyrovan.mistamartinsbattlefrontier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import com.cyrovan.mistamartinsbattlefrontier.client.TrainerCardClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.GuiGraphics;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TrainerCardTest {
    private static final int GOLD = 0xFFD89A08;
    private static final int GREY = 0xFF383838;

    @Test
    void cardShowsTheSyncedProgress(@TempDir Path dir) throws Exception {
        Game game = new Game();
        game.run("/frontier start Dev", "/frontier win Dev", "/frontier win Dev", "/frontier win Dev");
        // select 0 picks the card. Each text is matched with its trailing newline, so only a whole
        // shown line counts.
        String out = game.run("select 0", "use", "screen " + dir.resolve("card.png"));
        // Dev's offline UUID gives this ID.
        for (String text : List.of("TRAINER CARD", "Dev", "668278", "Challenger", "3 / 18", "Next Gym:", "Normal")) {
            assertTrue(out.contains("[screen] [text] " + text + "\n"), text + " in " + out);
        }
        // The badge row: 18 squares from (232, 235), 10 px apart, filled per badge.
        BufferedImage card = ImageIO.read(dir.resolve("card.png").toFile());
        // Square i starts at x = 232 + 10 * i. With 3 wins, square 2 (the third badge) is gold and
        // square 3 is grey, each sampled 2 px in.
        assertEquals(GOLD, card.getRGB(232 + 2 * 10 + 2, 237));
        assertEquals(GREY, card.getRGB(232 + 3 * 10 + 2, 237));

        game.repeat(15, "/frontier win Dev");
        // At 18 badges the label turns from "Next Gym:" to "Next:" followed by Champion, and the
        // rank reads Champion Contender.
        String all = game.run("use", "screen " + dir.resolve("all.png"));
        assertTrue(all.contains("[screen] [text] Next:\n[screen] [text] Champion\n"), all);
        assertTrue(all.contains("[screen] [text] Champion Contender"));

        // After the champion win, the status reads LEAGUE COMPLETE and the rank is Champion.
        String complete = game.run("/frontier champion Dev", "use", "screen " + dir.resolve("complete.png"));
        assertTrue(complete.contains("[screen] [text] Status:\n[screen] [text] LEAGUE COMPLETE\n"), complete);
        assertTrue(complete.contains("[screen] [text] Champion\n"));
    }

    @Test
    void cardClampsTheCountAndPicksTheNextGym() {
        // Creating the Minecraft sets the instance that shownFrom reads. It has to happen before
        // the first call.
        new Minecraft(new User("Dev"));
        // Traced: 25 is clamped to 18, which shows Next: Champion; -3 is clamped to 0, next gym
        // Rock; 17 gives gym 18, Dragon.
        assertEquals(List.of("[text] 18 / 18", "[text] Next:", "[text] Champion"), shownFrom(25));
        assertEquals(List.of("[text] 0 / 18", "[text] Next Gym:", "[text] Rock"), shownFrom(-3));
        assertEquals(List.of("[text] 17 / 18", "[text] Next Gym:", "[text] Dragon"), shownFrom(17));
    }

    private static List<String> shownFrom(int badges) {
        // The count goes in directly, with no progress data. The screen is rendered into a fresh
        // GuiGraphics, and its last three entries are the count, the next label and its name.
        TrainerCardClient.openTrainerCard(badges, false, "Rank");
        GuiGraphics graphics = new GuiGraphics(Minecraft.WIDTH, Minecraft.HEIGHT);
        Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
        List<String> shown = graphics.shown();
        return shown.subList(shown.size() - 3, shown.size());
    }
}
