package com.quanoria.android.apps.tracker.dataaccount

import app.flow2.AccountRepository2
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import app.flow.LoginFlow
import datasource.AccountDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.flow.Preferences2
import app.user.data.User
import result.ErrorResult
import result.ErrorState
import result.Result
import result.SuccessResult
import result.UiState
import triprepository.TripsRepository

class AccountRepositoryImpl(
    internal val networkSource: AccountDataSource,
    internal val preferences: Preferences2,
    internal val tripsRepository: TripsRepository
) : AccountRepository2 {

    companion object {

        /**
         * Emits LoadingState before running the request, then the request's result as a UI state
         * with the token as its data; the trailing block supplies a ServerError state.
         */
        private fun baseLoginFlow(request: suspend () -> Result<*>): Flow<UiState> {
            return LoginFlow(
                flow(AccountRepositoryImplBaseLoginFlow1(request)).onStart(AccountRepositoryImplBaseLoginFlow2()),
                { emit(ErrorState(CommonFailure.ServerError.instance)) }
            )
        }

    }


    internal val trackerAppName = "skitracker"

    internal var currentUser: User? = null

    /**
     * Starts as null because currentUser is still null here; once it holds a user, that user takes
     * precedence over the stored one in userFlow.
     */
    internal val currentUserState = MutableStateFlow(currentUser)

    internal val garminConnectedState = MutableStateFlow<Boolean?>(null)

    override fun loginFlow(username: String, password: String): Flow<UiState> {
        val loginFlow = baseLoginFlow(AccountRepositoryImplLoginFlow1(this, username, password))
        // Persists the token, then fetches the account and keeps its id.
        return loginFlow.onEach(AccountRepositoryImplLoginFlow2(this))

    }

    override suspend fun logout() {
        (tripsRepository as TripsRepositoryImplementation).lastSyncTime = 0L
        (preferences as PreferencesStore).clearSession()
        // Sync time and session are cleared, and the Garmin status goes back to
        // unknown (null).
        garminConnectedState.emit(null)
    }

    override fun registrationFlow(user: User, username: String, password: String): Flow<UiState> {
        val registrationFlow = baseLoginFlow(AccountRepositoryImplRegistrationFlow1(this, username, password, user))
        // Saves the token, uploads the user's photo, then fetches the account.
        return registrationFlow.onEach(AccountRepositoryImplRegistrationFlow2(user, this))
    }

    override fun updateUserFlow(user: User): Flow<UiState> {
        val updateFlow = baseUserFlow(AccountRepositoryImplUpdateUserFlow1(user, this))
        // Uploads the user's photo and shows the user in userFlow at once.
        return updateFlow.onEach(AccountRepositoryImplUpdateUserFlow2(user, this))
    }

    private fun baseUserFlow(request: suspend () -> Result<*>): Flow<UiState> {
        val requestFlow = flow(AccountRepositoryImplBaseUserFlow1(request)).onEach(AccountRepositoryImplBaseUserFlow2(this))
        return LoginFlow(
            requestFlow.onStart(AccountRepositoryImplBaseUserFlow3()),
            { emit(ErrorState(CommonFailure.ServerError.instance)) }
        )
    }

    override suspend fun resetPassword(email: String): Result<*> {
        return try {

            // The inner return yields the network result directly; only a thrown exception becomes
            // a ServerError result.
            return (networkSource as RetrofitAccountDataSource).resetPassword(email)

        } catch (exception: Exception) {
            ErrorResult(CommonFailure.ServerError.instance)

        }
    }

    override suspend fun refreshGarminUser() {
        garminConnectedState.emit(isGarminUserConnected())
    }

    override suspend fun generateGarminCallbackUrl(): Result<*> = networkSource.generateGarminCallbackUrl()

    override suspend fun removeGarminUser(): Result<*> = networkSource.removeGarminUser()

    override suspend fun isGarminUserConnected(): Boolean? {
        // NotFound means not connected (false), any other error means unknown (null), and success
        // carries the flag. A server that cannot be reached is such an error.
        val result = try {
            (networkSource as RetrofitAccountDataSource).isGarminUserConnected()
        } catch (e: Exception) {
            return null
        }
        return when (result) {
            is ErrorResult -> if (result.exception == CommonFailure.NotFound.instance) {
                false
            } else null

            is SuccessResult -> result.data as Boolean
        }
    }

    override fun userFlow(): Flow<UiState> {
        val storedToken = (preferences as PreferencesStore).setting<String?>(18)
        val userState = combine(storedToken, currentUserState, AccountRepositoryImplUserFlow1(this))
        val userWithGarmin = combine(userState, garminConnectedState, AccountRepositoryImplUserFlow2())
        // Emits LoadingState before the user with its Garmin link.
        return userWithGarmin.onStart(AccountRepositoryImplUserFlow3())
    }

    override fun requestAccountDelete(): Flow<UiState> {

        return LoginFlow(
            flow(AccountRepositoryImplRequestAccountDelete1(this)).onStart(AccountRepositoryImplRequestAccountDelete2()),
            { emit(ErrorState(CommonFailure.ServerError.instance)) }
        )

    }


}
