/*
 * Checks that the App Startup initializer creates LifecycleManagerImpl.instance, and that when an
 * activity starts, app-start listeners are asked from the highest FallbackAction value down until
 * one returns a DisplayingDataState. asked records the order in which produce() ran, and shown
 * records which display ran. The listeners are registered lowest first, so the order seen must
 * come from their values, not from registration.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import androidx.fragment.app.FragmentActivity
import app.prompt.DisplayingDataState
import app.prompt.FallbackAction
import app.prompt.NoActionState
import app.prompt.PromptState
import app.prompt.ResultProducer
import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppStartTest {

    private val asked = mutableListOf<String>()

    /** Robolectric installs no content providers: start App Startup's provider as the system does. */
    @Before
    fun startProviders() {
        // The authority is the app id followed by .androidx-startup, the form under which the
        // initializer's provider is looked up.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.quanoria.android.apps.skipal.androidx-startup")
    }

    private val shown = mutableListOf<String>()

    private fun listener(name: String, state: PromptState) = object : ResultProducer {
        override suspend fun produce(activity: FragmentActivity): Any {
            asked += name
            return state
        }
    }

    @Test
    fun processStartAsksListenersByPriorityUntilOneDisplays() {
        val manager = requireNotNull(LifecycleManagerImpl.instance) { "the startup initializer made no manager" }
        assertEquals("com.quanoria.android.apps.skipal", manager.appId)
        // A value of 1.5 is refused with IllegalArgumentException, while 0.1, 0.5 and 0.9 are
        // accepted below.
        assertThrows(IllegalArgumentException::class.java) {
            manager.addAppStartListener(listener("x", NoActionState.INSTANCE), FallbackAction(1.5))
        }

        val low = listener("low", DisplayingDataState { shown += "low" })
        val middle = listener("middle", DisplayingDataState { shown += "middle" })
        // high returns NoActionState, so asking moves on to middle, which displays; low is never
        // asked.
        val high = listener("high", NoActionState.INSTANCE)
        manager.addAppStartListener(low, FallbackAction(0.1))
        manager.addAppStartListener(middle, FallbackAction(0.5))
        manager.addAppStartListener(high, FallbackAction(0.9))

        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Idling the main looper runs the start-up work the activity triggered before the
        // assertions read the lists.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("high", "middle"), asked)
        assertEquals(listOf("middle"), shown)
    }
}
