// Stand-in for NeoForge 21.1, not the real thing: written from the mod's calls.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
