/*
 * Shows WebPanelRoute with a WebPanelViewModel and a real ShareHandlerImpl, then clicks its two
 * texts. The visit text must start a VIEW intent for the panel's address. The share text must
 * start a chooser whose inner intent carries the share label followed by that same address.
 * Robolectric's shadow records each started activity, and the test takes them in order with
 * nextStartedActivity.
 */
package com.quanoria.android.apps.webpanel

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import com.quanoria.android.apps.datatrip.closeScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.TrackingSource
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPanelScreenTest {

    /**
     * The activity is only built here; the test sets it up, and close runs after every test.
     */
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() = closeScreen(screen)

    @Test
    fun thePanelOpensTheWebPanelAndSharesItsAddress() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Unconfined lets the share run at once in the clicking thread, so the chooser is already
        // recorded when clickText returns.
        val share = ShareHandlerImpl(ValueFormatter(context), settingsStore(context), context, Dispatchers.Unconfined, TrackingSource())
        val model = WebPanelViewModel(share, TrackingSource(), context)
        val activity = screen.setup().get()
        // WebPanelRoute gets an empty callback and a plain Modifier, with its composer and int
        // arguments given explicitly.
        activity.setContent { WebPanelScreenKt.WebPanelRoute({}, Modifier, model, currentComposer, 0, 0) }
        val visit = context.getString(R.string.visit_altimeter)
        // The looper idles until the visit text is composed, since clickText can only click a text
        // that is on screen.
        idleMainLooperUntil { visit in shownTexts(activity) }

        clickText(activity, visit)
        // nextStartedActivity takes the oldest recorded intent, so each click's intent is checked
        // before the next click.
        val page = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://web-panel.example/", page.dataString)

        clickText(activity, context.getString(R.string.web_panel_share))
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Called without a class argument, getParcelableExtra is deprecated, hence the
        // suppression; the chooser holds the shared intent under EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the share label, a space, then the same address that the visit click
        // opened.
        assertEquals(context.getString(R.string.web_panel_share) + " https://web-panel.example/", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
