/*
 * Base view model that gives a view one set of flows to collect: state flows for progress, loader
 * and visibility, rendezvous shared flows for events, state, messages and actions, and one-slot
 * shared flows for errors, messages, intents and back navigation. The writable loader state is
 * held only by loaderChanger, which works in the view model scope with a 200 millisecond duration.
 * mEmit and launchWithLoader let non-suspending code start work as coroutines in viewModelScope,
 * so that work is cancelled when the model is cleared.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.trips.CoroutineBuilders;

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import kotlin.time.DurationKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.time.DurationUnit;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.CoroutineScope;
import common.Preconditions;

public abstract class BaseViewModel extends ViewModel {
    public final MutableSharedFlow eventsChannel;
    public final MutableSharedFlow stateChannel;
    public final MutableSharedFlow actionChannel;
    public final MutableStateFlow visibilityState;
    public final StateFlow progressFlow;
    public final StateFlow loaderFlow;
    public final SharedFlow eventsFlow;
    public final SharedFlow stateFlow;
    public final SharedFlow messageFlow;
    public final SharedFlow actionFlow;
    public final DelayedBoolChanger loaderChanger;
    /** Whether the view of this model is started; the fragment keeps it up to date. */
    public final MutableStateFlow<Boolean> isStarted = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The errors for the view to show, each a message with its cause. */
    public final MutableSharedFlow<kotlin.Pair<String, Throwable>> errors = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /** The messages of success, and of information, for the view to show. */
    public final MutableSharedFlow<String> successMessages = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow<String> infoMessages = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /** The activities for the view to start. */
    public final MutableSharedFlow<android.content.Intent> intents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /** True asks the view to go back. */
    public final MutableSharedFlow<Boolean> navigateBack = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public void onReset() {
    }

    /** Called once the view is set up while nothing loads. */
    public void onViewReady() {
    }

    public BaseViewModel() {
        Boolean initialValue = Boolean.FALSE;
        MutableStateFlow progressState = StateFlowKt.MutableStateFlow(initialValue);
        MutableStateFlow loaderState = StateFlowKt.MutableStateFlow(initialValue);
        // No replay and no buffer: emit suspends until every current subscriber has taken the
        // value, and returns at once, dropping the value, when there are none.
        this.eventsChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.stateChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        MutableSharedFlow messageChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.actionChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.visibilityState = StateFlowKt.MutableStateFlow(initialValue);
        this.progressFlow = FlowKt.asStateFlow(progressState);
        this.loaderFlow = FlowKt.asStateFlow(loaderState);
        this.eventsFlow = FlowKt.asSharedFlow(this.eventsChannel);
        this.stateFlow = FlowKt.asSharedFlow(this.stateChannel);
        this.messageFlow = FlowKt.asSharedFlow(messageChannel);
        this.actionFlow = FlowKt.asSharedFlow(this.actionChannel);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        long delay = Preconditions.toDuration(200L, DurationUnit.MILLISECONDS);
        // Loader state changes go through a delayed changer bound to the view model scope
        this.loaderChanger = new DelayedBoolChanger(scope, delay, loaderState);
    }

    public static Context getAppContext() {
        LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            // Thrown when the lifecycle manager has not set its instance yet, so this must not be
            // called before that point.
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return manager.context;
    }

    public final void mEmit(MutableSharedFlow flow, Object obj) {
        // The emit runs in a new coroutine of viewModelScope, so the call returns without waiting,
        // and a rendezvous emit that is still suspended is cancelled when the model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, (Function2) (scope, continuation) -> MEmitKt.mEmit(flow, obj, (Continuation) continuation), 3);
    }

    public final void launchWithLoader(Function2 action) {
        // The launched coroutine hands its own scope, this model and action to
        // LaunchWithLoaderKt.launchWithLoader.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, (Function2) (scope, continuation) -> LaunchWithLoaderKt.launchWithLoader((CoroutineScope) scope, this, action, (Continuation) continuation), 3);
    }
}
