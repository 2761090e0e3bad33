// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import java.util.function.Supplier;

/** Who runs a command: a player, or the server itself (player null). */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    private String name() {
        return player == null ? "Server" : player.getName().getString();
    }

    /** To the source; with broadcast also to the other operators online and the server log. */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        String text = message.get().getString();
        if (player != null) {
            player.sendSystemMessage(Component.literal(text));
        } else {
            MinecraftServer.LOGGER.info(text);
        }
        if (broadcast) {
            String relayed = "[" + name() + ": " + text + "]";
            server.getPlayers().stream().filter(other -> other != player && server.isOp(other))
                    .forEach(other -> other.sendSystemMessage(Component.literal(relayed)));
            if (player != null) {
                MinecraftServer.LOGGER.info(relayed);
            }
        }
    }

    public void sendFailure(Component message) {
        System.out.println("[error " + name() + "] " + message.getString());
    }
}
