// Stand-in for NeoForge 21.1, not the real thing: written from the mod's calls.
package net.neoforged.neoforge.common;

/** A config's specification, built from a builder. */
public class ModConfigSpec {
    private ModConfigSpec() {
    }

    public static class Builder {
        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }
}
