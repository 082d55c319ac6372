/*
 * Tests LoginViewModel without a screen, built over AccountServer's repository, preferences and
 * source. Its uiState has a collector for the whole test on an unconfined GlobalScope job. Tests
 * call the view model's handlers, wait on the main looper for uiState to reach the expected
 * ProfileState, and check server data through the source. Snackbar texts are read from the
 * activity's content view, where SnackbarAlerter places them. The collector is cancelled and the
 * server closed after each test.
 */
package com.alnebex.featurelogin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.user.data.User
import com.alnebex.featurelogin.model.LoginField
import com.alnebex.featurelogin.model.RegisterField
import com.quanoria.android.apps.datatrip.AccountServer
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coredatastore.setDistanceUnitEdit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ErrorState
import result.SuccessResult
import screenstate.ProfileState
import units.format.SnackbarAlerter
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val account = AccountServer(context)
    private val preferences = account.preferences
    private val source = account.source
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val model = LoginViewModel(
        account.repository, preferences, ValueFormatter(context), SnackbarAlerter().apply { context = activity }, context,
    )
    /**
     * Dispatchers.Unconfined starts collecting at once on the calling thread; stop cancels the
     * job.
     */
    private val watching = GlobalScope.launch(Dispatchers.Unconfined) { model.uiState.collect() }

    @After
    fun stop() {
        watching.cancel()
        account.close()
    }

    /**
     * Reads only the current value, so checks see the latest state, not the sequence of states.
     */
    private fun state() = model.uiState.value

    /** Waits for the snackbar that says [title] and [message], as the alerter shows them over the activity. */
    private fun assertShown(title: String, message: String) {
        // With an empty title the expected text is the message alone; otherwise it is the title
        // and the message on two lines, such as "Error\n" followed by the message.
        val text = if (title.isEmpty()) message else "$title\n$message"
        // For each child of the content view, this gets the snackbar text view's text, or null
        // when the child has none; the assertion below compares with the last child, the newest
        // snackbar.
        val shown = { activity.findViewById<ViewGroup>(android.R.id.content)!!.children.map { it.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }.toList() }
        idleMainLooperUntil { text in shown() }
        assertEquals(text, shown().last())
    }

    @Test
    fun registeringSignsInAndAWeightInPoundsIsSavedInKilograms() {
        // Imperial units are stored before the first state is awaited, so weight and height input
        // are taken in pounds and feet.
        runBlocking { preferences.dataStore.updateData { setDistanceUnitEdit(it, Unit.IMPERIAL) } }
        idleMainLooperUntil { state() is ProfileState.NotLoaded }
        listOf(RegisterField.NAME to "Anna", RegisterField.SURNAME to "Berg", RegisterField.EMAIL to "anna@example.com",
            RegisterField.PASSWORD to "secret", RegisterField.CONFIRM_PASSWORD to "secert").forEach { (field, value) -> model.onRegisterField(field, value) }
        // A password typed differently the second time registers nothing and marks the field.
        model.onRegister()
        // Only the confirmation "secert" differs from "secret", so CONFIRM_PASSWORD is the only
        // field marked.
        idleMainLooperUntil { (state() as ProfileState.NotLoaded).form.errors.isNotEmpty() }
        assertEquals(setOf(RegisterField.CONFIRM_PASSWORD), (state() as ProfileState.NotLoaded).form.errors)
        model.onRegisterField(RegisterField.CONFIRM_PASSWORD, "secret")
        model.onRegister()
        idleMainLooperUntil { state() is ProfileState.Loaded }
        assertEquals("Anna", (state() as ProfileState.Loaded).user.name)

        // 150 lb are 68.04 kg, which the account keeps; its label stays in pounds.
        model.onWeightChange(150)
        model.onHeightChangeCm(182)
        idleMainLooperUntil { (state() as ProfileState.Loaded).user.let { it.weightKg != null && it.heightCm != null } }
        val user = (state() as ProfileState.Loaded).user
        assertEquals(68.04f, user.weightKg!!, 0.01f)
        assertEquals(ValueFormatter(context).formatWeight(Unit.IMPERIAL, 150f), user.weightLabel)
        // onConfirm saves the profile and shows the "profile updated" snackbar with no title.
        model.onConfirm(user)
        assertShown("", context.getString(R.string.profile_updated))
        val saved = runBlocking { (source.get() as SuccessResult).data as User }
        assertEquals(68.04f, saved.weight!!, 0.01f)
        // The saved profile comes back in feet and whole inches: 182 cm are 71.7 in, 6 ft 0 in.
        idleMainLooperUntil { (state() as ProfileState.Loaded).user.heightFeetInput != null }
        // The rounded 72 inches split as 6 × 12 + 0, giving feet 6 and inches 0.
        assertEquals(6 to 0, (state() as ProfileState.Loaded).user.let { it.heightFeetInput to it.heightInchesInput })

        model.onLogout()
        // Logging out returns the state to NotLoaded.
        idleMainLooperUntil { state() is ProfileState.NotLoaded }
    }

    @Test
    fun signingInChecksTheFormAndNamesWhatWentWrong() {
        // The account is created directly in the source, so nobody is signed in and the state
        // settles at NotLoaded.
        runBlocking { source.register("secret", User(0, "Anna", "Berg", "anna@example.com", Gender.FEMALE, null, null, 170f, 60f, null)) }
        idleMainLooperUntil { state() is ProfileState.NotLoaded }

        // A malformed address sends nothing and marks the field.
        model.onLoginField(LoginField.EMAIL, "anna")
        model.onLogin()
        idleMainLooperUntil { (state() as ProfileState.NotLoaded).login.errors.isNotEmpty() }
        // Both fields are marked, because the address is malformed and the password was never
        // typed.
        assertEquals(setOf(LoginField.EMAIL, LoginField.PASSWORD), (state() as ProfileState.NotLoaded).login.errors)
        // A null loginResult shows that no sign-in request was made.
        assertEquals(null, (state() as ProfileState.NotLoaded).loginResult)

        // The edited form is checked again as it is typed.
        model.onLoginField(LoginField.EMAIL, "anna@example.com")
        model.onLoginField(LoginField.PASSWORD, "wrong")
        // Editing a field checks the form again, so the errors clear without another onLogin.
        idleMainLooperUntil { (state() as ProfileState.NotLoaded).login.errors.isEmpty() }
        model.onLogin()
        assertShown(context.getString(R.string.error), context.getString(R.string.error_while_logging))
        // A wrong password passes the form checks, fails at the server, and leaves an ErrorState
        // as loginResult alongside the error snackbar.
        assertEquals(true, (state() as ProfileState.NotLoaded).loginResult is ErrorState)

        model.onLoginField(LoginField.PASSWORD, "secret")
        model.onLogin()
        idleMainLooperUntil { state() is ProfileState.Loaded }
        assertEquals("anna@example.com", (state() as ProfileState.Loaded).user.email)
    }

    @Test
    fun aPasswordResetIsSentOnlyForARegisteredAddress() {
        runBlocking { source.register("secret", User(0, "Anna", "Berg", "anna@example.com", Gender.FEMALE, null, null, 170f, 60f, null)) }
        // An address with no account gives an error snackbar with a title; a registered one gives
        // the untitled new-password message.
        model.onResetPassword("bob@example.com")
        assertShown(context.getString(R.string.error), context.getString(R.string.wrong_email_not_registered))
        model.onResetPassword("anna@example.com")
        assertShown("", context.getString(R.string.new_password_sent))
    }
}
