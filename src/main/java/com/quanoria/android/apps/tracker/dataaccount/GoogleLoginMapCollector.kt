/*
 * Wraps a string collector so each LoginResponseData it receives is passed downstream as its token
 * alone.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import app.user.data.LoginResponseData

class GoogleLoginMapCollector(private val collector: FlowCollector<String>): FlowCollector<LoginResponseData> {
    override suspend fun emit(value: LoginResponseData) {
        collector.emit(GoogleLoginTokenSelector(value))
    }
}
