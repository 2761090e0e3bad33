// Stand-in for Brigadier, not the real thing: written from the mod's calls.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Object parse(String word) {
        // Matches a whole word, unlike Brigadier, which reads literals from a StringReader.
        return literal.equals(word) ? literal : null;
    }
}
