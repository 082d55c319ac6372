/*
 * Walks IntroRoute in a real ComponentActivity through its pages, from the welcome text through
 * the pages showing intro_quick_ride, rescue_message_intro and intro_keep_data_safe. Each step
 * waits on the main looper until the next page's text is shown. On the rescue page it types a
 * number into the only text field and checks that IntroViewModel's uiState carries it. It then
 * taps skip and login and checks that the two callbacks ran in that order.
 */
package com.quanoria.android.apps.intro

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.semanticsNodes
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.skipal.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroScreenTest : OfflineTripsTest() {

    /** Taps the forward arrow: the last tappable thing, after the page's own. */
    private fun forward(activity: ComponentActivity, nextPageText: String) {
        // Nodes with a Text property are left out, so the page's labelled buttons are never
        // picked; of the tappable nodes left, the last in semantics order is taken.
        semanticsNodes(activity).last { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleMainLooperUntil { nextPageText in shownTexts(activity) }
    }

    @Test
    fun theIntroLeadsThroughItsPagesAndStoresTheRescueNumber() {
        val model = IntroViewModel(accountRepository(context, preferences, trips, api), preferences, ValueFormatter(context), context)
        val tapped = mutableListOf<String>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            // The two lambdas record which of login and skip were tapped, in tap order.
            IntroScreenKt.IntroRoute(true, { tapped += "login" }, { tapped += "skip" }, Modifier, model, currentComposer, 0, 0)
        }
        idleMainLooperUntil { activity.getString(R.string.intro_welcome) in shownTexts(activity) }
        forward(activity, activity.getString(R.string.intro_quick_ride))
        forward(activity, activity.getString(R.string.rescue_message_intro))

        // SetText is invoked on the only editable node, as typing would; single fails if the page
        // has no such node or more than one.
        semanticsNodes(activity).single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("+41 112"))
        // The first non-null value of uiState is the typed number itself.
        assertEquals("+41 112", firstOnMainLooper(model.uiState) { it != null })
        idleMainLooperUntil { "+41 112" in shownTexts(activity) }

        forward(activity, activity.getString(R.string.intro_keep_data_safe))
        clickText(activity, activity.getString(R.string.skip))
        clickText(activity, activity.getString(R.string.login))
        assertEquals(listOf("skip", "login"), tapped)
        closeScreen(controller)
    }
}
