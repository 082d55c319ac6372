/*
 * Holds the purchase flag in a state flow that starts false. Callers observe it through
 * isPurchased and change it through setIsPurchased, which applies the new value from a coroutine.
 */
package com.quanoria.android.apps.datatrip;

import app.trips.CoroutineBuilders;

import app.export.BillingRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BillingRepositoryImpl implements BillingRepository {
    public final MutableStateFlow isPurchased;

    public BillingRepositoryImpl() {
        Boolean bool = Boolean.FALSE;
        this.isPurchased = StateFlowKt.MutableStateFlow(bool);
    }

    @Override
    public final MutableStateFlow isPurchased() {
        return this.isPurchased;
    }

    @Override // app.export.BillingRepository
    public final void setIsPurchased(boolean purchased) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The update runs in a coroutine on a new main-dispatcher scope, so isPurchased does not
        // show the new value until that coroutine has run.
        CoroutineBuilders.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, (scope, continuation) -> BillingRepositoryImplSetIsPurchasedKt.setIsPurchased(this, purchased, continuation), 3);
    }
}
