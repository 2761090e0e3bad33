/*
 * Checks what a new game prints while loading the mod, what the creative tab lists and in what
 * order, and what the config screen shows.
 */
package com.cyrovan.mistamartinsbattlefrontier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void gameLoadsTheModAndItsClientEntry() throws Exception {
        Game game = new Game();
        // startOutput is captured in Game's constructor, so these lines come from loading, client
        // setup and the login of Dev.
        assertTrue(game.startOutput.contains("MistaMartin's Battle Frontier loaded!"), game.startOutput);
        assertTrue(game.startOutput.contains("HELLO FROM CLIENT SETUP"));
        assertTrue(game.startOutput.contains("MINECRAFT NAME >> Dev"));
        // The attachment, the payload and the login event: Dev's progress is sent on login.
        assertTrue(game.startOutput.contains("[packet Dev] mistamartinsbattlefrontier:progress"));
    }

    @Test
    void creativeTabListsTheItemsInOrder() throws Exception {
        String out = new Game().run("creative");
        assertTrue(out.contains("MistaMartin's Battle Frontier, after [minecraft:combat], icon 1 x Master League Badge Case"), out);
        // Each "[creative] N. ..." line ends in "(mistamartinsbattlefrontier:id)". Skipping 28
        // characters, the length of "(mistamartinsbattlefrontier:", and dropping the final ")"
        // leaves the id.
        List<String> ids = out.lines().filter(line -> line.matches("\\[creative] \\d+\\. .*"))
                .map(line -> line.substring(line.indexOf("(mistamartinsbattlefrontier:") + 28, line.length() - 1)).toList();
        // The order is case, card, the 18 badges in gym order (Rock first, Dragon last), then the
        // emblem.
        assertEquals(List.of("badge_case", "trainer_card", "rock_badge", "bug_badge", "grass_badge", "normal_badge",
                "poison_badge", "flying_badge", "fighting_badge", "electric_badge", "ground_badge", "water_badge",
                "fire_badge", "ice_badge", "psychic_badge", "ghost_badge", "dark_badge", "steel_badge", "fairy_badge",
                "dragon_badge", "champion_emblem"), ids);
    }

    @Test
    void configScreenShowsTheCommonConfig() throws Exception {
        // The screenshot is written into target/, not a temporary directory, so it stays after the
        // run.
        String out = new Game().run("config", "screen target/config-test.png");
        assertTrue(out.contains("[screen] [text] MistaMartin's Battle Frontier Configuration"), out);
        assertTrue(out.contains("[screen] [text] COMMON configuration (mistamartinsbattlefrontier-common.toml)"));
    }
}
