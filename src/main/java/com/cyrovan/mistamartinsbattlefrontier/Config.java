package com.cyrovan.mistamartinsbattlefrontier;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's COMMON config, registered in the main class. It holds no values yet, so nothing reads
 * from it.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    static final ModConfigSpec SPEC = BUILDER.build();
}
