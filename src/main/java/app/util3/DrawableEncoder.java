/*
 * Holds two Object fields, source and delegate, whose meaning depends on which constructor built
 * the instance. Only the BitmapPool constructor makes the encoder methods work: encode unwraps a
 * BitmapDrawable from a Glide resource, rewraps its bitmap as a BitmapResource tied to the pool
 * and hands it to the delegate encoder, which also answers getEncoder. The two Projection
 * constructors serve toScreenPoint; the remaining constructors only fill the fields with a
 * ViewConfig and a copy of its items, an AtomicReference and a SparseMap, or a RoomDatabase and an
 * identity set.
 */
package app.util3;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.Projection;

import androidx.room.RoomDatabase;
import app.imageload.Options;
import app.imageload.ResourceTransformationBase;
import app.util.sparse.SparseMap;
import app.util.sparse.SparseSource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import quirk.ViewConfig;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class DrawableEncoder implements ResourceTransformationBase {
    public final Object source;
    public final Object delegate;

    public DrawableEncoder() {
        this.source = new AtomicReference<>();
        this.delegate = new SparseMap<>();
    }

    public DrawableEncoder(ViewConfig config) {
        this.source = config;
        // The items are copied into a new set, so later changes to config.items are not seen; a
        // null config gives an immutable empty set.
        this.delegate = config != null ? new HashSet<>(new ArrayList<>(config.items)) : Collections.emptySet();
    }

    /**
     * Only valid when source is a Projection, set by either Projection constructor; otherwise the cast
     * throws.
     */
    public PointF toScreenPoint(LatLng latLng) {
        return ((Projection) this.source).toScreenLocation(latLng);
    }

    public DrawableEncoder(Projection map, MapView mapView) {
        this.source = map;
        this.delegate = mapView;
    }

    public DrawableEncoder(BitmapPool bitmapPool, ResourceTransformationBase resourceTransformationBase) {
        this.source = bitmapPool;
        this.delegate = resourceTransformationBase;
    }

    public DrawableEncoder(RoomDatabase searchEarDismissCallback) {
        // Identity-based set: elements are compared with ==, not equals.
        this.delegate = Collections.newSetFromMap(new IdentityHashMap());
        this.source = searchEarDismissCallback;
    }

    public DrawableEncoder(Projection map, SparseSource sparseSource) {
        this.source = map;
        this.delegate = sparseSource;
    }

    @Override
    public com.bumptech.glide.load.EncodeStrategy getEncoder(Options options) {
        // Throws ClassCastException unless the instance was built with a
        // ResourceTransformationBase delegate.
        return ((ResourceTransformationBase) this.delegate).getEncoder(options);
    }

    @Override
    public boolean encode(Object resource, File file, Options options) {
        Resource resourceWrapper = (Resource) resource;
        Drawable drawable = (Drawable) resourceWrapper.get();
        // Assumes a BitmapDrawable; any other drawable throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // The bitmap is rewrapped with the pool held in source, so encoding needs the BitmapPool
        // constructor.
        return ((ResourceTransformationBase) this.delegate).encode(new BitmapResource(bitmap, (BitmapPool) this.source), file, options);
    }
}
