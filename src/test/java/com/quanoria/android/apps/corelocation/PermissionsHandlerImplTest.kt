package com.quanoria.android.apps.corelocation

import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionsHandlerImplTest {

    @Test
    fun thePermissionStateStartsFromTheCheckAndFollowsTheAnswer() {
        // As the main activity's injection does, before the activity starts.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val handler = PermissionsHandlerImpl(activity)
        // Not granted yet: denied from the start.
        assertEquals(listOf(false, true), listOf(handler.permissionGranted.value, handler.permissionDenied.value))

        // The answer to the fine-location request is handed on.
        PermissionsHandlerImpl.onPermissionResult(handler, mapOf(Manifest.permission.ACCESS_FINE_LOCATION to true))
        idleMainLooperUntil { handler.permissionGranted.value == true }
        assertEquals(true, handler.permissionGranted.value)

        // Once granted, a new handler starts granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val granted = PermissionsHandlerImpl(activity)
        assertEquals(listOf(true, false), listOf(granted.permissionGranted.value, granted.permissionDenied.value))
    }
}
