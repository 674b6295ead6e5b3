/*
 * Holds shared colors, paints and a path for drawing shadows in a single tint. applyColor derives
 * three alpha levels from one base color and updates tintPaint to match. The static arrays pair
 * color buffers with fixed stop positions and are shared by all instances.
 */
package ui.theme;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class ShadowRenderer {
    /**
     * Set only by applyColor: the base color at alpha 68, 20 and 0 of 255, so about 27%, 8% and
     * fully transparent.
     */
    public int primaryColor;
    public int secondaryColor;
    public int tertiaryColor;

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint tintPaint = new Paint();
    public Paint clearPaint = new Paint();

    public final Path path = new Path();

    public void applyColor(int color) {
        primaryColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 68);
        secondaryColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 20);
        tertiaryColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0);
        this.tintPaint.setColor(primaryColor);
    }

    public ShadowRenderer() {
        applyColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Copies fillPaint, so it starts dithered with FILL style as well.
        strokePaint = new Paint(fillPaint);
    }

    /**
     * Static and mutable, so every renderer writes into the same array; its length matches the
     * three stops below.
     */
    public static final int[] colorBuffer3 = new int[3];

    public static final float[] stopPositions3 = new float[] {0.0f, 0.5f, 1.0f};

    public static final int[] colorBuffer4 = new int[4];

    /**
     * The first two stops are both 0, which gives four slots and sets the first two colors at the
     * very start.
     */
    public static final float[] stopPositions4 = new float[] {0.0f, 0.0f, 0.5f, 1.0f};
}
