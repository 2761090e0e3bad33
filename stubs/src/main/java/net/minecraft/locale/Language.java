// Stand-in for the game (Minecraft 1.21.1), not the real thing: written from the mod's calls.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Names from each namespace's assets/NAMESPACE/lang/en_us.json; a missing name shows its key. */
public final class Language {
    private static final Map<String, Map<String, String>> NAMES = new HashMap<>();

    private Language() {
    }

    @SuppressWarnings("unchecked")
    public static String translate(String namespace, String key) {
        Map<String, String> names = NAMES.computeIfAbsent(namespace, ns -> {
            try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        return names.getOrDefault(key, key);
    }
}
