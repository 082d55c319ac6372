/*
 * Emits a loading state, then installs a fresh CallbackManagerImpl in state, which loginFlow1
 * requires before registering its callback.
 */
package com.quanoria.android.apps.tracker.datafacebook

import com.facebook.internal.CallbackManagerImpl
import kotlinx.coroutines.flow.FlowCollector
import result.LoadingState

internal suspend fun FlowCollector<Any>.loginFlow2(
    state: FacebookDataSource
) {
    emit(
        LoadingState.INSTANCE
    )
    state.callbackManager = CallbackManagerImpl()
}
