package geo;

/**
 * Parts of the WGS-84 to GCJ-02 shift: the region test and the two offset series in metres-like
 * units, taken at x = longitude - 105 and y = latitude - 35.
 */
public final class CoordinateTransform {
    private CoordinateTransform() {
    }

    /** True outside the rectangle the shift applies to. */
    public static boolean isOutOfChina(double latitude, double longitude) {
        return longitude < 72.004d || longitude > 137.8347d || latitude < 0.8293d || latitude > 55.8271d;
    }

    public static double transformLat(double x, double y) {
        double ret = -100.0d + 2.0d * x + 3.0d * y + 0.2d * y * y + 0.1d * x * y + 0.2d * Math.sqrt(Math.abs(x));
        ret += (20.0d * Math.sin(6.0d * x * Math.PI) + 20.0d * Math.sin(2.0d * x * Math.PI)) * 2.0d / 3.0d;
        ret += (20.0d * Math.sin(y * Math.PI) + 40.0d * Math.sin(y / 3.0d * Math.PI)) * 2.0d / 3.0d;
        ret += (160.0d * Math.sin(y / 12.0d * Math.PI) + 320.0d * Math.sin(y * Math.PI / 30.0d)) * 2.0d / 3.0d;
        return ret;
    }

    public static double transformLon(double x, double y) {
        double ret = 300.0d + x + 2.0d * y + 0.1d * x * x + 0.1d * x * y + 0.1d * Math.sqrt(Math.abs(x));
        ret += (20.0d * Math.sin(6.0d * x * Math.PI) + 20.0d * Math.sin(2.0d * x * Math.PI)) * 2.0d / 3.0d;
        ret += (20.0d * Math.sin(x * Math.PI) + 40.0d * Math.sin(x / 3.0d * Math.PI)) * 2.0d / 3.0d;
        ret += (150.0d * Math.sin(x / 12.0d * Math.PI) + 300.0d * Math.sin(x / 30.0d * Math.PI)) * 2.0d / 3.0d;
        return ret;
    }
}
