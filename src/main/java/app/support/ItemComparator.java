package app.support;

import android.media.MediaCodec;

import androidx.camera.video.VideoCapture;

import com.dalverio.base.model.KeyValue;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Orders elements by one of two rules, chosen by the constructor used: mode 0 for DeferrableSurface surfaces,
 * mode 1 for KeyValue entries.
 */
public final class ItemComparator implements Comparator {
    public final int mode;
    public final Object source;

    public ItemComparator(FeatureProbe version) {
        this.mode = 0;
        this.source = version;
    }

    public ItemComparator(List list) {
        this.mode = 1;
        this.source = list;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // Default result is 1, returned when only the right key is in the list.
        int result = 1;
        int secondPriority = 0;
        switch (this.mode) {
            case 0:
                // Surfaces whose container class is MediaCodec or VideoCapture sort after the others
                DeferrableSurface surface = (DeferrableSurface) left;
                DeferrableSurface otherSurface = (DeferrableSurface) right;
                Class cls = surface.getContainerClass();
                // Priorities are 0 or 1, so compare yields -1, 0 or 1, and two surfaces of the
                // same group tie.
                int firstPriority = cls == MediaCodec.class || cls == VideoCapture.class ? 1 : 0;
                Class otherCls = otherSurface.getContainerClass();
                if (otherCls == MediaCodec.class || otherCls == VideoCapture.class) {
                    secondPriority = 1;
                }
                return firstPriority - secondPriority;
            default:
                // Keys contained in the list sort after keys that are not
                List sorted = (List) this.source;
                KeyValue keyValue = (KeyValue) left;
                KeyValue otherKeyValue = (KeyValue) right;
                Intrinsics.checkNotNullParameter(sorted, "$sorted");
                // Left key only in list gives -1; neither key in list gives 0.
                if (!sorted.contains(otherKeyValue.getKey())) {
                    if (sorted.contains(keyValue.getKey())) {
                        return -1;
                    }
                    result = 0;
                } else if (sorted.contains(keyValue.getKey())) {
                    result = 0;
                }
                return result;
        }
    }
}
