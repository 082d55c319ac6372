package com.quanoria.android.apps.tracker.dataaccount

import app.flow2.AccountRepository2
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import app.datamapping.IndexedFlowCollector
import datasource.AccountDataSource
import dispatch.StateFlowFactory
import kotlinx.coroutines.flow.combine
import loginflow.ChainedFlow
import loginflow.LoginFlow
import loginflow.LoginSource
import loginflow.SourceFlow
import mapping.toUiState
import app.flow.Preferences2
import app.user.data.User
import result.ErrorResult
import result.ErrorState
import result.LoadingState
import result.Result2
import result.SuccessResult
import result.SuccessState
import triprepository.TripsRepository
import app.util.FlowBuilders

class AccountRepositoryImpl(
    private val networkSource: AccountDataSource,
    private val preferences: Preferences2,
    private val tripsRepository: TripsRepository
) : AccountRepository2 {

    companion object {

        /**
         * Emits LoadingState before running the request, then the request's result as a UI state;
         * the trailing block supplies a ServerError state.
         */
        private fun baseLoginFlow(request: suspend () -> Result2): LoginFlow {
            return LoginFlow(
                LoginSource(
                    { emit(LoadingState()) },
                    SourceFlow { emit(request().toUiState()) }
                ),
                { emit(ErrorState(CommonFailure.ServerError.instance)) }
            )
        }

    }


    private val trackerAppName = "skitracker"

    private var currentUser: User? = null

    /**
     * Starts as null because currentUser is still null here; once it holds a user, that user takes
     * precedence over the stored one in userFlow.
     */
    private val currentUserState = StateFlowFactory.create(currentUser)

    private val garminConnectedState = StateFlowFactory.create<Boolean?>(null)

    override fun loginFlow(username: String, password: String): ChainedFlow {
        val loginFlow = baseLoginFlow {
            (networkSource as RetrofitAccountDataSource).login(username, password)
        }
        // Persists the user returned by the server, taken from the success payload.
        return FlowBuilders.chain({ state ->
            if (state is SuccessState) {
                (preferences as PreferencesStore).saveUser(state.data as User)
            }
        }, loginFlow)

    }

    override suspend fun logout() {
        (tripsRepository as TripsRepositoryImplementation).lastSyncTime = 0L
        (preferences as PreferencesStore).saveUser(null)
        (preferences as PreferencesStore).clearSession()
        // Sync time, stored user and session are cleared, and the Garmin status goes back to
        // unknown (null).
        garminConnectedState.emit(null)
    }

    override fun registrationFlow(user: User, username: String, password: String): ChainedFlow {
        val registrationFlow = baseLoginFlow {
            (networkSource as RetrofitAccountDataSource).register(user, username, password, trackerAppName)
        }
        // Saves the user passed in, not the response payload.
        return FlowBuilders.chain({ state ->
            if (state is SuccessState) {
                (preferences as PreferencesStore).saveUser(user)
            }
        }, registrationFlow)
    }

    override fun updateUserFlow(user: User): ChainedFlow {
        val updateFlow = baseUserFlow {
            (networkSource as RetrofitAccountDataSource).updateAccount(user)
        }
        return FlowBuilders.chain({ state ->
            if (state is SuccessState) {
                // Pushing the user here shows it in userFlow at once, on top of what baseUserFlow
                // already saved from the response.
                currentUserState.emit(user)
            }
        }, updateFlow)
    }

    private fun baseUserFlow(request: suspend () -> Result2): LoginFlow {
        val requestFlow = FlowBuilders.chain({ state ->
            if (state is SuccessState) {
                (preferences as PreferencesStore).saveUser(state.data as User)
            }
        }, SourceFlow { emit(request().toUiState()) })
        return LoginFlow(
            LoginSource({ emit(LoadingState()) }, requestFlow),
            { emit(ErrorState(CommonFailure.ServerError.instance)) }
        )
    }

    override suspend fun resetPassword(email: String): Result2 {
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

    override suspend fun isGarminUserConnected(): Boolean? {
        // NotFound means not connected (false), any other error means unknown (null), and success
        // carries the flag.
        return when (val result = (networkSource as RetrofitAccountDataSource).isGarminUserConnected()) {
            is ErrorResult -> if (result.exception == CommonFailure.NotFound.instance) {
                false
            } else null

            is SuccessResult -> result.data as Boolean
        }
    }

    override fun userFlow(): LoginSource {
        val storedUser = IndexedFlowCollector((preferences as PreferencesStore).dataStore.data, 21)
        val userState = combine(storedUser, currentUserState) { stored, current ->
            (current ?: stored).also { currentUser = it }
        }
        val userWithGarmin = combine(userState, garminConnectedState) { user, garminConnected ->
            user to garminConnected
        }
        // Emits a (null, null) pair before the combined user and Garmin values.
        return LoginSource({ emit(null to null) }, userWithGarmin)
    }

    override fun requestAccountDelete(): LoginFlow {

        return LoginFlow(
            LoginSource(
                { emit(LoadingState()) },
                SourceFlow {
                    emit(
                        (networkSource as RetrofitAccountDataSource).requestAccountDelete(trackerAppName)
                            .toUiState()
                    )
                }
            ),
            { emit(ErrorState(CommonFailure.ServerError.instance)) }
        )

    }


}
