// Stand-in for Brigadier, not the real thing: written from the mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    public static final String UNKNOWN = "Unknown or incomplete command";

    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /**
     * Parses a space-separated line: each word goes to the first visible child that takes it,
     * literals before arguments. A node whose requirement fails is invisible.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split(" +");
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : words) {
            ArgumentBuilder<S, ?> next = null;
            for (boolean literals : new boolean[] {true, false}) {
                for (ArgumentBuilder<S, ?> child : children) {
                    if ((child.getName() == null) == literals && next == null && child.canUse(source)) {
                        // A word that an argument type rejects by throwing ends the whole parse
                        // here, unlike Brigadier, which records the error and goes on to try the
                        // node's other children.
                        Object value = child.parse(word);
                        if (value != null) {
                            next = child;
                            if (child.getName() != null) {
                                arguments.put(child.getName(), value);
                            }
                        }
                    }
                }
            }
            if (next == null) {
                throw new CommandSyntaxException(UNKNOWN + ": " + input);
            }
            node = next;
            children = node.getChildren();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException(UNKNOWN + ": " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
