/*
 * Container menu for the badge case: 19 badge slots, each accepting one specific badge item and
 * holding at most one, followed by the player's 27 main-inventory slots and 9 hotbar slots. On the
 * server it is built around the held case stack, so badge slot edits go through BadgeCaseInventory
 * into that stack; the client-side constructor uses a blank 19-slot handler that the server's slot
 * sync fills. On the server the open case stack is guarded: it cannot be picked up or number-key
 * swapped, and the menu closes once the player stops holding it. Shift-clicks send badges to their
 * own slot and move other items between main inventory and hotbar.
 */
package com.cyrovan.mistamartinsbattlefrontier.menu;

import com.cyrovan.mistamartinsbattlefrontier.MistaMartinsBattleFrontier;
import com.cyrovan.mistamartinsbattlefrontier.item.BadgeCaseInventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class BadgeCaseMenu extends AbstractContainerMenu {
    /**
     * Backs menu slots 0 to 18 with matching handler indices: a BadgeCaseInventory on the server,
     * a blank ItemStackHandler on the client.
     */
    private final IItemHandler badgeInventory;

    /**
     * The exact case stack this menu was opened from, set only by the ItemStack constructor after
     * the delegated constructor returns. It stays null in the client-side menu, where the pickup
     * and swap guards never match and stillValid always returns true.
     */
    private ItemStack badgeCaseStack;

    /**
     * The badge handler needs at least this many slots because indices 0 to 18 are added below;
     * BadgeCaseInventory.SLOT_COUNT is also 19.
     */
    public static final int BADGE_SLOT_COUNT = 19;
    public static final int FIRST_BADGE_SLOT = 0;
    public static final int LAST_BADGE_SLOT = 18;

    /**
     * Menu index ranges, end exclusive: main inventory 19 to 45 (19 + 27 = 46), hotbar 46 to 54
     * (46 + 9 = 55). They hold only because the constructor adds badge slots, then main inventory,
     * then hotbar, in that order.
     */
    public static final int FIRST_PLAYER_SLOT = BADGE_SLOT_COUNT;
    public static final int PLAYER_INVENTORY_START = BADGE_SLOT_COUNT;
    public static final int PLAYER_INVENTORY_END = BADGE_SLOT_COUNT + 27;
    public static final int HOTBAR_START = PLAYER_INVENTORY_END;
    public static final int HOTBAR_END = HOTBAR_START + 9;

    public static final int GUI_WIDTH = 360;
    public static final int GUI_HEIGHT = 270;

    /**
     * Player grid origin and 20-pixel pitch: columns sit at x = 92 + 20 * column, so column 8
     * lands at 252, and the main rows at y = 24, 44 and 64.
     */
    public static final int INVENTORY_X = 92;
    public static final int INVENTORY_Y = 24;
    public static final int INVENTORY_X_SPACING = 20;
    public static final int INVENTORY_Y_SPACING = 20;

    /**
     * Top and bottom rows place badge i at x = 77 + 38 * i, so the sixth badge (i = 5) sits at
     * 267.
     */
    public static final int BADGE_HORIZONTAL_SPACING = 38;

    // Top side: six per row.
    public static final int TOP_START_X = 77;
    public static final int TOP_Y = 154;

    // Bottom side: six per row.
    public static final int BOTTOM_START_X = 77;
    public static final int BOTTOM_Y = 224;

    // Left side: one top, one middle, one bottom.
    public static final int LEFT_TOP_X = 46;
    public static final int LEFT_MIDDLE_X = 28;
    public static final int LEFT_BOTTOM_X = 46;

    // Right side: one top, one middle, one bottom.
    public static final int RIGHT_TOP_X = 298;
    public static final int RIGHT_MIDDLE_X = 316;
    public static final int RIGHT_BOTTOM_X = 298;

    public static final int SIDE_TOP_Y = 162;
    public static final int SIDE_MIDDLE_Y = 189;
    public static final int SIDE_BOTTOM_Y = 216;

    /**
     * 172 is the midpoint of each pair of side columns (46 and 298, 28 and 316) and of the top and
     * bottom rows, which run from 77 to 267, so the emblem is centered horizontally.
     */
    public static final int CHAMPION_X = 172;
    public static final int CHAMPION_Y = 188;

    /**
     * Client-side constructor, reached through the menu type registered in ModMenus. The extra
     * data is not read; the blank 19-slot handler is filled by the server's slot sync, and
     * badgeCaseStack stays null.
     */
    public BadgeCaseMenu(
            final int containerId,
            final Inventory playerInventory,
            final FriendlyByteBuf extraData
    ) {
        this(containerId, playerInventory, new ItemStackHandler(BADGE_SLOT_COUNT));
    }

    /**
     * Server-side constructor used by BadgeCaseItem. The assignment has to follow the this(...)
     * call, so badgeCaseStack is still null while slots are built; the slot code reads it only
     * later, on clicks and validity checks.
     */
    public BadgeCaseMenu(
            final int containerId,
            final Inventory playerInventory,
            final ItemStack badgeCaseStack
    ) {
        this(containerId, playerInventory, new BadgeCaseInventory(badgeCaseStack));
        this.badgeCaseStack = badgeCaseStack;
    }

    /**
     * Adds all 55 slots; the call order fixes each slot's menu index, which the index constants
     * and quickMoveStack rely on. Badge slot k is added k-th, so its menu index and handler index
     * agree.
     */
    private BadgeCaseMenu(
            final int containerId,
            final Inventory playerInventory,
            final IItemHandler badgeInventory
    ) {
        super(ModMenus.BADGE_CASE_MENU.get(), containerId);
        this.badgeInventory = badgeInventory;

        // Top side: Rock, Bug, Grass, Normal, Poison, Flying.
        addBadgeSlot(0, MistaMartinsBattleFrontier.ROCK_BADGE.get(), TOP_START_X + BADGE_HORIZONTAL_SPACING * 0, TOP_Y);
        addBadgeSlot(1, MistaMartinsBattleFrontier.BUG_BADGE.get(), TOP_START_X + BADGE_HORIZONTAL_SPACING * 1, TOP_Y);
        addBadgeSlot(2, MistaMartinsBattleFrontier.GRASS_BADGE.get(), TOP_START_X + BADGE_HORIZONTAL_SPACING * 2, TOP_Y);
        addBadgeSlot(3, MistaMartinsBattleFrontier.NORMAL_BADGE.get(), TOP_START_X + BADGE_HORIZONTAL_SPACING * 3, TOP_Y);
        addBadgeSlot(4, MistaMartinsBattleFrontier.POISON_BADGE.get(), TOP_START_X + BADGE_HORIZONTAL_SPACING * 4, TOP_Y);
        addBadgeSlot(5, MistaMartinsBattleFrontier.FLYING_BADGE.get(), TOP_START_X + BADGE_HORIZONTAL_SPACING * 5, TOP_Y);

        // Left side: Fighting, Electric, Ground.
        // Middle badge sits further out.
        addBadgeSlot(6, MistaMartinsBattleFrontier.FIGHTING_BADGE.get(), LEFT_TOP_X, SIDE_TOP_Y);
        addBadgeSlot(7, MistaMartinsBattleFrontier.ELECTRIC_BADGE.get(), LEFT_MIDDLE_X, SIDE_MIDDLE_Y);
        addBadgeSlot(8, MistaMartinsBattleFrontier.GROUND_BADGE.get(), LEFT_BOTTOM_X, SIDE_BOTTOM_Y);

        // Right side: Water, Fire, Ice.
        // Middle badge sits further out.
        addBadgeSlot(9, MistaMartinsBattleFrontier.WATER_BADGE.get(), RIGHT_TOP_X, SIDE_TOP_Y);
        addBadgeSlot(10, MistaMartinsBattleFrontier.FIRE_BADGE.get(), RIGHT_MIDDLE_X, SIDE_MIDDLE_Y);
        addBadgeSlot(11, MistaMartinsBattleFrontier.ICE_BADGE.get(), RIGHT_BOTTOM_X, SIDE_BOTTOM_Y);

        // Bottom side: Psychic, Ghost, Dark, Steel, Fairy, Dragon.
        addBadgeSlot(12, MistaMartinsBattleFrontier.PSYCHIC_BADGE.get(), BOTTOM_START_X + BADGE_HORIZONTAL_SPACING * 0, BOTTOM_Y);
        addBadgeSlot(13, MistaMartinsBattleFrontier.GHOST_BADGE.get(), BOTTOM_START_X + BADGE_HORIZONTAL_SPACING * 1, BOTTOM_Y);
        addBadgeSlot(14, MistaMartinsBattleFrontier.DARK_BADGE.get(), BOTTOM_START_X + BADGE_HORIZONTAL_SPACING * 2, BOTTOM_Y);
        addBadgeSlot(15, MistaMartinsBattleFrontier.STEEL_BADGE.get(), BOTTOM_START_X + BADGE_HORIZONTAL_SPACING * 3, BOTTOM_Y);
        addBadgeSlot(16, MistaMartinsBattleFrontier.FAIRY_BADGE.get(), BOTTOM_START_X + BADGE_HORIZONTAL_SPACING * 4, BOTTOM_Y);
        addBadgeSlot(17, MistaMartinsBattleFrontier.DRAGON_BADGE.get(), BOTTOM_START_X + BADGE_HORIZONTAL_SPACING * 5, BOTTOM_Y);

        // Champion emblem: isolated center slot.
        addBadgeSlot(18, MistaMartinsBattleFrontier.CHAMPION_EMBLEM.get(), CHAMPION_X, CHAMPION_Y);

        // Main rows use player inventory indices 9 to 35 (column + row * 9 + 9); row 2, column 8
        // gives index 35 at x 252, y 64.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addPlayerSlot(
                        playerInventory,
                        column + row * 9 + 9,
                        INVENTORY_X + column * INVENTORY_X_SPACING,
                        INVENTORY_Y + row * INVENTORY_Y_SPACING
                );
            }
        }

        // The hotbar row sits one pitch below the third main row: 24 + 3 * 20 = 84.
        int hotbarY = INVENTORY_Y + 3 * INVENTORY_Y_SPACING;

        // The hotbar uses player inventory indices 0 to 8, the same range a number-key swap button
        // is checked against in clicked.
        for (int column = 0; column < 9; column++) {
            addPlayerSlot(
                    playerInventory,
                    column,
                    INVENTORY_X + column * INVENTORY_X_SPACING,
                    hotbarY
            );
        }
    }

    /**
     * Player slot that refuses pickup while it holds the open case stack, so the case cannot be
     * lifted out of the hand that keeps the menu valid.
     */
    private void addPlayerSlot(final Inventory playerInventory, final int index, final int x, final int y) {
        this.addSlot(new Slot(playerInventory, index, x, y) {
            @Override
            public boolean mayPickup(final Player player) {
                return !isOpenBadgeCase(this.getItem()) && super.mayPickup(player);
            }
        });
    }

    /**
     * Compares by reference, so only the stack the menu was opened from matches; another case with
     * identical contents can still be moved. Always false on the client, where badgeCaseStack is
     * null.
     */
    private boolean isOpenBadgeCase(final ItemStack stack) {
        return this.badgeCaseStack != null && stack == this.badgeCaseStack;
    }

    @Override
    public void clicked(final int slotId, final int button, final ClickType clickType, final Player player) {
        // A number-key swap uses button as the hotbar index, or 40 for the offhand. It is blocked
        // when that slot holds the open case, because mayPickup is only checked on the clicked
        // slot. Any other button is left to the base class, which ignores it.
        if (clickType == ClickType.SWAP
                && (Inventory.isHotbarSlot(button) || button == Inventory.SLOT_OFFHAND)
                && isOpenBadgeCase(player.getInventory().getItem(button))) {
            // Returning without calling the base class leaves both slots untouched.
            return;
        }

        super.clicked(slotId, button, clickType, player);
    }

    /**
     * Badge slot that accepts only its one item and holds at most one, so placing a stack of 3
     * matching badges puts 1 in and leaves 2 with the player.
     */
    private void addBadgeSlot(final int index, final Item allowedItem, final int x, final int y) {
        this.addSlot(new SlotItemHandler(this.badgeInventory, index, x, y) {
            @Override
            public boolean mayPlace(final ItemStack stack) {
                return stack.is(allowedItem);
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });
    }

    /**
     * On the client the menu is never closed from here. On the server it stays open only while the
     * exact case stack is non-empty and held in the main hand or off hand; dropping it, moving it
     * out of a hand or using up the stack closes the menu.
     */
    @Override
    public boolean stillValid(final Player player) {
        if (this.badgeCaseStack == null) {
            return true;
        }

        return !this.badgeCaseStack.isEmpty()
                && (player.getMainHandItem() == this.badgeCaseStack
                || player.getOffhandItem() == this.badgeCaseStack);
    }

    /**
     * Shift-click handler. It returns a copy of the source stack as it was before the move when
     * something moved, and EMPTY when nothing did; the base class keeps calling it while the
     * result is non-empty and matches the slot's item, so EMPTY is what ends that loop.
     */
    @Override
    public ItemStack quickMoveStack(final Player player, final int index) {
        if (index < 0 || index >= slots.size()) {
            return ItemStack.EMPTY;
        }

        final Slot sourceSlot = slots.get(index);

        if (sourceSlot == null || !sourceSlot.hasItem()) {
            return ItemStack.EMPTY;
        }

        final ItemStack sourceStack = sourceSlot.getItem();
        final ItemStack originalStack = sourceStack.copy();

        // Badge slots empty into any player slot, scanning from slot 54 backwards, so among empty
        // slots the hotbar is tried before the main inventory.
        if (index >= FIRST_BADGE_SLOT && index <= LAST_BADGE_SLOT) {
            if (!this.moveItemStackTo(sourceStack, FIRST_PLAYER_SLOT, HOTBAR_END, true)) {
                return ItemStack.EMPTY;
            }
        } else {
            // Check the item type before moving, since a moved stack is left empty.
            if (isBadgeOrChampion(sourceStack)) {
                // A badge goes only to its own slot; if that slot is full nothing moves and no
                // hotbar or inventory fallback is tried.
                if (!moveBadgeToCorrectSlot(sourceStack)) {
                    return ItemStack.EMPTY;
                }
            } else if (index >= PLAYER_INVENTORY_START && index < PLAYER_INVENTORY_END) {
                if (!this.moveItemStackTo(sourceStack, HOTBAR_START, HOTBAR_END, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (index >= HOTBAR_START && index < HOTBAR_END) {
                if (!this.moveItemStackTo(sourceStack, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, false)) {
                    return ItemStack.EMPTY;
                }
            } else {
                return ItemStack.EMPTY;
            }
        }

        // An emptied source is cleared via set, which for a badge slot goes through the handler,
        // so BadgeCaseInventory rewrites the case's component.
        if (sourceStack.isEmpty()) {
            sourceSlot.set(ItemStack.EMPTY);
        } else {
            sourceSlot.setChanged();
        }

        // No count change means nothing moved, so EMPTY is returned to stop the repeat loop.
        if (sourceStack.getCount() == originalStack.getCount()) {
            return ItemStack.EMPTY;
        }

        // Lets the source slot run its pickup handling for the moved items, as a manual take
        // would.
        sourceSlot.onTake(player, sourceStack);

        return originalStack;
    }

    /**
     * Sends a badge to the slot index it was given in the constructor; for example FIRE_BADGE goes
     * to 10, the right-side middle slot. The mapping must follow the addBadgeSlot order, and any
     * other item returns false.
     */
    private boolean moveBadgeToCorrectSlot(final ItemStack stack) {
        if (stack.is(MistaMartinsBattleFrontier.ROCK_BADGE.get())) {
            return moveToBadgeSlot(stack, 0);
        } else if (stack.is(MistaMartinsBattleFrontier.BUG_BADGE.get())) {
            return moveToBadgeSlot(stack, 1);
        } else if (stack.is(MistaMartinsBattleFrontier.GRASS_BADGE.get())) {
            return moveToBadgeSlot(stack, 2);
        } else if (stack.is(MistaMartinsBattleFrontier.NORMAL_BADGE.get())) {
            return moveToBadgeSlot(stack, 3);
        } else if (stack.is(MistaMartinsBattleFrontier.POISON_BADGE.get())) {
            return moveToBadgeSlot(stack, 4);
        } else if (stack.is(MistaMartinsBattleFrontier.FLYING_BADGE.get())) {
            return moveToBadgeSlot(stack, 5);
        } else if (stack.is(MistaMartinsBattleFrontier.FIGHTING_BADGE.get())) {
            return moveToBadgeSlot(stack, 6);
        } else if (stack.is(MistaMartinsBattleFrontier.ELECTRIC_BADGE.get())) {
            return moveToBadgeSlot(stack, 7);
        } else if (stack.is(MistaMartinsBattleFrontier.GROUND_BADGE.get())) {
            return moveToBadgeSlot(stack, 8);
        } else if (stack.is(MistaMartinsBattleFrontier.WATER_BADGE.get())) {
            return moveToBadgeSlot(stack, 9);
        } else if (stack.is(MistaMartinsBattleFrontier.FIRE_BADGE.get())) {
            return moveToBadgeSlot(stack, 10);
        } else if (stack.is(MistaMartinsBattleFrontier.ICE_BADGE.get())) {
            return moveToBadgeSlot(stack, 11);
        } else if (stack.is(MistaMartinsBattleFrontier.PSYCHIC_BADGE.get())) {
            return moveToBadgeSlot(stack, 12);
        } else if (stack.is(MistaMartinsBattleFrontier.GHOST_BADGE.get())) {
            return moveToBadgeSlot(stack, 13);
        } else if (stack.is(MistaMartinsBattleFrontier.DARK_BADGE.get())) {
            return moveToBadgeSlot(stack, 14);
        } else if (stack.is(MistaMartinsBattleFrontier.STEEL_BADGE.get())) {
            return moveToBadgeSlot(stack, 15);
        } else if (stack.is(MistaMartinsBattleFrontier.FAIRY_BADGE.get())) {
            return moveToBadgeSlot(stack, 16);
        } else if (stack.is(MistaMartinsBattleFrontier.DRAGON_BADGE.get())) {
            return moveToBadgeSlot(stack, 17);
        } else if (stack.is(MistaMartinsBattleFrontier.CHAMPION_EMBLEM.get())) {
            return moveToBadgeSlot(stack, 18);
        }

        return false;
    }

    /**
     * Tries one badge slot; the menu index doubles as the handler index because badge slots come
     * first. An occupied slot is rejected outright since it already holds its one allowed badge.
     * From a source of 3 matching badges the move takes 1; the next repeat call finds the slot
     * full and returns false, ending the loop.
     */
    private boolean moveToBadgeSlot(final ItemStack stack, final int slotIndex) {
        final Slot targetSlot = slots.get(slotIndex);

        if (!targetSlot.mayPlace(stack)) {
            return false;
        }

        if (targetSlot.hasItem()) {
            return false;
        }

        return this.moveItemStackTo(stack, slotIndex, slotIndex + 1, false);
    }

    /**
     * Lists the same 19 items that moveBadgeToCorrectSlot maps; an item listed here but not there
     * would be routed there and then fail to move.
     */
    private boolean isBadgeOrChampion(final ItemStack stack) {
        return stack.is(MistaMartinsBattleFrontier.ROCK_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.BUG_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.GRASS_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.NORMAL_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.POISON_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.FLYING_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.FIGHTING_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.ELECTRIC_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.GROUND_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.WATER_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.FIRE_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.ICE_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.PSYCHIC_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.GHOST_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.DARK_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.STEEL_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.FAIRY_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.DRAGON_BADGE.get())
                || stack.is(MistaMartinsBattleFrontier.CHAMPION_EMBLEM.get());
    }
}
