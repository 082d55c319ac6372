/*
 * Runs RetrofitAccountDataSource against SyncServer through a real Retrofit client with Gson
 * conversion and the app's AuthInterceptor, which reads the token from the settings store. One
 * account is taken through register, login, fetch, modify and photo upload, and each failure is
 * checked as a specific ErrorResult. The token is written to the store between calls, so the steps
 * depend on their order. get succeeds only while a token is stored.
 */
package com.alnebex.networkuniprosoft

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.user.data.LoginResponseData
import app.user.data.User
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.tracker.corenetwork.di.AuthInterceptor
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import java.io.File
import java.net.URL
import java.util.GregorianCalendar
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ErrorResult
import result.SuccessResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitAccountDataSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * server.url() becomes the client's base URL.
     */
    private val server = SyncServer(0)

    private val preferences = settingsStore(context)

    /** The server's client signs its calls with the stored token, as the app's client does. */
    private val source = RetrofitAccountDataSource(
        Retrofit.Builder().baseUrl(server.url())
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(Authenticator(preferences))).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AccountApi::class.java),
        context,
    )

    private suspend fun storeToken(token: String?) =
        preferences.dataStore.updateData { it.toBuilder().setAccessToken(token ?: "").build() }

    @After
    fun stop() = server.close()

    private fun user(id: Long, gender: Gender, photo: String?) = User(
        id, "Anna", "Berg", "anna@example.com", gender, GregorianCalendar(1990, 4, 1).time, photo, 170f, 60f, null,
    )

    @Test
    fun anAccountIsRegisteredSignedInAndChanged() = runBlocking {
        assertTrue((source.register("secret", user(0, Gender.NOT_SPECIFIED, null)) as SuccessResult).data is LoginResponseData)
        // A wrong password maps to ServerError, and ErrorResult is compared by equality with that
        // instance.
        assertEquals(ErrorResult(CommonFailure.ServerError.instance), source.login("anna@example.com", "wrong"))
        // The token from a successful login is stored, so the following calls are signed.
        storeToken(((source.login("anna@example.com", "secret") as SuccessResult).data as LoginResponseData).token)
        val account = (source.get() as SuccessResult).data as User
        assertEquals("Anna", account.name)

        val changed = (source.modify(user(account.id, Gender.FEMALE, null)) as SuccessResult).data as User
        // Equality with the user sent shows that every field, including the birth date, survives
        // the server round trip.
        assertEquals(user(account.id, Gender.FEMALE, null), changed)

        val photo = File(context.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        val withPhoto = (source.uploadPhoto(photo.path) as SuccessResult).data as User
        // The returned photoUrl is fetched over HTTP, and the server is expected to serve the same
        // three bytes that were uploaded.
        assertArrayEquals(byteArrayOf(4, 5, 6), URL(withPhoto.photoUrl).readBytes())
        // A path to a file that does not exist fails as UnknownFailure rather than a server error.
        assertEquals(ErrorResult(Failure.UnknownFailure.instance), source.uploadPhoto(File(context.cacheDir, "none.jpg").path))

        storeToken(null)
        assertEquals(ErrorResult(CommonFailure.NotLoggedIn.instance), source.get())
    }
}
