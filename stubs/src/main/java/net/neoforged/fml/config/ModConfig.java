// Stand-in for NeoForge 21.1, not the real thing: written from the mod's calls.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/** A config a mod registered: its type, its spec and the file the game keeps it in. */
public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    public enum Type {
        COMMON
    }
}
