// Stand-in for the Mapbox map SDK's Projection: screen pixels to positions and back, Web Mercator around the
// camera's centre (512-pixel tiles, the view's centre showing the camera target).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {
    public static final double TILE_SIZE = 512;

    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    /** 0..1 across the world, west to east. */
    public static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0..1 across the world, north to south. */
    public static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private double world() {
        return TILE_SIZE * Math.pow(2, map.getCameraPosition().zoom);
    }

    /**
     * Bearing and tilt are ignored here, while the SDK's projection accounts for both.
     */
    public PointF toScreenLocation(LatLng latLng) {
        LatLng target = map.getCameraPosition().target;
        double world = world();
        return new PointF((float) (map.width() / 2d + (x(latLng.getLongitude()) - x(target.getLongitude())) * world),
                (float) (map.height() / 2d + (y(latLng.getLatitude()) - y(target.getLatitude())) * world));
    }

    public LatLng fromScreenLocation(PointF point) {
        LatLng target = map.getCameraPosition().target;
        double world = world();
        double x = x(target.getLongitude()) + (point.x - map.width() / 2d) / world;
        double y = y(target.getLatitude()) + (point.y - map.height() / 2d) / world;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }
}
