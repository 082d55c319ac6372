package com.quanoria.android.apps.tracker.datafacebook

import com.facebook.internal.CallbackManagerImpl
import kotlinx.coroutines.flow.FlowCollector
import loginresult.LoginInProgress

/**
 * Emits LoginInProgress first, then replaces any previous callback manager with a new one.
 */
private suspend fun FlowCollector<Any>.loginFlow2(
    state: FacebookDataSource
) {
    emit(
        LoginInProgress
    )
    state.callbackManager = CallbackManagerImpl()
}
