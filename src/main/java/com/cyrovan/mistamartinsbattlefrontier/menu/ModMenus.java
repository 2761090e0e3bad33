/*
 * Registers the mod's menu types through a deferred register in the mod's namespace. The badge
 * case type is built with IMenuTypeExtension, so client menus come from BadgeCaseMenu's
 * FriendlyByteBuf constructor; BADGE_CASE_MENU.get() works only after MENUS has been registered
 * and the registry filled.
 */
package com.cyrovan.mistamartinsbattlefrontier.menu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "mistamartinsbattlefrontier");

    public static final DeferredHolder<MenuType<?>, MenuType<BadgeCaseMenu>> BADGE_CASE_MENU =
            MENUS.register(
                    "badge_case",
                    () -> IMenuTypeExtension.create(BadgeCaseMenu::new)
            );

    private ModMenus() {
    }
}
