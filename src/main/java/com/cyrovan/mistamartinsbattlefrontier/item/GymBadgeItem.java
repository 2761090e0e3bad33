/*
 * Item for a gym badge that stores a gym type and gym number fixed at construction; the badge case
 * menu tells badges apart by registered item, not by these values.
 */
package com.cyrovan.mistamartinsbattlefrontier.item;

import net.minecraft.world.item.Item;

public class GymBadgeItem extends Item {
    private final String gymType;
    private final int gymNumber;

    public GymBadgeItem(Properties properties, String gymType, int gymNumber) {
        super(properties);
        this.gymType = gymType;
        this.gymNumber = gymNumber;
    }

    public String getGymType() {
        return gymType;
    }

    public int getGymNumber() {
        return gymNumber;
    }
}
