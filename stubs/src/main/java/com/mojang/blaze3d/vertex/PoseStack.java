// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the real thing: written from the mod's calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A 2D pose: translation and scale, kept on a stack. */
public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();
    private float[] pose = {0, 0, 1, 1};

    public void pushPose() {
        stack.push(pose.clone());
    }

    public void popPose() {
        pose = stack.pop();
    }

    public void translate(float x, float y, float z) {
        pose[0] += x * pose[2];
        pose[1] += y * pose[3];
    }

    public void scale(float x, float y, float z) {
        pose[2] *= x;
        pose[3] *= y;
    }

    public float x(float x) {
        return pose[0] + x * pose[2];
    }

    public float y(float y) {
        return pose[1] + y * pose[3];
    }

    public float scaleY() {
        return pose[3];
    }
}
