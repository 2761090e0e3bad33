// Stand-in for NeoForge 21.1, not the real thing: written from the mod's calls.
package net.neoforged.fml.event;

/** Marks the events that are posted on a mod's own bus. */
public interface IModBusEvent {
}
