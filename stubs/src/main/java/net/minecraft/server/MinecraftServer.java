// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.server;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** The integrated server: its levels, the players online and the operators. */
public class MinecraftServer {
    public static final Logger LOGGER = LoggerFactory.getLogger(MinecraftServer.class);

    public final Level overworld = new Level("minecraft:overworld", false);
    public final Level nether = new Level("minecraft:the_nether", false);
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> operators = new HashSet<>();

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public ServerPlayer getPlayerByName(String name) {
        // Names must match case exactly in this stub, while the game's player list compares player
        // names ignoring case.
        return players.stream().filter(player -> player.getName().getString().equals(name)).findFirst().orElse(null);
    }

    public boolean isOp(ServerPlayer player) {
        return operators.contains(player.getUUID());
    }

    public void setOp(ServerPlayer player, boolean op) {
        if (op) {
            operators.add(player.getUUID());
        } else {
            operators.remove(player.getUUID());
        }
    }
}
