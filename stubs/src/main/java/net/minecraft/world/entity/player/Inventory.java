// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 36 slots (0 to 8 the hotbar), then 4 armour slots and the offhand at 40. */
public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 40;

    private final NonNullList<ItemStack> slots = NonNullList.withSize(41, ItemStack.EMPTY);
    public int selected;

    public static boolean isHotbarSlot(int slot) {
        return slot >= 0 && slot < 9;
    }

    @Override
    public ItemStack getItem(int slot) {
        return slots.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        slots.set(slot, stack);
    }

    /**
     * Merges into stacks of the same item, then fills the first empty slot, hotbar first. The
     * stack shrinks by what went in; returns whether all of it did.
     */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack held = slots.get(i);
            if (!held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
                int moved = Math.min(stack.getCount(), Math.min(held.getMaxStackSize(), getMaxStackSize()) - held.getCount());
                if (moved > 0) {
                    held.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (slots.get(i).isEmpty()) {
                slots.set(i, stack.split(Math.min(stack.getMaxStackSize(), getMaxStackSize())));
            }
        }
        return stack.isEmpty();
    }
}
