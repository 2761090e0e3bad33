/*
 * Opens the badge case screen when the item is used. Only the server side acts: it plays a
 * chest-open sound at the player's position and opens a menu whose provider wraps the very stack
 * in the used hand in a BadgeCaseMenu, so edits made in the menu land on that stack.
 */
package com.cyrovan.mistamartinsbattlefrontier.item;

import com.cyrovan.mistamartinsbattlefrontier.menu.BadgeCaseMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BadgeCaseItem extends Item {
    public BadgeCaseItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The client does nothing here but still gets a success result below; its menu arrives
        // through the server's openMenu call.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            // A null player means the sound is sent to every nearby player, the user included.
            level.playSound(
                    null,
                    player.blockPosition(),
                    SoundEvents.CHEST_OPEN,
                    SoundSource.PLAYERS,
                    0.65F,
                    1.05F
            );

            serverPlayer.openMenu(new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    return Component.literal("Master League Badge Case");
                }

                @Override
                public AbstractContainerMenu createMenu(
                        int containerId,
                        Inventory inventory,
                        Player player
                ) {
                    // The held stack itself is passed, not a copy: BadgeCaseMenu checks by
                    // reference that this exact object stays in a hand, so a copy would fail
                    // stillValid at once.
                    return new BadgeCaseMenu(
                            containerId,
                            inventory,
                            stack
                    );
                }
            });
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
