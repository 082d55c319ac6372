/*
 * Holds one mutable BarometerMslCalibration reference, which stays null until a caller assigns it.
 */
package altitude2;

import java.util.ArrayList;

public final class BarometerCalibrationHolder {

    public BarometerMslCalibration calibration;

    public BarometerCalibrationHolder() {
        new ArrayList<>();
        new ArrayList<>();
    }
}
