/*
 * Builds the /frontier command tree and runs each subcommand against a per-player progress
 * attachment that holds a started flag, a badge count and a champion flag. Handlers that change
 * progress read the attachment, check it, change it, store it back with setData and call
 * ModNetworking.syncProgress before any item is handed out or any chat, title or sound is sent.
 * The badge count doubles as an index: a count of n means gyms 0 to n-1 are done, and index n
 * names the next gym in GYM_ORDER, BADGE_NAMES and getBadgeItem, which must stay aligned. Items go
 * through giveItemSafely, and handlers return 1 on success or 0 when they refuse.
 */
package com.cyrovan.mistamartinsbattlefrontier.command;

import com.mojang.brigadier.CommandDispatcher;
import com.cyrovan.mistamartinsbattlefrontier.MistaMartinsBattleFrontier;
import com.cyrovan.mistamartinsbattlefrontier.data.BattleFrontierProgress;
import com.cyrovan.mistamartinsbattlefrontier.data.ModAttachments;
import com.cyrovan.mistamartinsbattlefrontier.network.ModNetworking;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * /frontier start <player>
 * /frontier progress
 * /frontier progress <player>
 * /frontier win <player>           (confirm next Gym victory)
 * /frontier award <player>         (alias for win)
 * /frontier revoke <player>
 * /frontier champion <player>
 * /frontier restorecard <player>
 * /frontier restorecase <player>
 * /frontier restoreall <player>
 * /frontier restorebadges <player>
 * /frontier reset <player>
 */
public class BattleFrontierCommands {

    /**
     * Gym types in challenge order, where index i is Gym #(i+1), so "Rock" is Gym #1 and "Dragon"
     * is Gym #18. Its 18 entries match the literal 18 used as the completion limit in the
     * handlers, and index i must name the same gym as BADGE_NAMES[i] and getBadgeItem(i).
     * Reordering one of the three alone would announce one gym while handing out another gym's
     * badge.
     */
    private static final String[] GYM_ORDER = {
            "Rock", "Bug", "Grass", "Normal", "Poison", "Flying",
            "Fighting", "Electric", "Ground", "Water", "Fire", "Ice",
            "Psychic", "Ghost", "Dark", "Steel", "Fairy", "Dragon"
    };

    /**
     * Display names parallel to GYM_ORDER, so BADGE_NAMES[4], "Venom Badge", belongs to
     * GYM_ORDER[4], "Poison", which is Gym #5. These strings are only shown in chat and titles;
     * the item actually given comes from getBadgeItem with the same index.
     */
    private static final String[] BADGE_NAMES = {
            "Monolith Badge",
            "Swarm Badge",
            "Canopy Badge",
            "Instinct Badge",
            "Venom Badge",
            "Gale Badge",
            "Grit Badge",
            "Arc Badge",
            "Tremor Badge",
            "Riptide Badge",
            "Scorch Badge",
            "Subzero Badge",
            "Oracle Badge",
            "Specter Badge",
            "Eclipse Badge",
            "Crucible Badge",
            "Fable Badge",
            "Scale Badge"
    };

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The root literal has no permission check, so access is decided per branch: every branch
        // except bare "progress" requires permission level 2, the operator level used for
        // game-master commands. A player without it can only view their own progress.
        dispatcher.register(
                Commands.literal("frontier")

                        // /frontier start <player>
                        .then(Commands.literal("start")
                                .requires(source -> source.hasPermission(2))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(context -> {
                                            // Resolves the selector to a single online player;
                                            // Brigadier aborts with a command error before the
                                            // handler runs if none matches, so handlers always
                                            // receive a resolved target.
                                            ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                            // The handler's 1 or 0 becomes the command result,
                                            // which is what command blocks and other callers see.
                                            return startFrontier(context.getSource(), target);
                                        })
                                )
                        )

                        // /frontier progress
                        // /frontier progress <player>
                        .then(Commands.literal("progress")
                                .executes(context -> {
                                    // The bare form reports on the caller; getPlayerOrException
                                    // throws when the source is not a player, such as the server
                                    // console, so a non-player source has to use the argument
                                    // form.
                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                    showProgress(context.getSource(), player);
                                    // showProgress returns nothing and has no refusal path, so
                                    // this branch always reports success, even for a player who
                                    // has not started.
                                    return 1;
                                })
                                .then(Commands.argument("player", EntityArgument.player())
                                        .requires(source -> source.hasPermission(2))
                                        .executes(context -> {
                                            // Viewing someone else's progress goes through this
                                            // permission-gated node, although the output is built
                                            // by the same method as the bare form.
                                            ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                            showProgress(context.getSource(), target);
                                            return 1;
                                        })
                                )
                        )

