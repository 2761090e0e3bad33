/*
 * Creates a deferred register for attachment types under the mod's namespace and adds one progress
 * attachment to it. Each holder gets a fresh default BattleFrontierProgress, which is saved and
 * loaded through its CODEC and copied over when the player dies. PROGRESS resolves only after
 * ATTACHMENT_TYPES has been registered on the mod event bus.
 */
package com.cyrovan.mistamartinsbattlefrontier.data;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Registry for custom Battle Frontier attachments.
 */
public class ModAttachments {
    /**
     * Deferred register for the Battle Frontier attachment types
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(
                    NeoForgeRegistries.ATTACHMENT_TYPES,
                    "mistamartinsbattlefrontier"
            );

    /**
     * Players current Battle Frontier progress
     */
    public static final Supplier<AttachmentType<BattleFrontierProgress>> PROGRESS =
            ATTACHMENT_TYPES.register(
                    "battle_frontier_progress",
                    () -> AttachmentType.builder(BattleFrontierProgress::new)
                            .serialize(BattleFrontierProgress.CODEC)
                            .copyOnDeath()
                            .build()
            );

    /**
     * Holder for static registry fields only.
     */
    private ModAttachments() {
    }
}
