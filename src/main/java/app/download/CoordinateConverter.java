/*
 * Static math on latitude and longitude doubles, with no shared state: outOfChina tests a fixed
 * bounding box, and transformLat and transformLng evaluate fixed polynomial-plus-sine formulas of
 * x and y.
 */
package app.download;

public final class CoordinateConverter {
    /**
     * Longitude is checked before latitude, and a value outside either range returns true.
     * Example: (39.9, 116.4) passes both checks and returns false.
     */
    public static final boolean outOfChina(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347) {
            return true;
        }
        if (lat < 0.8293 || lat > 55.8271) {
            return true;
        }
        return false;
    }

    /**
     * At x = 0, y = 0 every sine and root term is zero, so the result is -100.
     */
    public static final double transformLat(double x, double y) {
        double x2 = x * 2;
        return ((((-100.0d + x2) + (3.0d * y)) + (0.2d * y * y)) + (0.1d * x * y) + (0.2d * Math.sqrt(Math.abs(x)))) +
                (((Math.sin((6.0d * x) * 3.141592653589793d) * 20.0d) + (Math.sin(x2 * 3.141592653589793d) * 20.0d)) * 2.0d / 3.0d) +
                (((Math.sin(3.141592653589793d * y) * 20.0d) + (Math.sin((y / 3.0d) * 3.141592653589793d) * 40.0d)) * 2.0d / 3.0d) +
                (((Math.sin((y / 12.0d) * 3.141592653589793d) * 160.0d) + (Math.sin((3.141592653589793d * y) / 30.0d) * 320)) * 2.0d / 3.0d);
    }

    /**
     * At x = 0, y = 0 every sine and root term vanishes, leaving the constant 300.
     */
    public static final double transformLng(double x, double y) {
        return ((((300.0d + x) + (2.0d * y)) + (0.1d * x * x)) + (0.1d * x * y) + (0.1d * Math.sqrt(Math.abs(x)))) +
                (((Math.sin((6.0d * x) * 3.141592653589793d) * 20.0d) + (Math.sin((x * 2.0d) * 3.141592653589793d) * 20.0d)) * 2.0d / 3.0d) +
                (((Math.sin(3.141592653589793d * x) * 20.0d) + (Math.sin((x / 3.0d) * 3.141592653589793d) * 40.0d)) * 2.0d / 3.0d) +
                (((Math.sin((x / 12.0d) * 3.141592653589793d) * 150.0d) + (Math.sin((x / 30.0d) * 3.141592653589793d) * 300.0d)) * 2.0d / 3.0d);
    }
}
