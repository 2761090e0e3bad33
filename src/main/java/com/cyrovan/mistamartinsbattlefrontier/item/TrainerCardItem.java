package com.cyrovan.mistamartinsbattlefrontier.item;

import com.cyrovan.mistamartinsbattlefrontier.client.TrainerCardClient;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TrainerCardItem extends Item {
    public TrainerCardItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Only the client opens the card, from the progress last synced to it; the server does
        // nothing. TrainerCardClient is loaded only on this client-side branch.
        if (level.isClientSide()) {
            TrainerCardClient.openTrainerCard();
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
