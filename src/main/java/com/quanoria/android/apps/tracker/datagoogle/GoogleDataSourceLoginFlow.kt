/*
 * Produces a flow of UiState for signing in with Google. It always emits a loading state first,
 * then either a success state with the cached account's ID token or, if no usable account exists,
 * opens the sign-in screen and waits. loginFlow wraps loginFlowBlock in a channelFlow and puts
 * loadingBlock in front of it through onStart. In the screen path, SignInResultCallback receives
 * the producer scope, and the channel stays open until it is closed.
 */
package com.quanoria.android.apps.tracker.datagoogle

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart
import result.LoadingState
import result.SuccessState
import result.UiState
import signin.SignInResultCallback
import java.util.UUID

fun loginFlow(context: Context, signInClient: GoogleSignInClient) = channelFlow<UiState> {
        loginFlowBlock(context, signInClient)
    }.onStart {
        loadingBlock()
    }

suspend fun FlowCollector<UiState>.loadingBlock() = emit(LoadingState.INSTANCE)

suspend fun ProducerScope<UiState>.loginFlowBlock(context: Context, signInClient: GoogleSignInClient) {
        val signInAccount = GoogleSignIn.getLastSignedInAccount(context)
        val idToken = signInAccount?.idToken
        // The cached account is used only if it exists, is not expired and carries an ID token; if
        // any check fails, the code takes the sign-in screen path.
        if (signInAccount != null &&
            !signInAccount.isExpired && idToken != null) {
            send(SuccessState(idToken))
            // Closing right after the one success value ends the flow for the collector.
            close()
        } else {
            //google auth UI through activity result
            val activity = context as FragmentActivity
            // A fresh random key gives each collection its own entry in the activity's result
            // registry.
            val key = UUID.randomUUID().toString()
            val launcher = activity.activityResultRegistry.register(
                key,
                ActivityResultContracts.StartActivityForResult(),
                SignInResultCallback(this),
            )
            launcher.launch(signInClient.signInIntent)
            // Suspends until the channel is closed or the collector cancels, then unregisters the
            // launcher so the registry entry is not left behind.
            awaitClose {
                launcher.unregister()
            }
        }
    }
