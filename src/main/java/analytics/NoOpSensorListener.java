/*
 * Implements SensorEventListener with empty callbacks, so a registered instance receives accuracy
 * changes and readings and ignores all of them.
 */
package analytics;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class NoOpSensorListener implements SensorEventListener {
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
    }
}
