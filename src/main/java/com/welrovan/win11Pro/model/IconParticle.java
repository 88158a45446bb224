package com.welrovan.win11Pro.model;

import android.graphics.Color;

/**
 * One dot of a desktop icon breaking apart: it starts at the sampled pixel's place and colour and
 * drifts by (dx, dy) each frame. {@code opacity} scales the pixel's alpha (capped at fully opaque).
 */
public class IconParticle {
    public float x, y;
    public int color;
    private final float dx, dy;

    public IconParticle(int x, int y, float dx, float dy, int color, float opacity) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        int alpha = (int) (Color.alpha(color) * Math.min(opacity, 1f));
        this.color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Moves the dot one frame along its velocity. */
    public void update() {
        x += dx;
        y += dy;
    }
}
