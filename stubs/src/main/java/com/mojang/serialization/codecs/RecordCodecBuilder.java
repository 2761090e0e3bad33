// Stand-in for DataFixerUpper, not the real thing: written from the mod's calls.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** A field of a record codec: its map codec and the getter that reads it from the object. */
public class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void encode(O object, Map<String, Object> map) {
        field.encode(getter.apply(object), map);
    }

    private F decode(Object data) {
        // Data that is not a map throws ClassCastException here, where DataFixerUpper's decoding
        // returns an error DataResult instead of throwing.
        return field.decode((Map<?, ?>) data);
    }

    public static final class Instance<O> {
        /**
         * Only three-field groups exist here; DataFixerUpper's Instance.group takes from one to
         * sixteen fields.
         */
        public <A, B, C> Products3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                                     RecordCodecBuilder<O, C> c) {
            return new Products3<>(a, b, c);
        }
    }

    @FunctionalInterface
    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public record Products3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                        RecordCodecBuilder<O, C> c) {
        public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return new Codec<>() {
                @Override
                public Object encode(O value) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    a.encode(value, map);
                    b.encode(value, map);
                    c.encode(value, map);
                    return map;
                }

                @Override
                public O decode(Object data) {
                    return constructor.apply(a.decode(data), b.decode(data), c.decode(data));
                }
            };
        }
    }
}
