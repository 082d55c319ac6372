/*
 * Drives the login feature's Compose screen in a Robolectric ComponentActivity against
 * AccountServer. The server's repository, preferences and source are shared by the view model and
 * the assertions. Each test shows LoginRoute with a new LoginViewModel and clicks texts found
 * through the semantics tree. It then waits on the main looper until the expected string is shown,
 * because state reaches the screen through coroutines and recomposition. closeScreen ends the
 * activity at the end of each test body.
 */
package com.alnebex.featurelogin

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.flow2.AccountRepository
import app.user.data.User
import com.quanoria.android.apps.datatrip.AccountServer
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.semanticsNodes
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.SuccessResult
import units.format.SnackbarAlerter
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginScreenTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val account = AccountServer(context)

    @After
    fun stop() = account.close()

    /**
     * setup() takes the activity through create, start and resume, so setContent can be called on
     * it directly.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    /** Shows the account screen; Facebook and Google are not tapped here. */
    private fun showScreen() {
        val model = LoginViewModel(
            account.repository, account.preferences, ValueFormatter(context), SnackbarAlerter().apply { context = activity }, context,
        )
        // Both social flows are empty, so these sign-in paths emit no state even if tapped.
        val social = object : AccountRepository {
            override fun loginWithFacebookFlow() = emptyFlow<result.UiState>()
            override fun loginWithGoogleFlow() = emptyFlow<result.UiState>()
        }
        activity.setContent { LoginRoute(social, {}, Modifier, model) }
    }

    private fun shown(text: String) {
        idleMainLooperUntil { text in shownTexts(activity) }
        // The wait alone does not fail the test; this assertion does, and its message names the
        // missing text.
        assertTrue(text, text in shownTexts(activity))
    }

    @Test
    fun registeringShowsTheProfileWhoseWeightIsPickedSavedAndSignedOut() {
        showScreen()
        shown(activity.getString(R.string.forgot_password))

        // The sign-in form turns into the registration form.
        clickText(activity, activity.getString(R.string.register))
        shown(activity.getString(R.string.male))
        // Every node with a SetText action counts as a text field, and zip pairs them in screen
        // order with name, surname, email, password and confirmation, so reordering or adding
        // fields on the registration form changes what is typed where.
        semanticsNodes(activity).filter { SemanticsActions.SetText in it.config }
            .zip(listOf("Anna", "Berg", "anna@example.com", "secret", "secret"))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        // This second register click submits the filled form; the profile then shows the full
        // name.
        clickText(activity, activity.getString(R.string.register))
        shown("Anna Berg")

        // The weight picker opens at 70 kg, which Set picks.
        clickText(activity, activity.getString(R.string.weight))
        shown(activity.getString(R.string.choose_your_weight))
        clickText(activity, activity.getString(R.string.set))
        shown(ValueFormatter(context).formatWeight(Unit.METRIC, 70f))
        clickText(activity, activity.getString(R.string.confirm))
        // as? and User? turn a failed result or a missing user into null, so the poll below keeps
        // waiting instead of throwing.
        val saved = { runBlocking { ((account.source.get() as? SuccessResult)?.data as User?)?.weight } }
        // The weight is saved asynchronously after Confirm, so the test polls the source until 70
        // is stored.
        idleMainLooperUntil { saved() == 70f }
        assertEquals(70f, saved())

        // Signing out asks first.
        clickText(activity, activity.getString(R.string.logout))
        // Logout only shows a confirmation; nothing is signed out until Yes is clicked.
        shown(activity.getString(R.string.yes))
        clickText(activity, activity.getString(R.string.yes))
        // Signed out, the forms are back.
        shown(activity.getString(R.string.facebook))
        closeScreen(controller)
    }

    @Test
    fun anAccountDeletionIsAskedForAndTheMessageSignsOut() {
        runBlocking {
            // The account is registered and signed in before the screen is built, and collect()
            // runs the login flow to completion, so the view model starts with a signed-in
            // profile.
            account.source.register("secret", User(0, "Anna", "Berg", "anna@example.com", Gender.FEMALE, null, null, 170f, 60f, null))
            account.repository.loginFlow("anna@example.com", "secret").collect()
        }
        showScreen()
        shown("Anna Berg")
        clickText(activity, activity.getString(R.string.request_account_delete))
        shown(activity.getString(R.string.yes))
        clickText(activity, activity.getString(R.string.yes))
        // The request is confirmed with a message, and dismissing it with OK signs the user out,
        // so the forms with the social sign-in text come back.
        shown(activity.getString(R.string.account_delete_requested))
        clickText(activity, activity.getString(R.string.ok))
        shown(activity.getString(R.string.facebook))
        closeScreen(controller)
    }
}
