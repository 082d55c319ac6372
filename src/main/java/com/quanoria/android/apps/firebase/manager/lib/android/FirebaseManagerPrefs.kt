package com.quanoria.android.apps.firebase.manager.lib.android

import android.content.Context
import android.content.SharedPreferences

/** The Firebase manager's own preferences file, where the user data and the synced settings are kept. */
object FirebaseManagerPrefs {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("halo_firebase_lib", Context.MODE_PRIVATE)
}
