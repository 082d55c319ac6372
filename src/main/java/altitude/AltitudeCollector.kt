/*
 * Turns each upstream value into an altitude result and passes it to the downstream collector. A
 * mode of 0 takes the GPS path and any other mode takes the network path. Both paths read switch
 * flags from the repository's pressureSampleStore: a switched-off source yields a basic model, and
 * the first emission after a source is switched back on uses the last known location once,
 * clearing its wasXOff flag. A null result is never forwarded.
 */
package altitude

import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import altitude2.LocationDateData
import app.services.ServiceBridge
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class AltitudeCollector(
    private val downstream: FlowCollector<Any?>,
    private val repository: AltitudeRepositoryImpl,
    private val mode: Int,
)  :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val altitudeModel: Any? = if (mode == 0) {
            // GPS altitude
            val altitude = repository.pressureSampleStore
            if (!altitude.gpsAltitudeOn) {
                ServiceBridge.createBasicAltitude(
                    AltitudeType.GPS
                )
            } else {
                // This works only once, because the flag is cleared before the lookup. The last
                // known location replaces the incoming value only on the first emission after GPS
                // altitude was switched back on.
                val lastLocation = if (altitude.wasGpsAltitudeOff) {
                    altitude.wasGpsAltitudeOff = false
                    repository.locationSource.getLastKnownLocation()
                } else {
                    null
                }
                if (lastLocation != null) {
                    AltitudeRepositoryImpl.calculateGpsAltitude(repository, lastLocation)
                } else {
                    (value as? Location)?.let {
                        // update the last location and time
                        altitude.locationDate = LocationDateData(it.latitude, it.longitude, it.time)
                        // A value that is not a Location makes this let yield null, so nothing is
                        // emitted for it and locationDate stays as it was.
                        AltitudeRepositoryImpl.calculateGpsAltitude(repository, it)
                    }
                }
            }
        } else {
            // Network altitude
            val manager = repository.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // When there is no active network, or the active one has no capabilities, the result
            // is an offline model whatever the switch flags say.
            if (manager.activeNetwork == null || manager.getNetworkCapabilities(manager.activeNetwork) == null) {
                ServiceBridge.createOfflineAltitude(AltitudeType.NETWORK)
            } else {
                val altitude = repository.pressureSampleStore
                if (!altitude.networkAltitudeOn) {
                    ServiceBridge.createBasicAltitude(AltitudeType.NETWORK)
                } else {
                    val lastLocation = if (altitude.wasNetworkAltitudeOff) {
                        altitude.wasNetworkAltitudeOff = false
                        repository.locationSource.getLastKnownLocation()
                    } else {
                        null
                    }
                    // Unlike the GPS path, the network path emits the Location itself rather than
                    // a computed altitude. It also does not update locationDate.
                    lastLocation ?: (value as? Location)?.let {
                        val previous = altitude.latestNetworkAltitudeLocation
                        // The incoming Location passes through when no previous network location
                        // is stored or the distance to it is at least zero. Otherwise the stored
                        // network altitude is rebuilt, with the current time used when no
                        // timestamp was stored.
                        if (previous == null || it.distanceTo(previous) >= 0.0f) {
                            it
                        } else {
                            // Fall back to the last stored network altitude.
                            altitude.networkAltitude?.let { last ->
                                ServiceBridge.createAltitude(
                                    last.toFloat(),
                                    true,
                                    AltitudeType.NETWORK,
                                    altitude.networkAltitudeTime ?: Date(),
                                    altitude.networkAltitudeFromLatitude,
                                    altitude.networkAltitudeFromLongitude
                                )
                            }
                        }
                    }
                }
            }
        }

        // A null result comes from a non-Location value or a missing stored network altitude, and
        // it is dropped rather than sent downstream.
        if (altitudeModel != null) {
            downstream.emit(altitudeModel)
        }
    }

}
