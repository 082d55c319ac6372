/*
 * Feeds the account repository's user flow into an IndexedFlowCollector for the owner with index
 * 4. A repository of any other type makes the cast throw.
 */
package com.quanoria.android.apps.datatrip

import app.datamapping.IndexedFlowCollector
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl2

private class LaunchUserScopeLambda(owner: TripFlowRepositoryImpl) {
    private val owner: TripFlowRepositoryImpl

    init {
        this.owner = owner
    }

    suspend operator fun invoke() {
        (owner.accountRepository as AccountRepositoryImpl2).userFlow()
            .collect(IndexedFlowCollector(owner, 4))
    }
}
