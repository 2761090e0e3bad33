package com.cyrovan.mistamartinsbattlefrontier;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void gameLoadsTheModAndItsClientEntry() throws Exception {
        Game game = new Game();
        assertTrue(game.startOutput.contains("MistaMartin's Battle Frontier loaded!"), game.startOutput);
        assertTrue(game.startOutput.contains("HELLO FROM CLIENT SETUP"));
        assertTrue(game.startOutput.contains("MINECRAFT NAME >> Dev"));
    }
}
