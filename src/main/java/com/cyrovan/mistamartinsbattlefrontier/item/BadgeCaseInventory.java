/*
 * Keeps the badge case's 19 slots in step with the case item stack itself: the constructor copies
 * the stack's container component into the handler's slots, and each change reported through
 * onContentsChanged writes all slots back into that component, so the contents travel with the
 * item.
 */
package com.cyrovan.mistamartinsbattlefrontier.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.items.ItemStackHandler;

public class BadgeCaseInventory extends ItemStackHandler {
    public static final int SLOT_COUNT = 19;

    private final ItemStack badgeCaseStack;

    public BadgeCaseInventory(ItemStack badgeCaseStack) {
        super(SLOT_COUNT);
        this.badgeCaseStack = badgeCaseStack;

        ItemContainerContents contents = badgeCaseStack.getOrDefault(
                DataComponents.CONTAINER,
                ItemContainerContents.EMPTY
        );

        contents.copyInto(this.stacks);
    }

    @Override
    protected void onContentsChanged(int slot) {
        super.onContentsChanged(slot);

        badgeCaseStack.set(
                DataComponents.CONTAINER,
                ItemContainerContents.fromItems(this.stacks)
        );
    }
}
