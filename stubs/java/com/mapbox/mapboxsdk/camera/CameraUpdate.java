// Stand-in for the Mapbox map SDK's CameraUpdate: gives the camera position for a map of a given size.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap map);
}
