/*
 * Turns sensor callbacks into values on a coroutine channel. Each event's first value is paired
 * with the current wall-clock time and stored in the BarometerDataSource's pendingPair, then sent
 * to the ProducerScope.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.quanoria.android.apps.corebarometersensor.BarometerDataSource;

import checks.Preconditions;

import kotlin.Pair;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class BarometerListener implements SensorEventListener {
    public final BarometerDataSource viewModel;
    public final ProducerScope pressureSink;

    public BarometerListener(BarometerDataSource viewModel, ProducerScope pressureSink) {
        this.viewModel = viewModel;
        this.pressureSink = pressureSink;
    }

    /**
     * Accuracy changes are ignored; only readings are forwarded.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Float reading;
        if (event != null) {
            float[] values = event.values;
            Preconditions.checkNotNullExpressionValue(values, "values");
            // A null event or an empty values array yields no reading, so neither pendingPair nor
            // the channel is touched.
            if (!(values.length == 0)) {
                reading = Float.valueOf(event.values[0]);
            } else {
                reading = null;
            }
            if (reading != null) {
                float floatValue = reading.floatValue();
                long currentTimeMillis = System.currentTimeMillis();
                this.viewModel.pendingPair = new Pair(Float.valueOf(floatValue), Long.valueOf(currentTimeMillis));
                final Float boxedValue = floatValue;
                // pendingPair already holds this reading before the send. trySendBlocking blocks
                // the callback thread until the channel accepts the value or closes, and its
                // result is not checked.
                ChannelsKt.trySendBlocking(this.pressureSink, boxedValue);
                return;
            }
            return;
        }
    }
}
