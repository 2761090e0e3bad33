// Stand-in for DataFixerUpper, not the real thing: written from the mod's calls.
package com.mojang.serialization;

import java.util.function.Function;

/** Encodes a value to a plain value (a number, a boolean or a map of them) and back. */
public interface Codec<A> {
    Codec<Integer> INT = of(data -> ((Number) data).intValue());
    Codec<Boolean> BOOL = of(data -> (Boolean) data);

    Object encode(A value);

    A decode(Object data);

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(this, name, defaultValue);
    }

    private static <A> Codec<A> of(Function<Object, A> read) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return value;
            }

            @Override
            public A decode(Object data) {
                return read.apply(data);
            }
        };
    }
}
