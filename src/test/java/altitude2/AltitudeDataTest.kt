package altitude2

import altitude.Altitude
import app.services.ServiceBridge
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AltitudeDataTest {

    private fun reading(value: Float, accurate: Boolean, type: AltitudeType, confirmed: Boolean? = null) =
        Altitude(value, accurate, true, false, true, type, Date(), null, null, null, confirmed)

    @Test
    fun averageWeighsTheSourcesByAccuracy() {
        val data = AltitudeData()
        assertNull(data.getAverage(true))

        // Accurate GPS and a confirmed barometer: their mean; the network value is left out.
        data.gpsAltitude = reading(100f, true, AltitudeType.GPS)
        data.barometerAltitude = reading(110f, true, AltitudeType.BAROMETER, confirmed = true)
        data.networkAltitude = 500f
        val both = data.getAverage(true)!!
        assertEquals(105f, both.value, 0f)
        assertEquals(AverageAltitudeType.GPS_BAROMETER, both.averageType)

        // An inaccurate GPS reading counts only when accuracy is not asked for; then the network joins.
        data.gpsAltitude = reading(100f, false, AltitudeType.GPS)
        data.barometerAltitude = null
        data.previousAverage = null
        assertEquals(AverageAltitudeType.NETWORK, data.getAverage(true)!!.averageType)
        assertEquals(500f, data.getAverage(true)!!.value, 0f)
        val relaxed = data.getAverage(false)!!
        assertEquals(300f, relaxed.value, 0f)
        assertEquals(AverageAltitudeType.UNKNOWN_NOT_ACCURATE, relaxed.averageType)

        // A disabled source is not counted.
        data.networkAltitude = null
        data.gpsAltitude = ServiceBridge.createPassiveAltitude(AltitudeType.GPS)
        assertNull(data.getAverage(false))
    }
}
