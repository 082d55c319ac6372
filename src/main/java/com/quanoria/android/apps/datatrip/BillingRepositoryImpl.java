package com.quanoria.android.apps.datatrip;

import app.trips.CoroutineBuilders;

import dispatch.CoroutineDispatchers;
import dispatch.StateFlowFactory;

import dispatchers.DefaultDispatcher;

import kotlinx.coroutines.flow.p_2;

import scopebuilders.CoroutineScopeFactory;

import scopes.MainDispatcherHolder;

import tripdata.BillingRepository;

/**
 * Purchase state starts false on every construction and is not loaded from anywhere here.
 */
public final class BillingRepositoryImpl implements BillingRepository {
    public final p_2 isPurchased;

    public BillingRepositoryImpl() {
        Boolean bool = Boolean.FALSE;
        this.isPurchased = StateFlowFactory.create(bool);
    }

    @Override // tripdata.BillingRepository
    public final void setIsPurchased(boolean purchased) {
        DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
        CoroutineBuilders.launch(CoroutineScopeFactory.create(MainDispatcherHolder.dispatcher), null, null, new BillingRepositoryImpl$setIsPurchased$1(purchased, this, null), 3);
    }
}