                        // /frontier win <player>
                        // Confirms the player's next Gym victory.
                        .then(Commands.literal("win")
                                .requires(source -> source.hasPermission(2))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                            // Both "win" and "award" reach this same method, so
                                            // any change to how a victory is confirmed applies to
                                            // both spellings.
                                            return confirmGymWin(context.getSource(), target);
                                        })
                                )
                        )

                        // /frontier award <player>
                        // Same as /frontier win.
                        .then(Commands.literal("award")
                                .requires(source -> source.hasPermission(2))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                            return confirmGymWin(context.getSource(), target);
                                        })
                                )
                        )

                        // /frontier revoke <player>
                        // Removes latest data completion, not the physical badge.
                        .then(Commands.literal("revoke")
                                .requires(source -> source.hasPermission(2))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                            // Only the stored count and champion flag change here;
                                            // the badge item in the player's inventory is left
                                            // alone.
                                            return revokeLastWin(context.getSource(), target);
                                        })
                                )
                        )

                        // /frontier champion <player>
                        .then(Commands.literal("champion")
                                .requires(source -> source.hasPermission(2))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                            // The champion is only confirmed after all gym badges
                                            // are recorded; see the checks in awardChampion.
                                            return awardChampion(context.getSource(), target);
                                        })
                                )
                        )

                        // /frontier restorecard <player>
                        .then(Commands.literal("restorecard")
                                .requires(source -> source.hasPermission(2))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                            // Gives a card without touching progress, for a player
                                            // who lost theirs.
                                            return restoreTrainerCard(context.getSource(), target);
                                        })
                                )
                        )

                        // /frontier restorecase <player>
                        .then(Commands.literal("restorecase")
                                .requires(source -> source.hasPermission(2))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                            return restoreBadgeCase(context.getSource(), target);
                                        })
                                )
                        )

                        // /frontier restoreall <player>
                        .then(Commands.literal("restoreall")
                                .requires(source -> source.hasPermission(2))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                            // Gives both the card and the case in one call, under
                                            // the same started check as the single restores.
                                            return restoreFrontierItems(context.getSource(), target);
                                        })
                                )
                        )

                        // /frontier restorebadges <player>
                        .then(Commands.literal("restorebadges")
                                .requires(source -> source.hasPermission(2))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                            // Hands out badge items for the stored count and the
                                            // emblem if earned, without changing progress.
                                            return restoreEarnedBadges(context.getSource(), target);
                                        })
                                )
                        )

                        // /frontier reset <player>
                        .then(Commands.literal("reset")
                                .requires(source -> source.hasPermission(2))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                            // resetFrontier has no started check, so this branch
                                            // works on any target.
                                            return resetFrontier(context.getSource(), target);
                                        })
                                )
                        )
        );
    }

    // =========================================================
    // START
    // =========================================================

    private static int startFrontier(CommandSourceStack source, ServerPlayer target) {
        // getData returns this player's attachment; every handler fetches it fresh at the start
        // instead of keeping it, so each command sees the latest stored state.
        BattleFrontierProgress progress = target.getData(ModAttachments.PROGRESS);

        // A started player is refused first; the next check catches a player who is not started
        // but still has a badge count above zero or the champion flag set.
        if (progress.hasStarted()) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has already started the Battle Frontier."
            ));
            source.sendFailure(Component.literal(
                    "Use /frontier progress " + target.getName().getString() + " to check their progress."
            ));
            return 0;
        }

        // Starting over that data would carry old wins into a new run, so the command stops and
        // points to reset.
        if (progress.getBadgesEarned() > 0 || progress.isChampionDefeated()) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " already has old Battle Frontier progress."
            ));
            source.sendFailure(Component.literal(
                    "Use /frontier reset " + target.getName().getString() + " first if you want to restart them."
            ));
            return 0;
        }

        // Pins the count at exactly 0 and clears the champion flag before marking the run as
        // started, so a new run always begins from the same state.
        progress.setBadgesEarned(0);
        progress.setChampionDefeated(false);
        progress.setStarted(true);

        // Stored and synced before the items are given, so the saved state is already right even
        // when giveItemSafely has to drop items on the ground.
        target.setData(ModAttachments.PROGRESS, progress);
        ModNetworking.syncProgress(target);

        // Card and case go through giveItemSafely, so with a full inventory they land at the
        // player's feet instead of being lost.
        giveItemSafely(target, new ItemStack(MistaMartinsBattleFrontier.TRAINER_CARD.get()));
        giveItemSafely(target, new ItemStack(MistaMartinsBattleFrontier.BADGE_CASE.get()));

        // The true flag lets this confirmation also reach other operators and the server log,
        // while the welcome text below goes only to the target.
        source.sendSuccess(() -> Component.literal(
                target.getName().getString() + " has officially started MistaMartin's Battle Frontier!"
        ), true);

        target.sendSystemMessage(Component.literal("================================"));
        target.sendSystemMessage(Component.literal("MISTA MARTIN'S BATTLE FRONTIER"));
        target.sendSystemMessage(Component.literal("Your challenge has officially begun!"));
        target.sendSystemMessage(Component.literal("You received:"));
        target.sendSystemMessage(Component.literal("- Battle Frontier Trainer Card"));
        target.sendSystemMessage(Component.literal("- Master League Badge Case"));
        target.sendSystemMessage(Component.literal("FIRST CHALLENGE:"));
        // The first challenge is written out here instead of read from GYM_ORDER[0], so this line
        // has to follow any reordering of the gyms.
        target.sendSystemMessage(Component.literal("Gym #1 - Rock"));
        target.sendSystemMessage(Component.literal("Defeat the Gym Leader to earn your first Badge!"));
        target.sendSystemMessage(Component.literal("================================"));

        return 1;
    }

    // =========================================================
    // GYM WIN / AWARD
    // =========================================================

    private static int confirmGymWin(CommandSourceStack source, ServerPlayer target) {
        BattleFrontierProgress progress = target.getData(ModAttachments.PROGRESS);

        // A win can only be confirmed after start, since the count has no meaning before the run
        // begins.
        if (!progress.hasStarted()) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has not started the Battle Frontier."
            ));
            source.sendFailure(Component.literal(
                    "Use /frontier start " + target.getName().getString() + " first."
            ));
            return 0;
        }

        int currentBadges = progress.getBadgesEarned();

        // Stopping at 18 keeps gymIndex within 0 to 17 for GYM_ORDER, BADGE_NAMES and
        // getBadgeItem; a 19th confirmation is refused instead of indexing past the arrays.
        if (currentBadges >= 18) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has already completed all 18 Gyms."
            ));
            return 0;
        }

        // The current count is the index of the gym just beaten. Example: with 4 badges, gymIndex
        // is 4, the gym is "Poison", gymNumber is 5, the badge name is "Venom Badge" and
        // getBadgeItem(4) returns the poison badge item.
        int gymIndex = currentBadges;
        int gymNumber = gymIndex + 1;
        String gymName = GYM_ORDER[gymIndex];
        // Looked up before addBadge, so the index still points at the gym just beaten and not the
        // next one.
        Item badgeItem = getBadgeItem(gymIndex);

        // The count is raised, stored and synced before the badge item is built and given, the
        // same save-then-give order used by start and champion.
        progress.addBadge();
        target.setData(ModAttachments.PROGRESS, progress);
        ModNetworking.syncProgress(target);

        ItemStack badgeStack = new ItemStack(badgeItem);
        giveItemSafely(target, badgeStack);

        // Read back from the attachment after addBadge; with 4 badges before the win it is 5, and
        // it decides the final-gym branches and the next-challenge lookup below.
        int newTotal = progress.getBadgesEarned();

        // The operator sees, for the example above, "Confirmed <player>'s victory over Gym #5
        // (Poison). Progress: 5/18." and, through the true flag, so do other operators.
        source.sendSuccess(() -> Component.literal(
                "Confirmed " + target.getName().getString() + "'s victory over Gym #" + gymNumber
                        + " (" + gymName + "). Progress: " + newTotal + "/18."
        ), true);

        String badgeName = BADGE_NAMES[gymIndex];

        // Display-only victory effects. Progress and rewards are already saved above.
        target.connection.send(new ClientboundSetTitlesAnimationPacket(10, 70, 20));

        // Title and subtitle depend on whether this was the 18th win; the timing packet sent just
        // before sets 10 ticks of fade-in, 70 shown and 20 of fade-out, about five seconds at 20
        // ticks per second.
        Component victoryTitle;
        Component victorySubtitle;

        if (newTotal >= 18) {
            victoryTitle = Component.literal("★ 18 BADGES EARNED ★")
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD);

            victorySubtitle = Component.literal("THE CHAMPION AWAITS...")
                    .withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD);
        } else {
            victoryTitle = Component.literal("★ GYM VICTORY ★")
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD);

            // For the fifth gym this reads "VENOM BADGE ACQUIRED!".
            victorySubtitle = Component.literal(badgeName.toUpperCase() + " ACQUIRED!")
                    .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD);
        }

        // Title and subtitle go only to this player's connection, unlike the sounds, which are
        // played in the world.
        target.connection.send(new ClientboundSetTitleTextPacket(victoryTitle));
        target.connection.send(new ClientboundSetSubtitleTextPacket(victorySubtitle));

        // With a null player argument the sound is sent to every player near the target's
        // position, not only the target; pitch 1.15 raises the level-up sound slightly.
        target.level().playSound(
                null,
                target.getX(),
                target.getY(),
                target.getZ(),
                SoundEvents.PLAYER_LEVELUP,
                SoundSource.PLAYERS,
                1.0F,
                1.15F
        );

        // The chat summary repeats the victory in text form, so it stays in the chat history after
        // the title has faded.
        target.sendSystemMessage(Component.literal("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"
        ).withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));

        target.sendSystemMessage(Component.literal("        ★ GYM VICTORY ★"
        ).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

        target.sendSystemMessage(Component.empty());

        // gymNumber and gymName still describe the gym just beaten, because both were taken before
        // addBadge.
        target.sendSystemMessage(Component.literal("  Gym ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal("#" + gymNumber + " — " + gymName)
                        .withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD)));

        target.sendSystemMessage(Component.literal("  Badge Acquired: ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal(badgeName)
                        .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)));

        target.sendSystemMessage(Component.literal("  League Progress: ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal(newTotal + " / 18")
                        .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)));

        target.sendSystemMessage(Component.empty());

        // newTotal is now the index of the next gym. Example: after the fifth win it is 5, giving
        // "Flying", "Gale Badge" and Gym #6; at 18 this lookup would run past the arrays, so that
        // case takes the else branch.
        if (newTotal < 18) {
            String nextGym = GYM_ORDER[newTotal];
            String nextBadge = BADGE_NAMES[newTotal];

            target.sendSystemMessage(Component.literal("  NEXT CHALLENGE")
                    .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));

            target.sendSystemMessage(Component.literal("  Gym ")
                    .withStyle(ChatFormatting.GRAY)
                    .append(Component.literal("#" + (newTotal + 1) + " — " + nextGym)
                            .withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)));

            target.sendSystemMessage(Component.literal("  Badge at Stake: ")
                    .withStyle(ChatFormatting.GRAY)
                    .append(Component.literal(nextBadge)
                            .withStyle(ChatFormatting.YELLOW)));
        } else {
            target.sendSystemMessage(Component.literal("       ★ ALL 18 BADGES EARNED ★")
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

            target.sendSystemMessage(Component.literal("        THE CHAMPION AWAITS...")
                    .withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));

            // A second, different sound is added only on the 18th win, on top of the level-up
            // sound played earlier.
            target.level().playSound(
                    null,
                    target.getX(),
                    target.getY(),
                    target.getZ(),
                    SoundEvents.UI_TOAST_CHALLENGE_COMPLETE,
                    SoundSource.PLAYERS,
                    1.0F,
                    1.0F
            );
        }

        target.sendSystemMessage(Component.literal(
                "━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"
        ).withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));

        // Returning 1 tells Brigadier the command succeeded; each refusal above returns 0.
        return 1;
    }

    /**
     * Undoes only the stored record of the newest gym win; the badge item stays with the player,
     * so both the operator and the target are told it has to be returned by hand.
     */
    private static int revokeLastWin(CommandSourceStack source, ServerPlayer target) {
        BattleFrontierProgress progress = target.getData(ModAttachments.PROGRESS);

        if (!progress.hasStarted()) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has not started the Battle Frontier."
            ));
            return 0;
        }

        int currentBadges = progress.getBadgesEarned();

        // A count of zero or less is refused, which keeps revokedGymIndex at 0 or above.
        if (currentBadges <= 0) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has no Gym victories to revoke."
            ));
            return 0;
        }

        // Example: with 3 badges the revoked index is 2, "Grass", reported as Gym #3, and the
        // count drops to 2.
        int revokedGymIndex = currentBadges - 1;
        String revokedGym = GYM_ORDER[revokedGymIndex];

        progress.setBadgesEarned(currentBadges - 1);

        // awardChampion only sets the flag once hasAllBadges holds, so dropping a gym also clears
        // it; confirming the win again does not bring the flag back, and the emblem item is not
        // taken away.
        if (progress.isChampionDefeated()) {
            progress.setChampionDefeated(false);
        }

        target.setData(ModAttachments.PROGRESS, progress);
        ModNetworking.syncProgress(target);

        source.sendSuccess(() -> Component.literal(
                "Revoked " + target.getName().getString() + "'s Gym #" + currentBadges + " (" + revokedGym + ") victory."
        ), true);

        // The false flag keeps this reminder to the issuer only, without broadcasting it.
        source.sendSuccess(() -> Component.literal(
                "Their physical badge was NOT automatically removed."
        ), false);

        target.sendSystemMessage(Component.literal(
                "Your Gym #" + currentBadges + " (" + revokedGym + ") completion has been revoked."
        ));

        target.sendSystemMessage(Component.literal(
                "Please return/remove the corresponding physical badge."
        ));

        return 1;
    }

    // =========================================================
    // CHAMPION
    // =========================================================

    private static int awardChampion(CommandSourceStack source, ServerPlayer target) {
        // Three checks in order, started, all badges, not already champion, and the message names
        // the first one that fails; the badge check relies on hasAllBadges rather than comparing
        // the count to 18 here.
        BattleFrontierProgress progress = target.getData(ModAttachments.PROGRESS);

        if (!progress.hasStarted()) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has not started the Battle Frontier."
            ));
            return 0;
        }

        if (!progress.hasAllBadges()) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " does not have all 18 Gym Badges yet."
            ));
            return 0;
        }

        if (progress.isChampionDefeated()) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has already defeated the Champion."
            ));
            return 0;
        }

        // Only the champion flag changes; the badge count stays as it is, and the change is stored
        // and synced before the emblem is given.
        progress.setChampionDefeated(true);
        target.setData(ModAttachments.PROGRESS, progress);
        ModNetworking.syncProgress(target);

        giveItemSafely(target, new ItemStack(MistaMartinsBattleFrontier.CHAMPION_EMBLEM.get()));

        source.sendSuccess(() -> Component.literal(
                "Confirmed " + target.getName().getString() + "'s Champion victory!"
        ), true);

        // Longer title timing than a gym win: 20 ticks of fade-in, 120 shown and 30 of fade-out,
        // 170 ticks or about 8.5 seconds.
        target.connection.send(new ClientboundSetTitlesAnimationPacket(20, 120, 30));

        target.connection.send(new ClientboundSetTitleTextPacket(
                Component.literal("★ LEAGUE CHAMPION ★")
                        .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)
        ));

        target.connection.send(new ClientboundSetSubtitleTextPacket(
                Component.literal("THE FRONTIER HAS BEEN CONQUERED")
                        .withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD)
        ));

        // Two sounds start in the same tick at lowered pitches of 0.85 and 0.75, and with a null
        // player argument both reach every nearby player.
        target.level().playSound(
                null,
                target.getX(),
                target.getY(),
                target.getZ(),
                SoundEvents.UI_TOAST_CHALLENGE_COMPLETE,
                SoundSource.PLAYERS,
                1.0F,
                0.85F
        );

        target.level().playSound(
                null,
                target.getX(),
                target.getY(),
                target.getZ(),
                SoundEvents.PLAYER_LEVELUP,
                SoundSource.PLAYERS,
                1.0F,
                0.75F
        );

        target.sendSystemMessage(Component.literal("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"
        ).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

        target.sendSystemMessage(Component.literal("      ★ MASTER LEAGUE ★"
        ).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

        target.sendSystemMessage(Component.empty());

        target.sendSystemMessage(Component.literal("            CHAMPION"
        ).withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));

        target.sendSystemMessage(Component.empty());

        target.sendSystemMessage(Component.literal("  All 18 Gym Badges collected."
        ).withStyle(ChatFormatting.YELLOW));

        target.sendSystemMessage(Component.literal("  The Champion has been defeated."
        ).withStyle(ChatFormatting.YELLOW));

        target.sendSystemMessage(Component.literal("  Champion Emblem: ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal("ACQUIRED")
                        .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)));

        target.sendSystemMessage(Component.empty());

        target.sendSystemMessage(Component.literal("  MistaMartin's Battle Frontier"
        ).withStyle(ChatFormatting.RED, ChatFormatting.BOLD));

        target.sendSystemMessage(Component.literal("       LEAGUE CONQUERED"
        ).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

        target.sendSystemMessage(Component.literal("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"
        ).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

        return 1;
    }

    // =========================================================
    // RESET
    // =========================================================

    private static int resetFrontier(CommandSourceStack source, ServerPlayer target) {
        // No started check, so this works on any player and is the step start points to when an
        // old badge count or champion flag blocks a new run.
        BattleFrontierProgress progress = target.getData(ModAttachments.PROGRESS);
        progress.reset();
        // Stored and synced in the same order as in the other handlers that change progress.
        target.setData(ModAttachments.PROGRESS, progress);
        ModNetworking.syncProgress(target);

        source.sendSuccess(() -> Component.literal(
                "Reset Battle Frontier progress for " + target.getName().getString() + "."
        ), true);

        // Items are kept; if start runs again afterwards, it gives a new card and case without
        // looking for these.
        source.sendSuccess(() -> Component.literal(
                "Their physical Trainer Card, Badge Case, and Badges were NOT automatically removed."
        ), false);

        target.sendSystemMessage(Component.literal(
                "Your Battle Frontier challenge has been reset."
        ));

        return 1;
    }

    // =========================================================
    // PROGRESS
    // =========================================================

    private static void showProgress(CommandSourceStack source, ServerPlayer target) {
        // Output goes only to the command source through sendSuccess with false, so an operator
        // checking another player sees it and the target does not; nothing is changed or synced.
        BattleFrontierProgress progress = target.getData(ModAttachments.PROGRESS);
        // Read once into a local so each supplier lambda below can capture it.
        String playerName = target.getName().getString();

        // A player who has not started gets a short card that ends with the start hint, and the
        // method returns before any rank or gym lookup.
        if (!progress.hasStarted()) {
            source.sendSuccess(() -> Component.literal(
                    "━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"
            ).withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);

            source.sendSuccess(() -> Component.literal(
                    "       ★ BATTLE FRONTIER ★"
            ).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD), false);

            source.sendSuccess(() -> Component.empty(), false);

            source.sendSuccess(() -> Component.literal("  Trainer: ")
                    .withStyle(ChatFormatting.GRAY)
                    .append(Component.literal(playerName).withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD)), false);

            source.sendSuccess(() -> Component.literal("  Status: ")
                    .withStyle(ChatFormatting.GRAY)
                    .append(Component.literal("NOT ENROLLED")
                            .withStyle(ChatFormatting.RED, ChatFormatting.BOLD)), false);

            source.sendSuccess(() -> Component.empty(), false);

            source.sendSuccess(() -> Component.literal("  Use /frontier start " + playerName + " to begin.")
                    .withStyle(ChatFormatting.YELLOW), false);

            source.sendSuccess(() -> Component.literal(
                    "━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"
            ).withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);

            return;
        }

        // Example: 7 badges and no champion give the rank "Ace Trainer".
        int badges = progress.getBadgesEarned();
        boolean championDefeated = progress.isChampionDefeated();
        String rank = getTrainerRank(badges, championDefeated);

        source.sendSuccess(() -> Component.literal(
                "━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"
        ).withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);

        source.sendSuccess(() -> Component.literal(
                "       ★ BATTLE FRONTIER ★"
        ).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD), false);

        source.sendSuccess(() -> Component.empty(), false);

        source.sendSuccess(() -> Component.literal("  Trainer: ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal(playerName).withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD)), false);

        // The rank is gold once the champion is beaten and aqua before that.
        source.sendSuccess(() -> Component.literal("  Rank: ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal(rank)
                        .withStyle(championDefeated ? ChatFormatting.GOLD : ChatFormatting.AQUA, ChatFormatting.BOLD)), false);

        source.sendSuccess(() -> Component.literal("  Gym Badges: ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal(badges + " / 18")
                        .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)), false);

        source.sendSuccess(() -> Component.empty(), false);

        if (badges > 0) {
            // Clamps the last index to 17, so a stored count above 18 still names "Dragon" instead
            // of running past the arrays. Example: 7 badges give index 6, "Fighting", "Grit
            // Badge", shown as Gym #7.
            int lastGymIndex = Math.min(badges - 1, GYM_ORDER.length - 1);
            String lastGym = GYM_ORDER[lastGymIndex];
            String lastBadge = BADGE_NAMES[lastGymIndex];

            source.sendSuccess(() -> Component.literal("  LAST VICTORY")
                    .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);

            source.sendSuccess(() -> Component.literal("  Gym ")
                    .withStyle(ChatFormatting.GRAY)
                    .append(Component.literal("#" + (lastGymIndex + 1) + " — " + lastGym)
                            .withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD)), false);

            source.sendSuccess(() -> Component.literal("  Badge Earned: ")
                    .withStyle(ChatFormatting.GRAY)
                    .append(Component.literal(lastBadge)
                            .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)), false);
        } else {
            // A started player with no wins gets a "None yet" placeholder instead of an index
            // lookup.
            source.sendSuccess(() -> Component.literal("  LAST VICTORY")
                    .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);

            source.sendSuccess(() -> Component.literal("  None yet")
                    .withStyle(ChatFormatting.DARK_GRAY), false);
        }

        source.sendSuccess(() -> Component.empty(), false);

        // Three cases in priority order: champion beaten, all 18 badges with the champion still
        // ahead, otherwise the next gym.
        if (championDefeated) {
            source.sendSuccess(() -> Component.literal("  LEAGUE STATUS")
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD), false);

            source.sendSuccess(() -> Component.literal("  ★ LEAGUE COMPLETE ★")
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD), false);

            source.sendSuccess(() -> Component.literal("  Champion Emblem acquired")
                    .withStyle(ChatFormatting.LIGHT_PURPLE), false);
        } else if (badges >= 18) {
            source.sendSuccess(() -> Component.literal("  NEXT CHALLENGE")
                    .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);

            source.sendSuccess(() -> Component.literal("  ★ CHAMPION ★")
                    .withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD), false);

            source.sendSuccess(() -> Component.literal("  All 18 Gym Badges have been earned.")
                    .withStyle(ChatFormatting.YELLOW), false);

            source.sendSuccess(() -> Component.literal("  Champion Challenge: UNLOCKED")
                    .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD), false);
        } else {
            // Reached only with fewer than 18 badges, so the count is the next gym's index; 7
            // badges give Gym #8, "Electric", "Arc Badge".
            int nextGymIndex = badges;
            String nextGym = GYM_ORDER[nextGymIndex];
            String nextBadge = BADGE_NAMES[nextGymIndex];

            source.sendSuccess(() -> Component.literal("  NEXT CHALLENGE")
                    .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);

            source.sendSuccess(() -> Component.literal("  Gym ")
                    .withStyle(ChatFormatting.GRAY)
                    .append(Component.literal("#" + (nextGymIndex + 1) + " — " + nextGym)
                            .withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)), false);

            source.sendSuccess(() -> Component.literal("  Badge at Stake: ")
                    .withStyle(ChatFormatting.GRAY)
                    .append(Component.literal(nextBadge)
                            .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)), false);
        }

        source.sendSuccess(() -> Component.empty(), false);

        // Maps the same three states to a word and colour: DEFEATED in gold, UNLOCKED in green at
        // 18 or more badges, otherwise LOCKED in red.
        source.sendSuccess(() -> Component.literal("  Champion: ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal(championDefeated ? "DEFEATED" : (badges >= 18 ? "UNLOCKED" : "LOCKED"))
                        .withStyle(championDefeated
                                ? ChatFormatting.GOLD
                                : (badges >= 18 ? ChatFormatting.GREEN : ChatFormatting.RED), ChatFormatting.BOLD)), false);

        source.sendSuccess(() -> Component.literal(
                "━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"
        ).withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);
    }

    /**
     * Checks from the highest tier down so the first match wins: a beaten champion is always
     * "Champion", then 18 or more gives "Champion Contender", 12 to 17 "Elite Trainer", 6 to 11
     * "Ace Trainer" and anything lower "Challenger". Example: 12 badges and no champion give
     * "Elite Trainer".
     */
    private static String getTrainerRank(int badges, boolean championDefeated) {
        if (championDefeated) {
            return "Champion";
        }

        if (badges >= 18) {
            return "Champion Contender";
        }

        if (badges >= 12) {
            return "Elite Trainer";
        }

        if (badges >= 6) {
            return "Ace Trainer";
        }

        return "Challenger";
    }

    // =========================================================
    // RESTORE ITEMS / BADGES
    // =========================================================

    private static int restoreTrainerCard(CommandSourceStack source, ServerPlayer target) {
        // Requires a started run but does not look at the inventory, so each call gives one more
        // card.
        BattleFrontierProgress progress = target.getData(ModAttachments.PROGRESS);

        if (!progress.hasStarted()) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has not started the Battle Frontier."
            ));
            source.sendFailure(Component.literal(
                    "Use /frontier start " + target.getName().getString() + " first."
            ));
            return 0;
        }

        giveItemSafely(target, new ItemStack(MistaMartinsBattleFrontier.TRAINER_CARD.get()));

        source.sendSuccess(() -> Component.literal(
                "Restored Trainer Card for " + target.getName().getString() + "."
        ).withStyle(ChatFormatting.GREEN), true);

        target.sendSystemMessage(Component.literal(
                "Your Battle Frontier Trainer Card has been restored."
        ).withStyle(ChatFormatting.GOLD));

        return 1;
    }

    private static int restoreBadgeCase(CommandSourceStack source, ServerPlayer target) {
        // Same gate and behaviour as the card restore, for the badge case; progress is not
        // changed.
        BattleFrontierProgress progress = target.getData(ModAttachments.PROGRESS);

        if (!progress.hasStarted()) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has not started the Battle Frontier."
            ));
            source.sendFailure(Component.literal(
                    "Use /frontier start " + target.getName().getString() + " first."
            ));
            return 0;
        }

        giveItemSafely(target, new ItemStack(MistaMartinsBattleFrontier.BADGE_CASE.get()));

        source.sendSuccess(() -> Component.literal(
                "Restored Master League Badge Case for " + target.getName().getString() + "."
        ).withStyle(ChatFormatting.GREEN), true);

        target.sendSystemMessage(Component.literal(
                "Your Master League Badge Case has been restored."
        ).withStyle(ChatFormatting.GOLD));

        return 1;
    }

    private static int restoreFrontierItems(CommandSourceStack source, ServerPlayer target) {
        // Gives both items under one started check and reports them in one set of messages.
        BattleFrontierProgress progress = target.getData(ModAttachments.PROGRESS);

        if (!progress.hasStarted()) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has not started the Battle Frontier."
            ));
            source.sendFailure(Component.literal(
                    "Use /frontier start " + target.getName().getString() + " first."
            ));
            return 0;
        }

        giveItemSafely(target, new ItemStack(MistaMartinsBattleFrontier.TRAINER_CARD.get()));
        giveItemSafely(target, new ItemStack(MistaMartinsBattleFrontier.BADGE_CASE.get()));

        source.sendSuccess(() -> Component.literal(
                "Restored all Battle Frontier items for " + target.getName().getString() + "."
        ).withStyle(ChatFormatting.GREEN), true);

        target.sendSystemMessage(Component.literal(
                "Your Battle Frontier items have been restored!"
        ).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

        target.sendSystemMessage(Component.literal(
                "• Trainer Card"
        ).withStyle(ChatFormatting.YELLOW));

        target.sendSystemMessage(Component.literal(
                "• Master League Badge Case"
        ).withStyle(ChatFormatting.YELLOW));

        return 1;
    }

    private static int restoreEarnedBadges(CommandSourceStack source, ServerPlayer target) {
        // Rebuilds badge items from the stored progress only; nothing is stored or synced.
        BattleFrontierProgress progress = target.getData(ModAttachments.PROGRESS);

        if (!progress.hasStarted()) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has not started the Battle Frontier."
            ));
            source.sendFailure(Component.literal(
                    "Use /frontier start " + target.getName().getString() + " first."
            ));
            return 0;
        }

        // Clamps the stored count to 0 to 18 before it is used as a loop bound and array index.
        // Example: 25 becomes 18 and -2 becomes 0.
        int badgesEarned = Math.max(0, Math.min(progress.getBadgesEarned(), 18));
        boolean championDefeated = progress.isChampionDefeated();

        // Refuses only when there is nothing at all to give; a champion whose count is zero still
        // receives the emblem.
        if (badgesEarned == 0 && !championDefeated) {
            source.sendFailure(Component.literal(
                    target.getName().getString() + " has not earned any Frontier Badges yet."
            ));
            return 0;
        }

        // Gives one item per gym won, in gym order; with 3 badges that is the rock, bug and grass
        // badges. Badges already in the inventory are not checked, so repeated calls add more
        // copies.
        for (int gymIndex = 0; gymIndex < badgesEarned; gymIndex++) {
            Item badgeItem = getBadgeItem(gymIndex);
            giveItemSafely(target, new ItemStack(badgeItem));
        }

        if (championDefeated) {
            giveItemSafely(target, new ItemStack(MistaMartinsBattleFrontier.CHAMPION_EMBLEM.get()));
        }

        // Uses the clamped count; a count of 1 reads "Badge" and any other count reads "Badges".
        source.sendSuccess(() -> Component.literal(
                "Restored " + badgesEarned + " earned Gym Badge" + (badgesEarned == 1 ? "" : "s") +
                        " for " + target.getName().getString() + "."
        ).withStyle(ChatFormatting.GREEN), true);

        if (championDefeated) {
            source.sendSuccess(() -> Component.literal(
                    "Champion Emblem was also restored."
            ).withStyle(ChatFormatting.GOLD), false);
        }

        target.sendSystemMessage(Component.literal("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"
        ).withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));

        target.sendSystemMessage(Component.literal("       ★ BADGES RESTORED ★"
        ).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

        target.sendSystemMessage(Component.empty());

        target.sendSystemMessage(Component.literal("  Gym Badges Restored: ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal(badgesEarned + " / 18")
                        .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)));

        if (badgesEarned > 0) {
            target.sendSystemMessage(Component.empty());

            target.sendSystemMessage(Component.literal("  RESTORED BADGES")
                    .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));

            // Uses the same clamped bound as the item loop, so the list matches what was given,
            // starting with "1. Monolith Badge — Rock".
            for (int i = 0; i < badgesEarned; i++) {
                int badgeNumber = i + 1;
                String badgeName = BADGE_NAMES[i];
                String gymName = GYM_ORDER[i];

                target.sendSystemMessage(Component.literal("  " + badgeNumber + ". ")
                        .withStyle(ChatFormatting.DARK_GRAY)
                        .append(Component.literal(badgeName).withStyle(ChatFormatting.GOLD))
                        .append(Component.literal(" — " + gymName).withStyle(ChatFormatting.GRAY)));
            }
        }

        if (championDefeated) {
            target.sendSystemMessage(Component.empty());

            target.sendSystemMessage(Component.literal("  ★ Champion Emblem Restored ★")
                    .withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
        }

        target.sendSystemMessage(Component.empty());

        // Tells the player that only items were handed out and the stored record is unchanged.
        target.sendSystemMessage(Component.literal("  Your saved Frontier progress was not changed.")
                .withStyle(ChatFormatting.GRAY));

        target.sendSystemMessage(Component.literal("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"
        ).withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));

        return 1;
    }

    /**
     * Tries to place the whole stack in the inventory; Inventory.add shrinks the stack by what it
     * placed, so after a partial or failed add only the remainder is dropped at the player's
     * position, and the isEmpty check skips the drop when nothing is left.
     */
    private static void giveItemSafely(ServerPlayer player, ItemStack stack) {
        boolean added = player.getInventory().add(stack);

        if (!added && !stack.isEmpty()) {
            player.drop(stack, false);
        }
    }

    /**
     * Maps a gym index to its badge item in the same order as GYM_ORDER by calling get() on the
     * matching field of the main mod class; any index outside 0 to 17 throws
     * IllegalArgumentException, which the callers' count checks and clamps keep from being
     * reached.
     */
    private static Item getBadgeItem(int gymIndex) {
        return switch (gymIndex) {
            case 0 -> MistaMartinsBattleFrontier.ROCK_BADGE.get();
            case 1 -> MistaMartinsBattleFrontier.BUG_BADGE.get();
            case 2 -> MistaMartinsBattleFrontier.GRASS_BADGE.get();
            case 3 -> MistaMartinsBattleFrontier.NORMAL_BADGE.get();
            case 4 -> MistaMartinsBattleFrontier.POISON_BADGE.get();
            case 5 -> MistaMartinsBattleFrontier.FLYING_BADGE.get();
            case 6 -> MistaMartinsBattleFrontier.FIGHTING_BADGE.get();
            case 7 -> MistaMartinsBattleFrontier.ELECTRIC_BADGE.get();
            case 8 -> MistaMartinsBattleFrontier.GROUND_BADGE.get();
            case 9 -> MistaMartinsBattleFrontier.WATER_BADGE.get();
            case 10 -> MistaMartinsBattleFrontier.FIRE_BADGE.get();
            case 11 -> MistaMartinsBattleFrontier.ICE_BADGE.get();
            case 12 -> MistaMartinsBattleFrontier.PSYCHIC_BADGE.get();
            case 13 -> MistaMartinsBattleFrontier.GHOST_BADGE.get();
            case 14 -> MistaMartinsBattleFrontier.DARK_BADGE.get();
            case 15 -> MistaMartinsBattleFrontier.STEEL_BADGE.get();
            case 16 -> MistaMartinsBattleFrontier.FAIRY_BADGE.get();
            case 17 -> MistaMartinsBattleFrontier.DRAGON_BADGE.get();
            default -> throw new IllegalArgumentException("Invalid Gym index: " + gymIndex);
        };
    }

    /**
     * The class has only static members, so the private constructor keeps it from being
     * instantiated.
     */
    private BattleFrontierCommands() {
    }
}
