/*
 * Drives AccountRepositoryImpl against AccountServer, which supplies the repository, its
 * preferences and a source on which accounts can be registered, and which is closed after each
 * test. The tests follow sign-in, a wrong password, logout, registration with a photo upload and a
 * profile change through the repository's flows. Along the way they check the token and user id
 * kept in preferences. Flows are collected under runBlocking, and userFlow is read with first and
 * a predicate so that its loading state is skipped.
 */
package com.quanoria.android.apps.tracker.dataaccount

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.user.data.User
import com.quanoria.android.apps.datatrip.AccountServer
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ErrorState
import result.LoadingState
import result.SuccessState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRepositoryImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val account = AccountServer(context)
    private val preferences = account.preferences
    private val source = account.source
    private val repository = account.repository

    @After
    fun stop() = account.close()

    @Test
    fun signingInKeepsTheTokenAndShowsTheAccount() = runBlocking {
        val anna = User(0, "Anna", "Berg", "anna@example.com", Gender.FEMALE, null, null, 170f, 60f, null)
        source.register("secret", anna)
        // Before any login, userFlow settles on the NotLoggedIn error even though the account
        // already exists on the server.
        assertEquals(ErrorState(CommonFailure.NotLoggedIn.instance), repository.userFlow().first { it !is LoadingState })

        // A wrong password is the server's error, and no token is kept.
        assertEquals(CommonFailure.ServerError.instance, (repository.loginFlow("anna@example.com", "wrong").toList().last() as ErrorState).exception)
        assertEquals("", preferences.accessToken())

        // Signing in answers with the token; the account's id is kept and userFlow shows the account.
        val states = repository.loginFlow("anna@example.com", "secret").toList()
        // The login flow emits loading first, and its last state carries the token, which must
        // equal the one kept in preferences.
        assertEquals(LoadingState.INSTANCE, states.first())
        assertEquals(preferences.accessToken(), (states.last() as SuccessState).data)
        val account = (repository.userFlow().first { it is SuccessState } as SuccessState).data as User
        assertEquals("Anna", account.name)
        // The kept user id equals the id of the account that userFlow loads after the login.
        assertEquals(account.id, preferences.userId())

        // logout clears the kept id, and userFlow goes back to NotLoggedIn.
        repository.logout()
        assertEquals(ErrorState(CommonFailure.NotLoggedIn.instance), repository.userFlow().first { it !is LoadingState })
        assertEquals(null, preferences.userId())
    }

    @Test
    fun theGarminLinkIsUnknownWhileTheServerCannotBeReached() = runBlocking {
        // The stand-in holds no Garmin link: the account is not connected.
        assertEquals(false, repository.isGarminUserConnected())
        // Once the server is closed, the connection check answers null rather than false, so
        // callers can tell "unknown" from "not connected".
        account.close()
        assertEquals(null, repository.isGarminUserConnected())
    }

    @Test
    fun registeringSignsInAndUploadsThePhotoAndAChangeIsShownAtOnce() = runBlocking {
        // Three known bytes are written to the cache dir; the upload is checked by fetching the
        // account's photoUrl and comparing the bytes.
        val photo = java.io.File(context.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val anna = User(0, "Anna", "Berg", "anna@example.com", Gender.FEMALE, null, null, 170f, 60f, photo.path)

        // Only the first state of registration is checked here; success shows in userFlow yielding
        // an account whose id matches the kept one.
        assertEquals(LoadingState.INSTANCE, repository.registrationFlow(anna, "anna@example.com", "secret").toList().first())
        val account = (repository.userFlow().first { it is SuccessState } as SuccessState).data as User
        assertEquals(account.id, preferences.userId())
        assertEquals(listOf<Byte>(1, 2, 3), java.net.URL(account.photoUrl).readBytes().toList())

        // The changed user shows in userFlow without asking the server again.
        val renamed = User(account.id, "Anna", "Moser", account.email, Gender.FEMALE, null, account.photoUrl, 170f, 60f, null)
        // updateUserFlow ends with a SuccessState holding the same user that was sent.
        assertEquals(SuccessState(renamed), repository.updateUserFlow(renamed).toList().last())
        assertEquals("Moser", ((repository.userFlow().first { it is SuccessState } as SuccessState).data as User).surname)
    }
}
