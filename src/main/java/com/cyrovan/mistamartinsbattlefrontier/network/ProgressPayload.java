/*
 * Defines the server-to-client packet that copies a player's badge count and champion flag; TYPE
 * identifies it on the channel and STREAM_CODEC writes and reads the two fields.
 */
package com.cyrovan.mistamartinsbattlefrontier.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * S→C packet: carries the player's current badge count and champion status.
 */
public record ProgressPayload(int badgesEarned, boolean championDefeated)
        implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ProgressPayload> TYPE =
            new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("mistamartinsbattlefrontier", "progress")
            );

    /**
     * Writes the badge count as a variable-length int, then the flag as a boolean; decoding reads
     * them in the same order into the record constructor.
     */
    public static final StreamCodec<ByteBuf, ProgressPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, ProgressPayload::badgesEarned,
                    ByteBufCodecs.BOOL,    ProgressPayload::championDefeated,
                    ProgressPayload::new
            );

    /**
     * Returns the shared TYPE so the network layer can match this payload to its registered codec
     * and handler.
     */
    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
