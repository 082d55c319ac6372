package com.google.android.gms.internal.play_billing

import android.util.Log

/**
 * The name under which the app's files call the Android log; each member delegates.
 */
object t_2 {
    @JvmStatic
    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }
}
