/*
 * Checks when progress is sent to the client or saved, and checks the rules of
 * BattleFrontierProgress and ProgressPayload. packets counts Dev's sync packet lines: one on
 * login, one for each command that changes progress, none for commands that only read or give
 * items, and one each on a dimension change and a respawn. The last two tests call the classes
 * directly instead of going through Game.
 */
package com.cyrovan.mistamartinsbattlefrontier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.cyrovan.mistamartinsbattlefrontier.data.BattleFrontierProgress;
import com.cyrovan.mistamartinsbattlefrontier.network.ProgressPayload;

import net.minecraft.network.RegistryFriendlyByteBuf;

import org.junit.jupiter.api.Test;

class ProgressTest {
    private static long packets(String out) {
        return out.lines().filter(line -> line.startsWith("[packet Dev] mistamartinsbattlefrontier:progress")).count();
    }

    @Test
    void progressIsSyncedOnLoginRespawnDimensionAndEveryChange() throws Exception {
        Game game = new Game();
        assertEquals(1, packets(game.startOutput));
        assertEquals(1, packets(game.run("/frontier start Dev")));
        assertEquals(1, packets(game.run("/frontier win Dev")));
        // progress, restoreall and restorebadges leave the data unchanged, so none of them sends a
        // packet.
        assertEquals(0, packets(game.run("/frontier progress", "/frontier restoreall Dev", "/frontier restorebadges Dev")));
        assertEquals(1, packets(game.run("/frontier revoke Dev")));
        assertEquals(1, packets(game.run("/frontier reset Dev")));
        // The newline in each match means the packet line comes right after the dimension or
        // respawn line.
        String moved = game.run("/frontier start Dev", "/frontier win Dev", "dimension", "respawn");
        assertTrue(moved.contains("[server] Dev went to minecraft:the_nether\n[packet Dev] mistamartinsbattlefrontier:progress, 2 bytes: "
                + "ProgressPayload[badgesEarned=1, championDefeated=false]"), moved);
        assertTrue(moved.contains("[server] Dev respawned\n[packet Dev] mistamartinsbattlefrontier:progress, 2 bytes: "
                + "ProgressPayload[badgesEarned=1, championDefeated=false]"));
    }

    @Test
    void progressIsKeptAcrossLeavingAndDying() throws Exception {
        Game game = new Game();
        game.run("join Alex", "/frontier start Alex", "/frontier win Alex", "/frontier win Alex");
        // Leaving saves all three fields under the attachment key. Rejoining sends the saved two
        // badges back.
        String left = game.run("leave Alex");
        assertTrue(left.contains("saved {mistamartinsbattlefrontier:battle_frontier_progress={badgesEarned=2, championDefeated=false, started=true}}"), left);
        String back = game.run("join Alex", "/frontier progress Alex");
        assertTrue(back.contains("[packet Alex] mistamartinsbattlefrontier:progress, 2 bytes: ProgressPayload[badgesEarned=2, championDefeated=false]"), back);
        assertTrue(back.contains("Gym Badges: 2 / 18"));

        // Progress survives a respawn, still 1 / 18.
        String died = game.run("/frontier start Dev", "/frontier win Dev", "respawn", "/frontier progress");
        assertTrue(died.contains("Gym Badges: 1 / 18"), died);
    }

    @Test
    void progressRules() {
        BattleFrontierProgress progress = new BattleFrontierProgress();
        // setBadgesEarned clamps to 0..18: 20 becomes 18, and -1 becomes 0. addBadge at 18 stays
        // at 18, and hasAllBadges is false at 17.
        progress.setBadgesEarned(20);
        assertEquals(18, progress.getBadgesEarned());
        assertTrue(progress.hasAllBadges());
        progress.addBadge();
        assertEquals(18, progress.getBadgesEarned());
        progress.setBadgesEarned(-1);
        assertEquals(0, progress.getBadgesEarned());
        progress.setBadgesEarned(17);
        assertFalse(progress.hasAllBadges());

        progress.setChampionDefeated(true);
        progress.setStarted(true);
        // reset clears the count and both flags.
        progress.reset();
        assertEquals(0, progress.getBadgesEarned());
        assertFalse(progress.isChampionDefeated());
        assertFalse(progress.hasStarted());

        // Keys missing from the map take their defaults: false for both flags, and 0 badges when
        // the map is empty.
        BattleFrontierProgress loaded = BattleFrontierProgress.CODEC.decode(Map.of("badgesEarned", 5));
        assertEquals(5, loaded.getBadgesEarned());
        assertFalse(loaded.isChampionDefeated());
        assertFalse(loaded.hasStarted());
        BattleFrontierProgress empty = BattleFrontierProgress.CODEC.decode(Map.of());
        assertEquals(0, empty.getBadgesEarned());
        BattleFrontierProgress saved = BattleFrontierProgress.CODEC.decode(
                BattleFrontierProgress.CODEC.encode(new BattleFrontierProgress(7, true, true)));
        assertEquals(7, saved.getBadgesEarned());
        assertTrue(saved.isChampionDefeated() && saved.hasStarted());
    }

    @Test
    void payloadRoundTripsThroughItsStreamCodec() {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        // 300 badges with true take 3 bytes, where the one-badge packets take 2, so the count
        // needs a second byte by 300.
        ProgressPayload.STREAM_CODEC.encode(buffer, new ProgressPayload(300, true));
        assertEquals(3, buffer.readableBytes());
        assertEquals(new ProgressPayload(300, true), ProgressPayload.STREAM_CODEC.decode(buffer));
    }
}
