/*
 * Registers the progress packet so the client routes it to ClientProgressHandler, and builds that
 * packet from a player's attached progress data to push it to that one client. syncProgress relies
 * on the registration done in registerPayloads.
 */
package com.cyrovan.mistamartinsbattlefrontier.network;

import com.cyrovan.mistamartinsbattlefrontier.data.BattleFrontierProgress;
import com.cyrovan.mistamartinsbattlefrontier.data.ModAttachments;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Central networking registration for the mod.
 */
public class ModNetworking {

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // "1" is the network protocol version.
        PayloadRegistrar registrar = event.registrar("1");

        // Registered as play-phase and server-to-client only, with the payload's codec defining
        // the wire format.
        registrar.playToClient(
                ProgressPayload.TYPE,
                ProgressPayload.STREAM_CODEC,
                ClientProgressHandler::handle
        );
    }

    /**
     * Send the player's current progress to their client.
     */
    public static void syncProgress(ServerPlayer player) {
        // Reads the attachment fresh on each call, so calling this after changing progress brings
        // the client cache up to date.
        BattleFrontierProgress progress = player.getData(ModAttachments.PROGRESS);
        PacketDistributor.sendToPlayer(player, new ProgressPayload(
                progress.getBadgesEarned(),
                progress.isChampionDefeated()
        ));
    }

    private ModNetworking() {}
}
