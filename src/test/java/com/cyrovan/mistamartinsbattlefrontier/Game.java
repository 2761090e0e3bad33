package com.cyrovan.mistamartinsbattlefrontier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Starts the stand-in game with the mod as the launcher does, in a class loader of its own so that
 * each test plays a fresh game, and feeds it console lines, returning what the game showed.
 */
final class Game {
    private final Object launcher;
    final String startOutput;

    Game() throws Exception {
        URL[] classpath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .filter(entry -> !entry.contains("test-classes"))
                .map(entry -> {
                    try {
                        return new File(entry).toURI().toURL();
                    } catch (java.net.MalformedURLException e) {
                        throw new IllegalStateException(e);
                    }
                }).toArray(URL[]::new);
        ClassLoader loader = new URLClassLoader(classpath, ClassLoader.getPlatformClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        Object[] started = new Object[1];
        startOutput = capture(() -> started[0] = loader.loadClass("net.minecraft.client.main.Main").getConstructor().newInstance());
        launcher = started[0];
    }

    /** Runs the lines in order and returns everything the game printed for them. */
    String run(String... lines) throws Exception {
        return capture(() -> {
            for (String line : lines) {
                launcher.getClass().getMethod("line", String.class).invoke(launcher, line);
            }
            return null;
        });
    }

    /** The same line, times times over. */
    String repeat(int times, String line) throws Exception {
        String[] lines = new String[times];
        Arrays.fill(lines, line);
        return run(lines);
    }

    private static String capture(Callable<?> action) throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.call();
        } finally {
            System.setOut(original);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
