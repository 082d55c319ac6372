package barometer;

import kotlinx.coroutines.flow.Flow;

/**
 * Pressure readings of the device barometer, in hPa.
 */
public interface BarometerSensorDataSource {
    Flow pressureFlow(Float threshold);
}
