package com.cyrovan.mistamartinsbattlefrontier.client;

import com.cyrovan.mistamartinsbattlefrontier.network.ClientProgressHandler;

import net.minecraft.client.Minecraft;

/**
 * Client-side helpers for opening the Battle Frontier trainer card.
 */
public final class TrainerCardClient {
    /**
     * Not instantiable; only static helpers.
     */
    private TrainerCardClient() {
    }

    /**
     * Opens the trainer card using the player's currently replicated Battle
     * Frontier progress.
     */
    public static void openTrainerCard() {
        int badgesEarned = ClientProgressHandler.getBadgesEarned();
        boolean championDefeated = ClientProgressHandler.isChampionDefeated();
        // The rank is worked out on the client from the replicated values, so it is only as
        // current as the last progress sync.
        String rank = getTrainerRank(badgesEarned, championDefeated);

        Minecraft.getInstance().setScreen(
                new TrainerCardScreen(badgesEarned, championDefeated, rank)
        );
    }

    /**
     * Opens the trainer card with custom values.
     *
     * @param badgesEarned Number of badges to display.
     * @param championDefeated Whether the player has completed the league.
     * @param rank Trainer rank to display.
     */
    public static void openTrainerCard(int badgesEarned, boolean championDefeated, String rank) {
        // The screen clamps badgesEarned to 0..18, but the rank is shown exactly as passed.
        Minecraft.getInstance().setScreen(
                new TrainerCardScreen(badgesEarned, championDefeated, rank)
        );
    }

    /**
     * Generates a simple rank based on Battle Frontier progress.
     *
     * @param badgesEarned Number of badges earned.
     * @param championDefeated Whether the Pokémon League has been completed.
     * @return A display-friendly trainer rank.
     */
    private static String getTrainerRank(int badgesEarned, boolean championDefeated) {
        // Checked first so a defeated champion outranks any badge count, e.g. 18 badges plus
        // champion gives "Champion".
        if (championDefeated) {
            return "Champion";
        }

        // Thresholds run from highest down, e.g. 11 badges gives "Ace Trainer"; zero or negative
        // gives "Challenger".
        if (badgesEarned >= 18) {
            return "Champion Contender";
        }

        if (badgesEarned >= 12) {
            return "Elite Trainer";
        }

        if (badgesEarned >= 6) {
            return "Ace Trainer";
        }

        return "Challenger";
    }
}
