// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import java.util.OptionalInt;
import java.util.UUID;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection;
    /** The client that plays this player, or null for a player on another machine. */
    private final Minecraft client;
    private int containerCounter;

    public ServerPlayer(String name, UUID uuid, Level level, Inventory inventory, Minecraft client) {
        super(name, uuid, level, inventory);
        this.connection = new ServerGamePacketListenerImpl(name);
        this.client = client;
    }

    public Minecraft client() {
        return client;
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[chat " + getName().getString() + "] " + message.getString());
    }

    /** Throws the stack into the world at the player. */
    public Object drop(net.minecraft.world.item.ItemStack stack, boolean throwRandomly) {
        System.out.println("[drop " + getName().getString() + "] " + stack + " at " + blockPosition() + " in " + level().dimension());
        return null;
    }

    /** Opens the provider's menu here and, on this player's client, its menu and screen. */
    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != null) {
            closeContainer();
        }
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        if (client != null) {
            client.openMenu(containerMenu, provider.getDisplayName());
        }
        return OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.removed(this);
            containerMenu = null;
            if (client != null) {
                client.setScreen(null);
            }
        }
    }
}
