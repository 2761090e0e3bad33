// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** The client: its user, its player and the screen it shows, in a window of 640 x 360 GUI pixels. */
public class Minecraft {
    public static final int WIDTH = 640;
    public static final int HEIGHT = 360;

    private static Minecraft instance;

    private final User user;
    public final Font font = new Font();
    public LocalPlayer player;
    public Screen screen;

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    /** The client's side of a menu the server opened: its own copy of the menu, and its screen. */
    public void openMenu(AbstractContainerMenu serverMenu, Component title) {
        AbstractContainerMenu menu = serverMenu.getType() == null ? null
                : serverMenu.getType().create(serverMenu.containerId, player.getInventory(), new RegistryFriendlyByteBuf());
        if (menu == null) {
            return;
        }
        player.containerMenu = menu;
        syncMenu(serverMenu);
        setScreen(MenuScreens.create(menu, player.getInventory(), title));
    }

    /** Copies the server menu's slots and carried stack to the client's copy. */
    public void syncMenu(AbstractContainerMenu serverMenu) {
        AbstractContainerMenu menu = player.containerMenu;
        for (int i = 0; i < serverMenu.slots.size(); i++) {
            if (menu.slots.get(i).getItem() != serverMenu.slots.get(i).getItem()) {
                menu.slots.get(i).set(serverMenu.slots.get(i).getItem().copy());
            }
        }
        menu.setCarried(serverMenu.getCarried().copy());
    }
}
