// Stand-in for Brigadier, not the real thing: written from the mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Reads one space-separated word of the command line. */
    T parse(String word) throws CommandSyntaxException;
}
