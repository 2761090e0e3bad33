/*
 * Holds the last badge count and champion flag pushed from the server in static fields that client
 * code reads through the getters.
 */
package com.cyrovan.mistamartinsbattlefrontier.network;

import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client-side handler. Caches the latest progress received from the server.
 */
public class ClientProgressHandler {

    private static int badgesEarned = 0;
    private static boolean championDefeated = false;

    /**
     * Overwrites both fields with every packet, so before the first packet the getters return zero
     * and false.
     */
    public static void handle(ProgressPayload payload, IPayloadContext context) {
        badgesEarned      = payload.badgesEarned();
        championDefeated  = payload.championDefeated();
    }

    public static int getBadgesEarned()        { return badgesEarned;     }
    public static boolean isChampionDefeated() { return championDefeated; }

    private ClientProgressHandler() {}
}
