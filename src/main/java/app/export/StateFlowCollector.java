/*
 * Receives values from several flows and routes each into a TripFlowRepositoryImpl according to
 * kind. Kind 0 takes a Location and kind 1 an Altitude, each handed to the repository. Kind 2 is a
 * tick that advances the repository's active ObtaNo and re-emits it. Kind 3 is a timer tick passed
 * to processTick, and any other kind takes a ResultState whose success data becomes the
 * repository's user profile. Each branch returns COROUTINE_SUSPENDED when the repository call
 * suspends and Unit otherwise.
 */
package app.export;

import android.location.Location;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.trip.ObtaNo;
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import result.ResultState;
import result.SuccessState;
import sensor.Altitude;
import util.DataItemLabels;
import kotlin.Unit;

public final class StateFlowCollector implements FlowCollector {
    /**
     * Fixes the type each emitted value must have. For example, an instance with kind 1 casts
     * every value to Altitude, and a value of another type throws ClassCastException.
     */
    public final int kind;
    public final TripFlowRepositoryImpl viewModel;


    public StateFlowCollector(TripFlowRepositoryImpl tripFlowRepositoryImpl, int i) {
        this.kind = i;
        this.viewModel = tripFlowRepositoryImpl;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unitResult = Unit.INSTANCE;
        Object emitResult;
        TripFlowRepositoryImpl tripFlowRepositoryImpl = this.viewModel;
        switch (this.kind) {
            case 0:
                DataItemLabels.throwOnFailure(EmptyCoroutineContext.INSTANCE);
                // Returning the suspension marker unchanged lets the flow resume this emit once
                // processLocation finishes. Any other result is reported as Unit.
                Object locationResult = tripFlowRepositoryImpl.processLocation((Location) value, continuation);
                if (locationResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return locationResult;
                }
                return unitResult;
            case 1:
                DataItemLabels.throwOnFailure(EmptyCoroutineContext.INSTANCE);
                Object processAltitude = TripFlowRepositoryImpl.processAltitude(tripFlowRepositoryImpl, (Altitude) value, continuation);
                if (processAltitude == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return processAltitude;
                }
                return unitResult;
            case 2:
                DataItemLabels.throwOnFailure(EmptyCoroutineContext.INSTANCE);
                Unit obtaNoTick = (Unit) value;
                ObtaNo obtaNo = tripFlowRepositoryImpl.obtaNo;
                // With no ObtaNo, or one that is not active, the tick is dropped without changing
                // timeElapsed or emitting anything.
                if (obtaNo == null || !obtaNo.isActive) {
                    emitResult = unitResult;
                } else {
                    // Each tick adds 100 to timeElapsed, so the value depends on tick count. For
                    // example, 50 ticks add 5000. The same ObtaNo instance is changed and then
                    // emitted.
                    obtaNo.timeElapsed += 100L;
                    // Emits the same mutated object into obtaNoFlow. Only a suspension is
                    // propagated, and any other emit result collapses to Unit.
                    emitResult = tripFlowRepositoryImpl.obtaNoFlow.emit(obtaNo, continuation);
                    if (emitResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        emitResult = unitResult;
                    }
                }
                if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return emitResult;
                }
                return unitResult;
            case 3:
                DataItemLabels.throwOnFailure(EmptyCoroutineContext.INSTANCE);
                Unit timerTick = (Unit) value;
                Object processTick = TripFlowRepositoryImpl.processTick(tripFlowRepositoryImpl, continuation);
                if (processTick == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return processTick;
                }
                return unitResult;

            // Never suspends. Non-success states are ignored, so userProfile keeps its previous
            // value until the next SuccessState arrives.
            default:
                ResultState state = (ResultState) value;
                if (state instanceof SuccessState) {
                    tripFlowRepositoryImpl.userProfile = ((SuccessState) state).data;
                }
                return unitResult;
        }
    }
}
