package com.cyrovan.mistamartinsbattlefrontier;

import com.cyrovan.mistamartinsbattlefrontier.client.BadgeCaseScreen;
import com.cyrovan.mistamartinsbattlefrontier.menu.ModMenus;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = MistaMartinsBattleFrontier.MODID, dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = MistaMartinsBattleFrontier.MODID, value = Dist.CLIENT)
public class MistaMartinsBattleFrontierClient {
    /**
     * Because of dist = Dist.CLIENT, this is built only on the physical client, alongside the
     * common entry point.
     */
    public MistaMartinsBattleFrontierClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        // Do not forget to add translations for your config options to the en_us.json file.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Some client setup code
        MistaMartinsBattleFrontier.LOGGER.info("HELLO FROM CLIENT SETUP");
        // getUser() is client-only, so this call belongs here and not in the common class.
        MistaMartinsBattleFrontier.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // This binds the menu type to its screen.
        event.register(ModMenus.BADGE_CASE_MENU.get(), (menu, inventory, title) -> {
            return new BadgeCaseScreen(menu, inventory, title);
        });
    }
}
