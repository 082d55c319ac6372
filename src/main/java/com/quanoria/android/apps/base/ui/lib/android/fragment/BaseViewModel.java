package com.quanoria.android.apps.base.ui.lib.android.fragment;

import android.content.Context;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.p0_2;

import app.trips.CoroutineBuilders;

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;

import functions.SuspendAction;

import kotlin.time.DurationUnit;

import kotlinx.coroutines.flow.l_2;
import kotlinx.coroutines.flow.p_2;

import shared.SharedFlowFactory;

import dispatch.StateFlowFactory;

import flows.ObservableEventFlow;
import flows.ObservableValueFlow;

import viewmodel.ViewModelScope;

/**
 * Base view model exposing progress, loader and visibility state plus event, state, message and
 * action streams.
 */
public abstract class BaseViewModel extends c1_2 {
    public final l_2 eventsChannel;
    public final l_2 stateChannel;
    public final l_2 actionChannel;
    public final p_2 visibilityState;
    public final ObservableValueFlow progressFlow;
    public final ObservableValueFlow loaderFlow;
    public final ObservableEventFlow eventsFlow;
    public final ObservableEventFlow stateFlow;
    public final ObservableEventFlow messageFlow;
    public final ObservableEventFlow actionFlow;
    public final DelayedBoolChanger loaderChanger;

    public void onReset() {
    }

    public BaseViewModel() {
        // All three state flows start as false.
        Boolean initialValue = Boolean.FALSE;
        p_2 progressState = StateFlowFactory.create(initialValue);
        p_2 loaderState = StateFlowFactory.create(initialValue);
        // All four shared flows use the same arguments. messageChannel stays local and can only be
        // reached through messageFlow.
        this.eventsChannel = SharedFlowFactory.create(0, 0, null, 7);
        this.stateChannel = SharedFlowFactory.create(0, 0, null, 7);
        l_2 messageChannel = SharedFlowFactory.create(0, 0, null, 7);
        this.actionChannel = SharedFlowFactory.create(0, 0, null, 7);
        this.visibilityState = StateFlowFactory.create(initialValue);
        this.progressFlow = new ObservableValueFlow(progressState);
        this.loaderFlow = new ObservableValueFlow(loaderState);
        this.eventsFlow = new ObservableEventFlow(this.eventsChannel);
        this.stateFlow = new ObservableEventFlow(this.stateChannel);
        this.messageFlow = new ObservableEventFlow(messageChannel);
        this.actionFlow = new ObservableEventFlow(this.actionChannel);
        ViewModelScope scope = p0_2.h(this);
        // 200 ms delay applied to loader changes.
        long delay = DurationKt.toDuration(200L, DurationUnit.MILLISECONDS);
        // Loader state changes go through a delayed changer bound to the view model scope
        this.loaderChanger = new DelayedBoolChanger(scope, delay, loaderState);
    }

    /**
     * Throws IllegalArgumentException when LifecycleManagerImpl.instance has not been set.
     */
    public static Context getAppContext() {
        LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return manager.context;
    }

    /**
     * Emits asynchronously in the view model scope. The call returns before the value is emitted.
     */
    public final void mEmit(l_2 flow, Object obj) {
        CoroutineBuilders.launch(p0_2.h(this), null, null, new BaseViewModel$mEmit$1(flow, obj, null), 3);
    }

    /**
     * Runs the action in the view model scope.
     */
    public final void launchWithLoader(SuspendAction action) {
        CoroutineBuilders.launch(p0_2.h(this), null, null, new BaseViewModel$launchWithLoader$1(this, action, null), 3);
    }
}
