/*
 * Entry point that sets up the mod's content and wiring when the loader constructs it. It declares
 * deferred registers for items and a creative tab. These are filled with a badge case, a trainer
 * card, eighteen gym badges and a champion emblem. The constructor binds those registers, plus
 * attachment and menu registers from other classes, to the mod event bus. It also subscribes
 * networking, command and player-progress handlers and registers a common config spec. The
 * DeferredItem fields hold no item until registration runs, so their get() calls sit inside
 * suppliers that execute later.
 */
package com.cyrovan.mistamartinsbattlefrontier;

import com.mojang.logging.LogUtils;
import com.cyrovan.mistamartinsbattlefrontier.command.BattleFrontierCommands;
import com.cyrovan.mistamartinsbattlefrontier.data.ModAttachments;
import com.cyrovan.mistamartinsbattlefrontier.event.PlayerProgressEvents;
import com.cyrovan.mistamartinsbattlefrontier.item.BadgeCaseItem;
import com.cyrovan.mistamartinsbattlefrontier.item.GymBadgeItem;
import com.cyrovan.mistamartinsbattlefrontier.item.TrainerCardItem;
import com.cyrovan.mistamartinsbattlefrontier.menu.ModMenus;
import com.cyrovan.mistamartinsbattlefrontier.network.ModNetworking;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * The loader finds this class through the annotation and calls its constructor with the mod event
 * bus and container. The id comes from MODID, so it always matches the namespace the registers
 * use.
 */
@Mod(MistaMartinsBattleFrontier.MODID)
public class MistaMartinsBattleFrontier {
    /**
     * Every register below is created with this id, so a name like "rock_badge" is stored under
     * this namespace.
     */
    public static final String MODID = "mistamartinsbattlefrontier";
    /**
     * Shared logger, also used by the client-side entry class.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    // Registries
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    /**
     * The supplier is only invoked when the item registry is populated, and stacksTo(1) keeps
     * every stack to a single item.
     */
    public static final DeferredItem<BadgeCaseItem> BADGE_CASE = ITEMS.register("badge_case",
            () -> new BadgeCaseItem(new Item.Properties().stacksTo(1)));
    /**
     * Registered the same way as the badge case: one per stack, built lazily by its supplier.
     */
    public static final DeferredItem<TrainerCardItem> TRAINER_CARD = ITEMS.register("trainer_card",
    () -> new TrainerCardItem(new Item.Properties().stacksTo(1)));

