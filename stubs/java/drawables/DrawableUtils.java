// Stand-in for a drawable tint helper under the renamed name drawables.DrawableUtils that the decompiled code calls:
// tint(drawable, color) is a mutated, wrapped copy of the drawable tinted with color (androidx DrawableCompat).
package drawables;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable tint(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
