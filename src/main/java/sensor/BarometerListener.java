package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.quanoria.android.apps.corebarometersensor.BarometerDataSource;

import checks.Preconditions;

import kotlin.Pair;

import pressure.Composer;
import pressure.ComposerKey;
import pressure.PressureCollector;
import pressure.PressureSink;

public final class BarometerListener implements SensorEventListener {
    public final BarometerDataSource viewModel;
    public final PressureSink pressureSink;

    public BarometerListener(BarometerDataSource viewModel, PressureSink pressureSink) {
        this.viewModel = viewModel;
        this.pressureSink = pressureSink;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Float reading;
        // A null event is ignored and nothing is recorded.
        if (event != null) {
            float[] values = event.values;
            Preconditions.checkNotNullExpressionValue(values, "values");
            // An empty values array gives no reading, so nothing is stored or sent. Only the first
            // value is ever read.
            if (!(values.length == 0)) {
                reading = Float.valueOf(event.values[0]);
            } else {
                reading = null;
            }
            if (reading != null) {
                float floatValue = reading.floatValue();
                long currentTimeMillis = System.currentTimeMillis();
                // The pending pair holds the reading together with wall-clock time in milliseconds
                // taken when the event is handled.
                this.viewModel.pendingPair = new Pair(Float.valueOf(floatValue), Long.valueOf(currentTimeMillis));
                // The sink must be a PressureCollector here, or this cast throws
                // ClassCastException.
                PressureCollector pressureCollector = (PressureCollector) this.pressureSink;
                final Float boxedValue = floatValue;
                pressureCollector.collect(boxedValue);
                // Reads the default key; the value is not used further.
                ComposerKey composerKey = Composer.defaultKey;
                return;
            }
            return;
        }
    }
}
