/*
 * Checks each /frontier subcommand in a fresh game through the chat, error, title, sound,
 * inventory and packet lines it prints. It covers start, progress, win and award, revoke,
 * champion, the restore commands and reset, and the refusals for players who have not started and
 * for non-operators. started gives each test a Dev who has run start, so the card is in inventory
 * slot 0 and the case in slot 1.
 */
package com.cyrovan.mistamartinsbattlefrontier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CommandsTest {
    private static Game started() throws Exception {
        Game game = new Game();
        game.run("/frontier start Dev");
        return game;
    }

    /**
     * Counts matching lines, not matches, so a text printed twice on one line counts once.
     */
    private static long count(String out, String text) {
        return out.lines().filter(line -> line.contains(text)).count();
    }

    @Test
    void startGivesCardAndCaseAndReportsIt() throws Exception {
        Game game = new Game();
        // The first start sends the same message to chat and to the server log, names the first
        // gym, and sends a payload with zero badges. The card goes to slot 0 and stays selected;
        // the case goes to slot 1.
        String out = game.run("/frontier start Dev", "inv");
        assertTrue(out.contains("[chat Dev] Dev has officially started MistaMartin's Battle Frontier!"), out);
        assertTrue(out.contains("INFO MinecraftServer - [Dev: Dev has officially started MistaMartin's Battle Frontier!]"));
        assertTrue(out.contains("[chat Dev] Gym #1 - Rock"));
        assertTrue(out.contains("ProgressPayload[badgesEarned=0, championDefeated=false]"));
        assertTrue(out.contains("[inv] 0: 1 x Battle Frontier Trainer Card (selected)"));
        assertTrue(out.contains("[inv] 1: 1 x Master League Badge Case"));

        // A second start is refused and gives nothing, so inventory slot 2 stays empty.
        String again = game.run("/frontier start Dev", "inv");
        assertTrue(again.contains("[error Dev] Dev has already started the Battle Frontier."), again);
        assertFalse(again.contains("[inv] 2:"));
    }

    @Test
    void progressShowsNotEnrolledThenTheCard() throws Exception {
        Game game = new Game();
        // Before start, progress reports NOT ENROLLED and gives the start command with the
        // caller's own name.
        String before = game.run("/frontier progress");
        assertTrue(before.contains("[chat Dev]   Status: NOT ENROLLED"), before);
        assertTrue(before.contains("Use /frontier start Dev to begin."));

        // The progress lines use an em dash ("Gym #1 — Rock"), while start's chat line uses a
        // hyphen. Each match must keep its own.
        String after = game.run("/frontier start Dev", "/frontier win Dev", "/frontier progress");
        assertTrue(after.contains("[chat Dev]   Rank: Challenger"), after);
        assertTrue(after.contains("[chat Dev]   Gym Badges: 1 / 18"));
        assertTrue(after.contains("[chat Dev]   Gym #1 — Rock"));
        assertTrue(after.contains("[chat Dev]   Badge at Stake: Swarm Badge"));
        assertTrue(after.contains("[chat Dev]   Champion: LOCKED"));
    }

    @Test
    void progressOfAnotherPlayerIsForOperators() throws Exception {
        Game game = new Game();
        // Dev, an operator, reads Alex's progress. The card goes to Dev's chat, not Alex's.
        String out = game.run("join Alex", "/frontier start Alex", "/frontier progress Alex");
        assertTrue(out.contains("[chat Dev]   Trainer: Alex"), out);
        assertTrue(out.contains("[chat Dev]   Gym Badges: 0 / 18"));
        String missing = game.run("/frontier progress Nobody");
        // An unknown name is refused by the game's player lookup with "No player was found".
        assertTrue(missing.contains("[error Dev] No player was found"), missing);
    }

    @Test
    void winAndAwardGiveTheNextBadgeWithTitleAndSound() throws Exception {
        Game game = started();
        // win and award each give the next badge in gym order: win gives Rock (1/18), award gives
        // Bug (2/18). The subtitle names the badge just won, and the badges land in slots 2 and 3
        // after the card and case.
        String out = game.run("/frontier win Dev", "/frontier award Dev", "inv");
        assertTrue(out.contains("Confirmed Dev's victory over Gym #1 (Rock). Progress: 1/18."), out);
        assertTrue(out.contains("Confirmed Dev's victory over Gym #2 (Bug). Progress: 2/18."));
        assertTrue(out.contains("[title Dev] ★ GYM VICTORY ★"));
        assertTrue(out.contains("[subtitle Dev] SWARM BADGE ACQUIRED!"));
        assertTrue(out.contains("[title times Dev] fade in 10, stay 70, fade out 20 ticks"));
        assertTrue(out.contains("[sound] minecraft:entity.player.levelup PLAYERS"));
        assertTrue(out.contains("[chat Dev]   Gym #3 — Grass"));
        assertTrue(out.contains("[inv] 2: 1 x Monolith Badge"));
        assertTrue(out.contains("[inv] 3: 1 x Swarm Badge"));
    }

    @Test
    void eighteenthWinShowsTheChampionBannerThenWinsAreRefused() throws Exception {
        Game game = started();
        // Wins 1 to 17 never play challenge_complete. Only the 18th does, together with the
        // all-badges title and the Scale Badge.
        String wins = game.repeat(17, "/frontier win Dev");
        assertEquals(0, count(wins, "challenge_complete"));
        String last = game.run("/frontier win Dev");
        assertTrue(last.contains("[title Dev] ★ 18 BADGES EARNED ★"), last);
        assertTrue(last.contains("[subtitle Dev] THE CHAMPION AWAITS..."));
        assertTrue(last.contains("[chat Dev]        ★ ALL 18 BADGES EARNED ★"));
        assertTrue(last.contains("[sound] minecraft:ui.toast.challenge_complete PLAYERS"));
        assertTrue(last.contains("[chat Dev]   Badge Acquired: Scale Badge"));

        // After 18, win is refused, and progress shows 18 / 18 with the Champion UNLOCKED.
        String refused = game.run("/frontier win Dev", "/frontier progress");
        assertTrue(refused.contains("[error Dev] Dev has already completed all 18 Gyms."), refused);
        assertTrue(refused.contains("Gym Badges: 18 / 18"));
        assertTrue(refused.contains("Champion: UNLOCKED"));
    }

    @Test
    void commandsOnAPlayerWhoHasNotStartedAreRefused() throws Exception {
        Game game = new Game();
        // Of these ten lines, the eight that name Dev are each refused once. inv prints nothing
        // because the inventory is empty, no sync packet goes out, and progress still says NOT
        // ENROLLED.
        String out = game.run("/frontier win Dev", "/frontier award Dev", "/frontier revoke Dev", "/frontier champion Dev",
                "/frontier restorecard Dev", "/frontier restorecase Dev", "/frontier restoreall Dev",
                "/frontier restorebadges Dev", "inv", "/frontier progress");
        assertEquals(8, count(out, "[error Dev] Dev has not started the Battle Frontier."), out);
        assertFalse(out.contains("[inv]"));
        assertFalse(out.contains("[packet"));
        assertTrue(out.contains("NOT ENROLLED"));
    }

    @Test
    void revokeUndoesTheLastWinInDataOnly() throws Exception {
        Game game = started();
        // With zero wins, revoke is refused and sends no packet.
        String nothing = game.run("/frontier revoke Dev");
        assertTrue(nothing.contains("[error Dev] Dev has no Gym victories to revoke."), nothing);
        assertFalse(nothing.contains("[packet"));

        // Revoke lowers the count from 2 to 1, names the undone gym #2 and syncs. The Swarm Badge
        // item stays in slot 3, as the chat line warns.
        String out = game.run("/frontier win Dev", "/frontier win Dev", "/frontier revoke Dev", "inv", "/frontier progress");
        assertTrue(out.contains("Revoked Dev's Gym #2 (Bug) victory."), out);
        assertTrue(out.contains("[chat Dev] Their physical badge was NOT automatically removed."));
        assertTrue(out.contains("ProgressPayload[badgesEarned=1, championDefeated=false]"));
        assertTrue(out.contains("[inv] 3: 1 x Swarm Badge"));
        assertTrue(out.contains("Gym Badges: 1 / 18"));
    }

    @Test
    void championNeedsAllBadgesOnceAndRevokeClearsIt() throws Exception {
        Game game = started();
        // champion is refused until all 18 badges are earned.
        String early = game.run("/frontier champion Dev");
        assertTrue(early.contains("[error Dev] Dev does not have all 18 Gym Badges yet."), early);

        game.repeat(18, "/frontier win Dev");
        // Card, case and 18 badges fill slots 0-19, so the emblem goes to slot 20. The two sounds
        // play at the player's position with pitches 0.85 and 0.75.
        String out = game.run("/frontier champion Dev", "inv", "/frontier progress");
        assertTrue(out.contains("Confirmed Dev's Champion victory!"), out);
        assertTrue(out.contains("[title Dev] ★ LEAGUE CHAMPION ★"));
        assertTrue(out.contains("[subtitle Dev] THE FRONTIER HAS BEEN CONQUERED"));
        assertTrue(out.contains("[title times Dev] fade in 20, stay 120, fade out 30 ticks"));
        assertTrue(out.contains("minecraft:ui.toast.challenge_complete PLAYERS at 0.5, 64.0, 0.5 in minecraft:overworld, volume 1.00, pitch 0.85"));
        assertTrue(out.contains("minecraft:entity.player.levelup PLAYERS at 0.5, 64.0, 0.5 in minecraft:overworld, volume 1.00, pitch 0.75"));
        assertTrue(out.contains("[inv] 20: 1 x Champion Emblem"));
        assertTrue(out.contains("Rank: Champion"));
        assertTrue(out.contains("Champion: DEFEATED"));

        // champion can be won only once.
        String twice = game.run("/frontier champion Dev");
        assertTrue(twice.contains("[error Dev] Dev has already defeated the Champion."), twice);

        // Revoking gym 18 after the champion also clears the champion win. At 17 badges the rank
        // drops to Elite Trainer and the Champion is LOCKED again.
        String revoked = game.run("/frontier revoke Dev", "/frontier progress");
        assertTrue(revoked.contains("Revoked Dev's Gym #18 (Dragon) victory."), revoked);
        assertTrue(revoked.contains("ProgressPayload[badgesEarned=17, championDefeated=false]"));
        assertTrue(revoked.contains("Rank: Elite Trainer"));
        assertTrue(revoked.contains("Champion: LOCKED"));
    }

    @Test
    void rankFollowsTheBadgeThresholds() throws Exception {
        // Thresholds traced by win count: 0 and 5 give Challenger, 6 and 11 Ace Trainer, 12 Elite
        // Trainer, 18 Champion Contender.
        Game game = started();
        assertTrue(game.run("/frontier progress").contains("Rank: Challenger"));
        assertTrue(game.repeat(5, "/frontier win Dev").contains("Progress: 5/18."));
        assertTrue(game.run("/frontier progress").contains("Rank: Challenger"));
        game.run("/frontier win Dev");
        assertTrue(game.run("/frontier progress").contains("Rank: Ace Trainer"));
        game.repeat(5, "/frontier win Dev");
        assertTrue(game.run("/frontier progress").contains("Rank: Ace Trainer"));
        game.run("/frontier win Dev");
        assertTrue(game.run("/frontier progress").contains("Rank: Elite Trainer"));
        game.repeat(6, "/frontier win Dev");
        assertTrue(game.run("/frontier progress").contains("Rank: Champion Contender"));
    }

    @Test
    void restoreCommandsGiveTheirItems() throws Exception {
        Game game = started();
        // Restore gives new copies even while the originals are held. restoreall gives a card and
        // a case, so slots 2-5 fill as card, case, card, case.
        String out = game.run("/frontier restorecard Dev", "/frontier restorecase Dev", "/frontier restoreall Dev", "inv");
        assertTrue(out.contains("[chat Dev] Restored Trainer Card for Dev."), out);
        assertTrue(out.contains("[chat Dev] Restored Master League Badge Case for Dev."));
        assertTrue(out.contains("[chat Dev] Restored all Battle Frontier items for Dev."));
        assertTrue(out.contains("[inv] 2: 1 x Battle Frontier Trainer Card"));
        assertTrue(out.contains("[inv] 3: 1 x Master League Badge Case"));
        assertTrue(out.contains("[inv] 4: 1 x Battle Frontier Trainer Card"));
        assertTrue(out.contains("[inv] 5: 1 x Master League Badge Case"));
    }

    @Test
    void restoreBadgesGivesEarnedBadgesInGymOrder() throws Exception {
        Game game = started();
        // With no earned badges, restorebadges is refused.
        String none = game.run("/frontier restorebadges Dev");
        assertTrue(none.contains("[error Dev] Dev has not earned any Frontier Badges yet."), none);

        // The three wins fill slots 2-4, so the copies go to slots 5-7 in gym order. The chat
        // lists each badge with its number and type. No packet is sent because progress is
        // unchanged.
        game.run("/frontier win Dev", "/frontier win Dev", "/frontier win Dev");
        String out = game.run("/frontier restorebadges Dev", "inv");
        assertTrue(out.contains("[chat Dev] Restored 3 earned Gym Badges for Dev."), out);
        assertEquals(List.of("[inv] 5: 1 x Monolith Badge", "[inv] 6: 1 x Swarm Badge", "[inv] 7: 1 x Canopy Badge"),
                out.lines().filter(line -> line.matches("\\[inv] [5-9]: .*")).toList());
        assertTrue(out.contains("[chat Dev]   1. Monolith Badge — Rock"));
        assertTrue(out.contains("[chat Dev]   3. Canopy Badge — Grass"));
        assertFalse(out.contains("[packet"));

        game.repeat(15, "/frontier win Dev");
        // After the champion win, restorebadges lists all 18 badges and also gives back the
        // emblem.
        String champion = game.run("/frontier champion Dev", "/frontier restorebadges Dev");
        assertTrue(champion.contains("[chat Dev] Champion Emblem was also restored."), champion);
        assertTrue(champion.contains("[chat Dev]   18. Scale Badge — Dragon"));
    }

    @Test
    void resetWorksForAnyPlayerAndKeepsItems() throws Exception {
        Game game = new Game();
        // reset works even on Alex, who never started, and tells both the caller and the target.
        String fresh = game.run("join Alex", "/frontier reset Alex");
        assertTrue(fresh.contains("[chat Dev] Reset Battle Frontier progress for Alex."), fresh);
        assertTrue(fresh.contains("[chat Alex] Your Battle Frontier challenge has been reset."));

        // After reset Dev gets a zero-badge payload, keeps the Monolith Badge in slot 2, reads NOT
        // ENROLLED, and can start again.
        String out = game.run("/frontier start Dev", "/frontier win Dev", "/frontier reset Dev", "inv", "/frontier progress",
                "/frontier start Dev");
        assertTrue(out.contains("ProgressPayload[badgesEarned=0, championDefeated=false]"), out);
        assertTrue(out.contains("[inv] 2: 1 x Monolith Badge"));
        assertTrue(out.contains("NOT ENROLLED"));
        assertTrue(out.contains("[chat Dev] Dev has officially started MistaMartin's Battle Frontier!"));
    }

    @Test
    void fullInventoryDropsTheItemAtThePlayer() throws Exception {
        Game game = started();
        // Start's two items plus 34 cards fill all 36 slots. The badge from the next win is
        // dropped at the player's block position.
        game.repeat(34, "/frontier restorecard Dev");
        String out = game.run("/frontier win Dev");
        assertTrue(out.contains("[drop Dev] 1 x Monolith Badge at 0, 64, 0 in minecraft:overworld"), out);
    }

    @Test
    void aPlayerWhoIsNotAnOperatorCanOnlySeeTheirOwnProgress() throws Exception {
        Game game = started();
        // Without operator rights, only the no-argument progress works. Each form that takes a
        // player is rejected as an unknown command, and since win never runs no packet is sent.
        String out = game.run("deop", "/frontier progress", "/frontier progress Dev", "/frontier win Dev",
                "/frontier reset Dev");
        assertTrue(out.contains("[chat Dev]   Trainer: Dev"), out);
        assertTrue(out.contains("[error Dev] Unknown or incomplete command: frontier progress Dev"));
        assertTrue(out.contains("[error Dev] Unknown or incomplete command: frontier win Dev"));
        assertTrue(out.contains("[error Dev] Unknown or incomplete command: frontier reset Dev"));
        assertFalse(out.contains("[packet"));
    }
}
