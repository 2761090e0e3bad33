/*
 * Re-sends a player's progress to their client on three server-side events: logging in, respawning
 * and changing dimension. Each handler narrows the event entity to ServerPlayer and passes it to
 * ModNetworking.syncProgress. Because the handlers are static @SubscribeEvent methods, the class
 * itself must be registered on the game event bus for them to run.
 */
package com.cyrovan.mistamartinsbattlefrontier.event;

import com.cyrovan.mistamartinsbattlefrontier.network.ModNetworking;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Event handler for syncing Battle Frontier progress whenever players log in, respawn or change dimension
 */
public class PlayerProgressEvents {

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetworking.syncProgress(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetworking.syncProgress(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetworking.syncProgress(player);
        }
    }

    private PlayerProgressEvents() {
    }
}
