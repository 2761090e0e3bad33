package com.cyrovan.mistamartinsbattlefrontier.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * This class handles tracking and storages of a players Battle Frontier Progress.
 */
public class BattleFrontierProgress {
    /**
     * Stored under the codec keys "badgesEarned", "championDefeated" and "started". Missing keys
     * load as 0, false and false, and renaming a key drops the saved value.
     */
    private int badgesEarned;
    private boolean championDefeated;
    private boolean started;

    /**
     * Codec for saving and loading this attachment.
     */
    public static final Codec<BattleFrontierProgress> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("badgesEarned", 0).forGetter(BattleFrontierProgress::getBadgesEarned),
            Codec.BOOL.optionalFieldOf("championDefeated", false).forGetter(BattleFrontierProgress::isChampionDefeated),
            Codec.BOOL.optionalFieldOf("started", false).forGetter(BattleFrontierProgress::hasStarted)
    ).apply(instance, BattleFrontierProgress::new));

    /**
     * Default Constructor
     */
    public BattleFrontierProgress() {
        // The same defaults as the codec and reset().
        this(0, false, false);
    }

    /**
     * Used for initial progress
     *
     * @param badgesEarned The number of badges earned
     * @param championDefeated If the Pokemon champion has been beaten
     * @param started If the user has started their Battle Frontier journey
     */
    public BattleFrontierProgress(int badgesEarned, boolean championDefeated, boolean started) {
        // Stores badgesEarned without clamping, unlike setBadgesEarned. Codec loads come through
        // here as well.
        this.badgesEarned = badgesEarned;
        this.championDefeated = championDefeated;
        this.started = started;
    }

    /**
     * Returns the number of badges earned.
     *
     * @return get the number of badges earned
     */
    public int getBadgesEarned() {
        return badgesEarned;
    }

    /**
     * Used to set the number of badges earned
     *
     * @param badgesEarned The players number of badges earned
     */
    public void setBadgesEarned(int badgesEarned) {
        // Clamped to 0..18, e.g. 20 becomes 18 and -1 becomes 0.
        this.badgesEarned = Math.max(0, Math.min(18, badgesEarned));
    }

    /**
     * Adds one badge, up to a maximum of 18
     */
    public void addBadge() {
        // Does nothing at 18, so repeated calls never go past the cap.
        if (badgesEarned < 18) {
            badgesEarned++;
        }
    }

    /**
     * Returns if the player has 18 badges
     *
     * @return if the player has all 18 badges
     */
    public boolean hasAllBadges() {
        // Uses >=, so an unclamped value above 18 also counts as all badges.
        return badgesEarned >= 18;
    }

    /**
     * Returns if the player has defeated the Pokemon championship
     *
     * @return if the player has defeated the Pokemon Champion
     */
    public boolean isChampionDefeated() {
        return championDefeated;
    }

    /**
     * Sets if the user has beaten the Pokemon Champion
     *
     * @param championDefeated if the player has defeated the Pokemon champion
     */
    public void setChampionDefeated(boolean championDefeated) {
        this.championDefeated = championDefeated;
    }

    /**
     * Returns if the player has started their Battle Frontier Journey
     *
     * @return if the player has started the Battle Frontier Challenge
     */
    public boolean hasStarted() {
        return started;
    }

    /**
     * Sets if the player has started their Battle Frontier Journey
     *
     * @param started if the player has started the Battle Frontier Challenge
     */
    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Resets the Battle Frontier Journey progress back to defaults
     */
    public void reset() {
        // The same values as the default constructor.
        this.badgesEarned = 0;
        this.championDefeated = false;
        this.started = false;
    }
}
