/*
 * Turns each incoming value into an Altitude and forwards it to upstream. An Altitude passes
 * through unchanged, while a Location starts a lookup through the repository's network source, and
 * the data found becomes a NETWORK altitude carrying that location's latitude and longitude. Any
 * other value, or a Location for which both lookups return nothing, emits nothing. Exceptions from
 * the lookup are caught and turned into a passive NETWORK altitude.
 */
package altitude

import android.location.Location
import app.services.ServiceBridge
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import com.quanoria.android.apps.corealtitudenetwork.RetrofitAltitudeDataSource
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.google.android.gms.internal.play_billing.t_2
import kotlinx.coroutines.flow.FlowCollector

class NetworkAltitudeEmitter(
    private val upstream: FlowCollector<Any?>,
    private val repository: AltitudeRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        var altitude: Altitude? = null

        when (value) {
            is Altitude -> {
                t_2.v("NetworkAltitude", "got old altitude")
                altitude = value
            }
            is Location -> {
                try {
                    // If the source is of another type, this cast throws, and the catch below
                    // emits a passive altitude instead.
                    val networkSource = repository.networkSource as RetrofitAltitudeDataSource
                    if (!t_2.t(networkSource.context)) {
                        t_2.v("NetworkAltitude", "==- network not available")
                        altitude = ServiceBridge.createPassiveAltitude(AltitudeType.NETWORK)
                    } else {
                        // The lookup with true runs only when the one with false gives no value.
                        val data = networkSource.getAltitude(
                            false,
                            value.latitude,
                            value.longitude
                        ).getOrNull() ?: networkSource.getAltitude(true, value.latitude, value.longitude).getOrNull()

                        if (data != null) {
                            // Set only when a lookup returns data, so it holds the location of the
                            // last successful lookup.
                            repository.pressureSampleStore.latestNetworkAltitudeLocation = value
                            altitude = ServiceBridge.createAltitudeWithDefaults(
                                data, true, AltitudeType.NETWORK,
                                value.latitude, value.longitude, 8
                            )
                        }

                        // Logged even when data is null and nothing is emitted.
                        t_2.v("NetworkAltitude", "==- altitude available")
                    }
                } catch (e: Exception) {
                    t_2.v("NetworkAltitude", "==- got exception altitude not available")
                    altitude = ServiceBridge.createPassiveAltitude(AltitudeType.NETWORK)
                }
            }
        }

        if (altitude != null) {
            // This call is outside the try, so exceptions from upstream propagate to the caller.
            upstream.emit(altitude)
        }
    }
}
