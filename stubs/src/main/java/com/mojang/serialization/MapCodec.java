// Stand-in for DataFixerUpper, not the real thing: written from the mod's calls.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

/** One named field of a map, with the value it takes when the key is missing. */
public class MapCodec<A> {
    private final Codec<A> codec;
    private final String name;
    private final A defaultValue;

    MapCodec(Codec<A> codec, String name, A defaultValue) {
        this.codec = codec;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public void encode(A value, Map<String, Object> map) {
        map.put(name, codec.encode(value));
    }

    public A decode(Map<?, ?> map) {
        Object data = map.get(name);
        return data == null ? defaultValue : codec.decode(data);
    }
}
