// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;

/** A player's connection: what it is sent is shown as that player's client shows it. */
public class ServerGamePacketListenerImpl {
    private final String playerName;

    public ServerGamePacketListenerImpl(String playerName) {
        this.playerName = playerName;
    }

    public void send(Packet<?> packet) {
        if (packet instanceof ClientboundSetTitleTextPacket title) {
            System.out.println("[title " + playerName + "] " + title.text().getString());
        } else if (packet instanceof ClientboundSetSubtitleTextPacket subtitle) {
            System.out.println("[subtitle " + playerName + "] " + subtitle.text().getString());
        } else if (packet instanceof ClientboundSetTitlesAnimationPacket times) {
            System.out.println("[title times " + playerName + "] fade in " + times.fadeIn() + ", stay "
                    + times.stay() + ", fade out " + times.fadeOut() + " ticks");
        } else {
            System.out.println("[packet " + playerName + "] " + packet);
        }
    }
}
