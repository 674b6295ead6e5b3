/*
 * Holds one object in context and an optional second object in info; what they are depends on the
 * constructor used, and nothing here sets the static instance field.
 */
package app.report;

import android.content.Context;

import ab.Logger2;

public class ContextHolder {

    public ContextHolder(Context context) {
        // Keeps the application context rather than the one passed in, so the holder does not tie
        // itself to an activity.
        this.context = context.getApplicationContext();
        info = Logger2.create(ConfigUtil.getValue("RYW1hcF9kZXZpY2VfYWRpdQ"));
    }

    public ContextHolder(va.Owner value) {
        this.context = value;
    }

    public ContextHolder(com.mapbox.mapboxsdk.maps.a0_2 map, app.util.sparse.Attachment value) {
        this.context = map;
        this.info = value;
    }

    public static ContextHolder instance;
    public final Object context;
    public Object info;

}
