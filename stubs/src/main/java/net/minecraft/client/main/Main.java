// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the real thing: the launcher. It
// loads the mod as the game does and lets a person play it from console lines; see README.
package net.minecraft.client.main;

import com.mojang.serialization.Codec;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import javax.imageio.ImageIO;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Main {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    private final MinecraftServer server = new MinecraftServer();
    private final Minecraft client = new Minecraft(new User("Dev"));
    /**
     * The client level stays the overworld here even after the player changes dimension; the game
     * gives the client a new level of the player's dimension.
     */
    private final Level clientLevel = new Level("minecraft:overworld", true);
    private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final Commands commands = new Commands();
    private final Map<String, Map<String, Object>> savedData = new HashMap<>();
    private final Map<String, Inventory> savedInventories = new HashMap<>();
    private ModContainer container;

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            game.line(line);
        }
    }

    /** Loads the mod, then the local player Dev, an operator, logs in. */
    public Main() throws Exception {
        load();
        join("Dev", client);
        server.setOp(local(), true);
    }

    private void load() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL toml = loader.getResource(MODS_TOML);
        if (toml == null) {
            throw new IllegalStateException("No " + MODS_TOML + " on the classpath: no mod to load");
        }
        String text = new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8);
        String modId = tomlValue(text, "modId");
        container = new ModContainer(modId, tomlValue(text, "displayName"));

        List<Class<?>> classes = scan(toml.toURI(), loader);
        List<Class<?>> mods = new ArrayList<>();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId) && Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
                // The common entry (both dists) is built before the client-only one.
                mods.add(mod.dist().length > 1 ? 0 : mods.size(), type);
            }
        }
        for (Class<?> type : mods) {
            construct(type);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // The bus is chosen from the event types of the class's handlers; NeoForge 21.1
            // chooses it from the annotation's bus value, which defaults to the game bus.
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (takesModBusEvents(type) ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, NeoForgeRegistries.ATTACHMENT_TYPES,
                BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            // RegisterEvent is posted for these four registries only; NeoForge posts one for every
            // registry.
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterPayloadHandlersEvent());
        // No FMLCommonSetupEvent is posted before this, though NeoForge posts it ahead of client
        // setup.
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterMenuScreensEvent());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    private static String tomlValue(String toml, String key) {
        Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        if (!matcher.find()) {
            throw new IllegalStateException(MODS_TOML + " declares no " + key);
        }
        return matcher.group(1);
    }

    /** Every class beside the mods.toml: in its folder or its jar. */
    private static List<Class<?>> scan(URI toml, ClassLoader loader) throws Exception {
        Path root;
        if (toml.getScheme().equals("jar")) {
            root = FileSystems.newFileSystem(toml, Map.of()).getPath("/");
        } else {
            root = Path.of(toml).getParent().getParent();
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replace('/', '.');
                if (!name.endsWith("module-info.class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        }
        return classes;
    }

    private void construct(Class<?> type) throws Exception {
        // The first declared constructor is taken, public or not; FML requires the mod class to
        // have exactly one public constructor.
        Constructor<?> constructor = type.getDeclaredConstructors()[0];
        Object[] arguments = Arrays.stream(constructor.getParameterTypes()).map(parameter -> {
            if (parameter == IEventBus.class) {
                return modBus;
            } else if (parameter == ModContainer.class) {
                return container;
            } else if (parameter == Dist.class) {
                return Dist.CLIENT;
            }
            throw new IllegalStateException(type + " asks for a " + parameter + " in its constructor");
        }).toArray();
        constructor.newInstance(arguments);
    }

    private static boolean takesModBusEvents(Class<?> type) {
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0])) {
                return true;
            }
        }
        return false;
    }

    private ServerPlayer local() {
        return (ServerPlayer) server.getPlayers().stream().filter(player -> player.client() != null).findFirst().orElseThrow();
    }

    private void join(String name, Minecraft playerClient) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        Inventory inventory = savedInventories.computeIfAbsent(name, key -> new Inventory());
        ServerPlayer player = new ServerPlayer(name, uuid, server.overworld, inventory, playerClient);
        savedData.getOrDefault(name, Map.of()).forEach((id, data) -> load(player, id, data));
        server.getPlayers().add(player);
        if (playerClient != null) {
            // The client player shares the server player's Inventory object, so changes show at
            // once; the game keeps a separate client copy synced by packets.
            playerClient.player = new LocalPlayer(name, uuid, clientLevel, inventory);
        }
        System.out.println("[server] " + name + " joined the game");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private static <T> void load(ServerPlayer player, String id, Object data) {
        @SuppressWarnings("unchecked")
        AttachmentType<T> type = (AttachmentType<T>) NeoForgeRegistries.ATTACHMENT_TYPES.get(parse(id));
        player.attachments().put(type, type.codec().decode(data));
    }

    private static ResourceLocation parse(String id) {
        String[] parts = id.split(":", 2);
        return ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
    }

    @SuppressWarnings("unchecked")
    private void leave(ServerPlayer player) {
        player.closeContainer();
        Map<String, Object> data = new LinkedHashMap<>();
        player.attachments().forEach((type, value) -> {
            if (type.codec() != null) {
                data.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), ((Codec<Object>) type.codec()).encode(value));
            }
        });
        // Kept in memory by name only, so saved attachments are lost when the program exits; the
        // game writes player data to disk, keyed by UUID.
        savedData.put(player.getName().getString(), data);
        server.getPlayers().remove(player);
        System.out.println("[server] " + player.getName().getString() + " left the game; saved " + data);
    }

    /** One console line; after it, a menu that is no longer valid closes. */
    public void line(String line) {
        String[] words = line.trim().split(" +");
        ServerPlayer player = local();
        try {
            run(line.trim(), words, player);
        } catch (RuntimeException | java.io.IOException e) {
            System.out.println("[game] " + line + ": " + e);
        }
        ServerPlayer now = local();
        // Checked after each console line, where the game checks once per server tick.
        if (now.containerMenu != null && !now.containerMenu.stillValid(now)) {
            now.closeContainer();
            System.out.println("[menu] closed: no longer valid");
        }
    }

    private void run(String line, String[] words, ServerPlayer player) throws java.io.IOException {
        if (line.startsWith("/")) {
            // Operators get level 4 here; the game gives the op-permission-level from
            // server.properties, 4 by default.
            commands.performPrefixedCommand(new CommandSourceStack(server, player, server.isOp(player) ? 4 : 0), line);
            return;
        }
        switch (words[0]) {
            case "" -> { }
            case "op", "deop" -> {
                server.setOp(player, words[0].equals("op"));
                System.out.println("[server] Dev is " + (server.isOp(player) ? "now" : "no longer") + " an operator");
            }
            case "join" -> {
                if (server.getPlayerByName(words[1]) != null) {
                    System.out.println("[server] " + words[1] + " is already online");
                } else {
                    join(words[1], null);
                }
            }
            case "leave" -> {
                ServerPlayer other = server.getPlayerByName(words[1]);
                if (other == null || other == player) {
                    System.out.println("[server] " + words[1] + " is not another player online");
                } else {
                    leave(other);
                }
            }
            case "select" -> {
                // Any number is taken, where the server refuses a hotbar selection outside 0 to 8.
                player.getInventory().selected = Integer.parseInt(words[1]);
                System.out.println("[inv] selected hotbar slot " + words[1] + ": " + player.getMainHandItem());
            }
            case "use" -> use(player);
            case "inv" -> {
                for (int slot = 0; slot <= Inventory.SLOT_OFFHAND; slot++) {
                    ItemStack stack = player.getInventory().getItem(slot);
                    if (!stack.isEmpty()) {
                        System.out.println("[inv] " + slot + ": " + stack + (slot == player.getInventory().selected ? " (selected)" : ""));
                    }
                }
            }
            case "menu" -> showMenu(player.containerMenu);
            case "click" -> {
                AbstractContainerMenu menu = player.containerMenu;
                if (menu == null) {
                    System.out.println("[menu] no menu open");
                    return;
                }
                menu.clicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]), ClickType.valueOf(words[3]), player);
                client.syncMenu(menu);
                System.out.println("[menu] clicked slot " + words[1] + "; carried: " + menu.getCarried());
            }
            case "close" -> {
                player.closeContainer();
                client.setScreen(null);
                System.out.println("[menu] closed");
            }
            case "screen" -> screen(words);
            case "respawn" -> respawn(player);
            case "dimension" -> {
                player.setLevel(player.level() == server.overworld ? server.nether : server.overworld);
                System.out.println("[server] " + player.getName().getString() + " went to " + player.level().dimension());
                NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
            }
            case "creative" -> creative();
            case "config" -> {
                IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElse(null);
                if (factory == null) {
                    System.out.println("[config] this mod has no config screen");
                } else {
                    client.setScreen(factory.createScreen(container, null));
                    System.out.println("[config] opened " + client.screen.getTitle().getString());
                }
            }
            default -> System.out.println("[game] unknown console line: " + line);
        }
    }

    /** Right-click with the held item: the game calls use on the client level, then on the server level. */
    private void use(ServerPlayer player) {
        ItemStack held = player.getMainHandItem();
        if (held.isEmpty()) {
            System.out.println("[use] nothing in hand");
            return;
        }
        // Only the results are kept: the stack each use returns is dropped, where the game puts
        // the server's returned stack back in the hand.
        var clientResult = held.getItem().use(clientLevel, client.player, InteractionHand.MAIN_HAND).result();
        var serverResult = held.getItem().use(player.level(), player, InteractionHand.MAIN_HAND).result();
        System.out.println("[use] " + held + ": client " + clientResult + ", server " + serverResult);
    }

    private void showMenu(AbstractContainerMenu menu) {
        if (menu == null) {
            System.out.println("[menu] no menu open");
            return;
        }
        String title = client.screen == null ? "" : client.screen.getTitle().getString();
        System.out.println("[menu] " + title + ": " + menu.slots.size() + " slots");
        for (int i = 0; i < menu.slots.size(); i++) {
            if (menu.slots.get(i).hasItem()) {
                System.out.println("[menu] slot " + i + ": " + menu.slots.get(i).getItem());
            }
        }
    }

    private void screen(String[] words) throws java.io.IOException {
        Screen screen = client.screen;
        if (screen == null) {
            System.out.println("[screen] no screen open");
            return;
        }
        int mouseX = words.length > 3 ? Integer.parseInt(words[2]) : -1;
        int mouseY = words.length > 3 ? Integer.parseInt(words[3]) : -1;
        GuiGraphics graphics = new GuiGraphics(Minecraft.WIDTH, Minecraft.HEIGHT);
        screen.render(graphics, mouseX, mouseY, 0);
        ImageIO.write(graphics.image(), "png", new File(words[1]));
        System.out.println("[screen] " + screen.getTitle().getString() + " drawn to " + words[1]);
        graphics.shown().forEach(shown -> System.out.println("[screen] " + shown));
    }

    /** The player dies and a new player entity respawns, with what is copied on death. */
    private void respawn(ServerPlayer player) {
        player.closeContainer();
        System.out.println("[server] " + player.getName().getString() + " died");
        // The same Inventory object goes to the new entity, as if keepInventory were on; by
        // default the game drops a dead player's items.
        ServerPlayer respawned = new ServerPlayer(player.getName().getString(), player.getUUID(), server.overworld,
                player.getInventory(), player.client());
        player.attachments().forEach((type, value) -> {
            if (type.copyOnDeath()) {
                respawned.attachments().put(type, value);
            }
        });
        server.getPlayers().set(server.getPlayers().indexOf(player), respawned);
        client.player = new LocalPlayer(player.getName().getString(), player.getUUID(), clientLevel, player.getInventory());
        System.out.println("[server] " + player.getName().getString() + " respawned");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
    }

    private void creative() {
        BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> {
            System.out.println("[creative] tab " + id + ": " + tab.getDisplayName().getString() + ", after "
                    + tab.getTabsBefore().stream().map(key -> key.location().toString()).toList()
                    + ", icon " + tab.getIconItem());
            List<ItemStack> items = tab.getDisplayItems();
            for (int i = 0; i < items.size(); i++) {
                System.out.println("[creative] " + (i + 1) + ". " + items.get(i) + " ("
                        + BuiltInRegistries.ITEM.getKey(items.get(i).getItem()) + ")");
            }
        });
    }
}
