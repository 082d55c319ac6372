package com.google.android.gms.internal.play_billing

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.alnebex.networkuniprosoft.model.NetworkLoginResponseData
import mapping.toLoginResponseData

/**
 * The name under which the app's files call a few helpers: the Android log, Kotlin's
 * compareValues, the connectivity check and the sign-in answer's mapping; each member delegates.
 */
object t_2 {
    @JvmStatic
    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    @JvmStatic
    fun l(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    /** Whether there is a connected active network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun t(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    @JvmStatic
    fun D(data: NetworkLoginResponseData) = data.toLoginResponseData()
}
