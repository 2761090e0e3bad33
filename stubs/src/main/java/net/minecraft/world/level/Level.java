// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/** A dimension, on the client or on the server; the server's sounds are shown. */
public class Level {
    private final String dimension;
    private final boolean clientSide;

    public Level(String dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public String dimension() {
        return dimension;
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        // A client level plays a sound only for its own player; with no player given, nothing.
        if (!clientSide) {
            System.out.printf("[sound] %s %s at %.1f, %.1f, %.1f in %s, volume %.2f, pitch %.2f%n",
                    sound.location(), source, x, y, z, dimension, volume, pitch);
        }
    }
}
