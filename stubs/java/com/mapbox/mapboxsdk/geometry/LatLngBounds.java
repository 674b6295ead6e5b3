// Stand-in for the Mapbox map SDK's LatLngBounds: the box around the positions included.
package com.mapbox.mapboxsdk.geometry;

public class LatLngBounds {
    public final LatLng southWest;
    public final LatLng northEast;

    LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public LatLng getCenter() {
        return new LatLng((southWest.getLatitude() + northEast.getLatitude()) / 2, (southWest.getLongitude() + northEast.getLongitude()) / 2);
    }

    public static final class Builder {
        private double south = 90, west = 180, north = -90, east = -180;

        public Builder include(LatLng latLng) {
            south = Math.min(south, latLng.getLatitude());
            north = Math.max(north, latLng.getLatitude());
            west = Math.min(west, latLng.getLongitude());
            east = Math.max(east, latLng.getLongitude());
            return this;
        }

        /**
         * With nothing included this gives south 90 and north -90, while the SDK's build throws
         * when fewer than two positions were included.
         */
        public LatLngBounds build() {
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
