/*
 * Static helpers with one piece of state, onChooseCallBack, which is shared by every caller, so
 * the last callback set is the one the chooser reaches.
 */
package app.camera;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small helpers the camera, map and list screens share.
 */
public final class MapUtils {

    /**
     * Receives the image paths the image chooser hands back; set by the caller before it opens
     * the chooser.
     */
    public static Function1<? super List<String>, Unit> onChooseCallBack;

    /**
     * No instances; everything is static.
     */
    private MapUtils() {
    }

    /** The drawable of a drawable resource, read from the application context. */
    public static Drawable loadDrawable(int resId) {
        // Uses the application context, so no Activity is held, and an unknown resource id makes
        // the resources throw.
        return ContextCompat.getDrawable(Utils.getApp(), resId);
    }

    /** A pair of the two values (Kotlin's a to b). */
    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }
}
