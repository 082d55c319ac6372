/*
 * Turns a latitude and longitude into an Address for listener, asking the platform Geocoder first
 * on a background thread and falling back to AddressApi when the Geocoder finds no match or
 * throws. The two paths share the loading flag and lastAddressTime: getAddress raises loading,
 * each finishing path clears it, and only a delivered address stamps the time that refreshAddress
 * uses to throttle calls.
 */
package app.dravivia.skitracker.framework.addess

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.util.Log
import app.dravivia.skitracker.api.address.AddressApi
import app.dravivia.skitracker.models.core.Address
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Locale

class LABAddressManager {
    var listener: AddressCallback? = null
    private lateinit var apiClient: AddressApi
    /**
     * Time of the last delivered address in epoch milliseconds; the initial 0 lets the first
     * refreshAddress call through.
     */
    private var lastAddressTime: Long = 0
    private var loading = false

    /**
     * Fallback lookup; an answer with a null or empty locality is dropped without reaching
     * listener or updating lastAddressTime.
     */
    private fun queryAddress(latitude: Double, longitude: Double) {
        apiClient = AddressApi.FACTORY.create()
        apiClient.getAddress("$latitude,$longitude")
                .k(jg.a_2.a())
                .d(bg.a_2.a())
                .h({ address ->
                    if (!address.locality.isNullOrEmpty()) {
                        Log.d("ADRESS", "Got address: ${address.locality}")
                        lastAddressTime = System.currentTimeMillis()
                        listener?.onAddress(address)
                    }
                    loading = false
                }, {
                    // Clearing loading here too keeps refreshAddress from staying blocked after
                    // this lambda runs.
                    loading = false
                })
    }

    fun getAddress(context: Context, latitude: Double, longitude: Double) {
        loading = true
        doAsync {
            val geocoder = Geocoder(context, Locale.getDefault())
            try {
                // Asks for at most one result; an empty list and any exception both route to
                // queryAddress on the UI thread.
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                if (addresses.size > 0) {
                    val address = addresses.first()
                    uiThread {
                        lastAddressTime = System.currentTimeMillis()
                        loading = false
                        listener?.onAddress(Address(address.locality,
                                address.subLocality,
                                address.thoroughfare,
                                address.subThoroughfare,
                                address.adminArea,
                                address.subAdminArea,
                                address.countryName,
                                address.countryCode,
                                address.postalCode)
                        )
                    }
                }
                else
                {
                    // Geocoder found nothing, fall back to the address API
                    uiThread {
                        queryAddress(latitude,longitude)
                    }
                }
            } catch (e: Exception) {
                uiThread {
                    queryAddress(latitude,longitude)
                }
            }
        }
    }

    fun refreshAddress(context: Context, location: Location) {
        // Example: with lastAddressTime at 100,000 and now at 150,000, the gap of 50,000 is under
        // 60,000 ms, so no lookup starts.
        if (!loading && System.currentTimeMillis() - lastAddressTime >= 60 * 1000) {
            getAddress(context, location.latitude, location.longitude)
        }
    }

    companion object
}
