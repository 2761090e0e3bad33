// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    /** A click on a slot: button 0 left, 1 right for PICKUP; the hotbar index (40 offhand) for SWAP. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (slotId < 0 || slotId >= slots.size()) {
            return;
        }
        Slot slot = slots.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            if (slot.mayPickup(player)) {
                // Repeated while it moves something and the same item is left in the slot.
                ItemStack moved = quickMoveStack(player, slotId);
                while (!moved.isEmpty() && ItemStack.isSameItemSameComponents(slot.getItem(), moved)) {
                    moved = quickMoveStack(player, slotId);
                }
            }
        } else if (clickType == ClickType.SWAP) {
            // Any button but a hotbar index or the offhand is ignored.
            if (Inventory.isHotbarSlot(button) || button == Inventory.SLOT_OFFHAND) {
                swap(slot, player.getInventory(), button, player);
            }
        } else {
            pickup(slot, button, player);
        }
    }

    private void pickup(Slot slot, int button, Player player) {
        ItemStack held = slot.getItem();
        if (carried.isEmpty()) {
            if (!held.isEmpty() && slot.mayPickup(player)) {
                carried = slot.remove(button == 0 ? held.getCount() : (held.getCount() + 1) / 2);
                slot.onTake(player, carried);
            }
        } else if (held.isEmpty() || ItemStack.isSameItemSameComponents(held, carried)) {
            if (slot.mayPlace(carried)) {
                int room = slot.getMaxStackSize(carried) - held.getCount();
                int moved = Math.min(room, button == 0 ? carried.getCount() : 1);
                if (moved > 0) {
                    ItemStack placed = carried.split(moved);
                    slot.set(held.isEmpty() ? placed : held.copyWithCount(held.getCount() + moved));
                }
            }
        } else if (slot.mayPlace(carried) && slot.mayPickup(player) && carried.getCount() <= slot.getMaxStackSize(carried)) {
            ItemStack taken = held;
            slot.set(carried);
            carried = taken;
            slot.onTake(player, taken);
        }
    }

    private void swap(Slot slot, Inventory inventory, int button, Player player) {
        ItemStack fromInventory = inventory.getItem(button);
        ItemStack inSlot = slot.getItem();
        if (fromInventory.isEmpty() && inSlot.isEmpty()) {
            return;
        }
        if (!inSlot.isEmpty() && !slot.mayPickup(player)) {
            return;
        }
        if (!fromInventory.isEmpty() && (!slot.mayPlace(fromInventory)
                || fromInventory.getCount() > slot.getMaxStackSize(fromInventory))) {
            return;
        }
        inventory.setItem(button, inSlot);
        slot.set(fromInventory);
        if (!inSlot.isEmpty()) {
            slot.onTake(player, inSlot);
        }
    }

    /**
     * Moves the stack into slots start (inclusive) to end (exclusive): first onto stacks of the
     * same item, then into empty slots that take it, from the end when reverse is set. The stack
     * shrinks by what moved; returns whether anything did.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (boolean merge : new boolean[] {true, false}) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack held = slot.getItem();
                int limit = slot.getMaxStackSize(stack);
                if (merge && !held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack) && held.getCount() < limit) {
                    int count = Math.min(stack.getCount(), limit - held.getCount());
                    stack.shrink(count);
                    slot.set(held.copyWithCount(held.getCount() + count));
                    moved = true;
                } else if (!merge && held.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(limit));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** On closing, the carried stack goes back to the inventory, or to the ground when full. */
    public void removed(Player player) {
        if (!carried.isEmpty() && !player.getInventory().add(carried) && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.drop(carried, false);
        }
        carried = ItemStack.EMPTY;
    }
}
