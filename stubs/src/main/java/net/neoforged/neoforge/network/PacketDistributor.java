// Stand-in for NeoForge 21.1, not the real thing: written from the mod's calls.
package net.neoforged.neoforge.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    /**
     * Encodes the payload with its registered codec, and decodes it on the player's client, whose
     * handler then runs. An unregistered payload fails.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        deliver(player, payload, PayloadRegistrar.toClient(payload.type().id()));
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(ServerPlayer player, CustomPacketPayload payload, PayloadRegistrar.Registration<T> registration) {
        if (registration == null) {
            throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered to be sent to clients");
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, (T) payload);
        int size = buffer.readableBytes();
        T received = registration.codec().decode(buffer);
        System.out.println("[packet " + player.getName().getString() + "] " + payload.type().id() + ", " + size
                + " bytes: " + received);
        if (player.client() != null) {
            registration.handler().handle(received, () -> player.client().player);
        }
    }
}
