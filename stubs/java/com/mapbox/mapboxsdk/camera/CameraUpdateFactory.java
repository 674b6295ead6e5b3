// Stand-in for the Mapbox map SDK's CameraUpdateFactory: a centre and zoom, or the largest zoom (0.5 steps)
// at which the bounds fit in the map less the padding, in the 512-pixel Web Mercator tiles the SDK uses.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.Projection;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return map -> new CameraPosition(latLng, zoom);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return map -> {
            double width = Math.max(1, map.width() - 2 * padding);
            double height = Math.max(1, map.height() - 2 * padding);
            // Tries zooms from 22 down in 0.5 steps, while the SDK computes the exact fractional
            // zoom that fits.
            double zoom = 22;
            while (zoom > 0) {
                double world = Projection.TILE_SIZE * Math.pow(2, zoom);
                double dx = Math.abs(Projection.x(bounds.northEast.getLongitude()) - Projection.x(bounds.southWest.getLongitude())) * world;
                double dy = Math.abs(Projection.y(bounds.northEast.getLatitude()) - Projection.y(bounds.southWest.getLatitude())) * world;
                if (dx <= width && dy <= height) {
                    break;
                }
                zoom -= 0.5;
            }
            return new CameraPosition(bounds.getCenter(), zoom);
        };
    }
}
