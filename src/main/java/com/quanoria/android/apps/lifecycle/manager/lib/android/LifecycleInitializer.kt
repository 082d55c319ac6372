/*
 * Builds the one LifecycleManagerImpl through AndroidX App Startup from the application context
 * and stores it in the shared static instance field.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.startup.Initializer

internal class LifecycleInitializer : Initializer<LifecycleManagerImpl> {

    override fun create(context: Context): LifecycleManagerImpl {
        Log.d("halo_lifecycle_lib", arrayOf<Any>("LifecycleManagerImpl.initialize").joinToString(" "))

        // A second create call throws IllegalArgumentException here instead of replacing the
        // stored manager.
        require(LifecycleManagerImpl.instance == null) { "already initialized" }

        LifecycleManagerImpl.instance = LifecycleManagerImpl(context.applicationContext as Application)
        return LifecycleManagerImpl.instance!!
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
