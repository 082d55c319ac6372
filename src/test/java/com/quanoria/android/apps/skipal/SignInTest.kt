package com.quanoria.android.apps.skipal

import com.quanoria.android.apps.tracker.app.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AppHostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInTest {
    /**
     * The account screen's failure text; tests look for it in the whole description, not in one
     * node's label.
     */
    private val failed = "Error while logging"

    /** Starts the app and opens the account screen from the map's top bar, signed out. */
    private fun accountScreen(): AppScreen {
        val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        screen.click("Login")
        // "Forgot password" marks the account screen, so a Login click that went elsewhere fails
        // here rather than in a later step.
        assertTrue(screen.shows("Forgot password"))
        return screen
    }

    @Test
    fun aRegisteredUserIsNamedInTheShellSignsOutAndBackInAndAWrongPasswordIsRefused() {
        val screen = accountScreen()
        listOf(
            "click:Register", "type:Name=Anna", "type:Surname=Berg", "type:Email=anna@example.com", "type:Password=secret",
            "type:Confirm password=secret", "click:Register", "click:Map",
        ).forEach(screen::run)
        assertTrue(screen.shows("Anna Berg"))

        listOf("click:Anna Berg", "click:Logout", "click:Yes", "click:Map").forEach(screen::run)
        assertFalse(screen.shows("Anna Berg"))

        // The wrong password is typed into the same form, which stays open after the failed try.
        listOf("click:Login", "type:Email=anna@example.com", "type:Password=wrong", "click:Login").forEach(screen::run)
        assertTrue(failed in screen.describe())
        // Only the password is retyped; the email typed at the previous step is still in its
        // field.
        listOf("type:Password=secret", "click:Login", "click:Map").forEach(screen::run)
        assertTrue(screen.shows("Anna Berg"))
    }

    @Test
    fun facebookAndGoogleReachTheirSdksWhoseFailedSignInIsReported() {
        val screen = accountScreen()
        screen.click("Facebook")
        assertTrue(failed in screen.describe())
        // Settles at most five more times, and only while the Facebook failure still shows, so the
        // check after the Google click sees a new message rather than the old one.
        repeat(5) { if (failed in screen.describe()) screen.settle() }
        assertFalse(failed in screen.describe())
        screen.click("Google")
        assertTrue(failed in screen.describe())
        assertTrue(screen.shows("Forgot password"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = LaunchApp.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = LaunchApp.stopServer()
    }
}