    // Gym badges (18 types)
    public static final DeferredItem<GymBadgeItem> ROCK_BADGE = ITEMS.register("rock_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Rock", 1));
    /**
     * Each badge repeats the ROCK_BADGE pattern with a type label and the next integer, so the
     * integers run 1 to 18 with no gaps or repeats. A new badge needs both a register call here
     * and an output.accept call in the tab, or it will not be listed there.
     */
    public static final DeferredItem<GymBadgeItem> BUG_BADGE = ITEMS.register("bug_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Bug", 2));
    public static final DeferredItem<GymBadgeItem> GRASS_BADGE = ITEMS.register("grass_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Grass", 3));
    public static final DeferredItem<GymBadgeItem> NORMAL_BADGE = ITEMS.register("normal_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Normal", 4));
    public static final DeferredItem<GymBadgeItem> POISON_BADGE = ITEMS.register("poison_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Poison", 5));
    public static final DeferredItem<GymBadgeItem> FLYING_BADGE = ITEMS.register("flying_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Flying", 6));
    public static final DeferredItem<GymBadgeItem> FIGHTING_BADGE = ITEMS.register("fighting_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Fighting", 7));
    public static final DeferredItem<GymBadgeItem> ELECTRIC_BADGE = ITEMS.register("electric_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Electric", 8));
    public static final DeferredItem<GymBadgeItem> GROUND_BADGE = ITEMS.register("ground_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Ground", 9));
    public static final DeferredItem<GymBadgeItem> WATER_BADGE = ITEMS.register("water_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Water", 10));
    public static final DeferredItem<GymBadgeItem> FIRE_BADGE = ITEMS.register("fire_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Fire", 11));
    public static final DeferredItem<GymBadgeItem> ICE_BADGE = ITEMS.register("ice_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Ice", 12));
    public static final DeferredItem<GymBadgeItem> PSYCHIC_BADGE = ITEMS.register("psychic_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Psychic", 13));
    public static final DeferredItem<GymBadgeItem> GHOST_BADGE = ITEMS.register("ghost_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Ghost", 14));
    public static final DeferredItem<GymBadgeItem> DARK_BADGE = ITEMS.register("dark_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Dark", 15));
    public static final DeferredItem<GymBadgeItem> STEEL_BADGE = ITEMS.register("steel_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Steel", 16));
    public static final DeferredItem<GymBadgeItem> FAIRY_BADGE = ITEMS.register("fairy_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Fairy", 17));
    /**
     * Last badge, carrying the integer 18.
     */
    public static final DeferredItem<GymBadgeItem> DRAGON_BADGE = ITEMS.register("dragon_badge",
        () -> new GymBadgeItem(new Item.Properties().stacksTo(1), "Dragon", 18));

    // Champion Emblem
    public static final DeferredItem<Item> CHAMPION_EMBLEM = ITEMS.register("champion_emblem",
        () -> new Item(new Item.Properties().stacksTo(1)));
    
    // Custom creative tabs
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = 
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    
    /**
     * The icon and displayItems lambdas run when the tab's contents are built, after item
     * registration, so each get() resolves to a registered item. withTabsBefore(COMBAT) places
     * this tab after the combat tab.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BATTLE_FRONTIER_TAB = 
            CREATIVE_MODE_TABS.register("battle_frontier_tab", () -> CreativeModeTab.builder()
                    .title(Component.literal("MistaMartin's Battle Frontier"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> BADGE_CASE.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Entries appear in the tab in the order they are accepted, so the case
                        // and card come first.
                        output.accept(BADGE_CASE.get());
                        output.accept(TRAINER_CARD.get());
                        
                        // Gym badges in order
                        output.accept(ROCK_BADGE.get());
                        // The badges follow in the same order as their 1 to 18 numbering.
                        output.accept(BUG_BADGE.get());
                        output.accept(GRASS_BADGE.get());
                        output.accept(NORMAL_BADGE.get());
                        output.accept(POISON_BADGE.get());
                        output.accept(FLYING_BADGE.get());
                        output.accept(FIGHTING_BADGE.get());
                        output.accept(ELECTRIC_BADGE.get());
                        output.accept(GROUND_BADGE.get());
                        output.accept(WATER_BADGE.get());
                        output.accept(FIRE_BADGE.get());
                        output.accept(ICE_BADGE.get());
                        output.accept(PSYCHIC_BADGE.get());
                        output.accept(GHOST_BADGE.get());
                        output.accept(DARK_BADGE.get());
                        output.accept(STEEL_BADGE.get());
                        output.accept(FAIRY_BADGE.get());
                        output.accept(DRAGON_BADGE.get());
                        // The emblem is a plain Item with no custom behaviour and is listed last.
                        output.accept(CHAMPION_EMBLEM.get());
                    }).build());

    /**
     * Each DeferredRegister must be bound to the mod bus here, during construction and before
     * registry events fire. An unbound register never fills its holders, and their get() would
     * then fail.
     */
    public MistaMartinsBattleFrontier(IEventBus modEventBus, ModContainer modContainer) {
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        ModAttachments.ATTACHMENT_TYPES.register(modEventBus);
        ModMenus.MENUS.register(modEventBus);
        // Registering a class, not an instance, subscribes its static @SubscribeEvent methods on
        // the mod bus.
        modEventBus.register(ModNetworking.class);
        // Register command handler
        NeoForge.EVENT_BUS.register(BattleFrontierCommands.class);
        // These two handler classes go on the game bus instead, which carries in-game events
        // rather than mod lifecycle events.
        NeoForge.EVENT_BUS.register(PlayerProgressEvents.class);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // Logged once, after all registration calls above have been made.
        LOGGER.info("MistaMartin's Battle Frontier loaded!");
    }
}
