/*
 * Keeps the last accelerometer and magnetic readings and, after each new one, recomputes a
 * rotation matrix and the orientation angles from the pair. Readers poll orientationAngles, which
 * is updated in place and never replaced.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The phone's orientation from the accelerometer and the magnetic field sensor: azimuth, pitch and
 * roll in radians, as {@link SensorManager#getOrientation} gives them. The owner sets
 * {@link #sensorManager} before {@link #start()} and unregisters this listener when pausing.
 */
public class OrientationListener implements SensorEventListener {
    public SensorManager sensorManager;
    /**
     * Index 0 holds azimuth, 1 pitch, 2 roll.
     */
    public final float[] orientationAngles = new float[3];
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];
    private final float[] rotationMatrix = new float[9];

    /** Registers for both sensors; does nothing without a sensor manager. */
    public void start() {
        if (sensorManager == null) {
            return;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A missing sensor is skipped; with only one of the two present, the other reading stays
        // zero and the angles keep their starting zeros.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        Sensor magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magneticField != null) {
            sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The event's values array is not kept, so the numbers are copied into this listener's
            // own array.
            System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.length);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.length);
        } else {
            // Events from other sensors change nothing.
            return;
        }
        // getRotationMatrix returns false when the readings give no usable matrix, for instance
        // while one is still all zeros, and the angles then keep their previous values; the
        // inclination matrix is not needed, hence null.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading)) {
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
