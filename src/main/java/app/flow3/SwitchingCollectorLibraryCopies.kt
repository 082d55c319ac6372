/*
 * A FlowCollector whose branch number picks one of several unrelated handlers. Branches 0 to 2
 * feed interaction events to ripple or press-tracking state, 3 follows back-gesture progress, 4
 * passes on fold features from layout updates, and 5 maps each value through a function. Branch 6
 * reports location-permission results, and any higher number turns stored preferences into
 * SessionData. The state and target fields are untyped and cast per branch, so the creator must
 * pass the pair that branch expects. The secondary constructor builds branch 6 with the location
 * manager as state and the scope as target.
 */
package app.flow3

import android.icu.text.DateFormatSymbols
import androidx.compose.material3.o0_2
import androidx.datastore.preferences.core.Preferences
import back.BackEvent
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.google.android.gms.internal.play_billing.t_2
import coroutines.CoroutineContextChecks
import graphics.ColorValues
import interaction.Cancel
import interaction.Interaction
import interaction.Press
import interaction.PressInteraction
import interaction.Release
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import layout.FoldFeature
import layout.LayoutInfo
import node.NodeInvalidation
import observer.FoldObserver
import result.ErrorState
import result.LoadingState
import result.SuccessState
import result.UiState
import runtime.FloatValueState
import runtime.MutableState
import runtime.SnapshotFloatValueState
import sessiondata.SessionData
import sessiondata.SessionDataKeys
import app.summary2.YearMonthSummary
import summary.YearSummary
import summarystate.SummaryFailed
import summarystate.SummaryLoaded
import summarystate.SummaryLoading
import app.trip.Trip
import units.format.Display2
import units.format.ValueFormatter
import app.util.CommonUtils

/**
 * A flow collector shared by several unrelated flows; [branch] selects how a value is handled.
 */
/**
 * Out of the build: the branches of the first commit's SwitchingCollector that nothing of the app
 * uses, kept as they stand there (the interaction, session and other library collectors merged into
 * it by the build's shrinker). SwitchingCollector.kt holds the year branch the app uses.
 */
class SwitchingCollectorLibraryCopies(
    val branch: Int,
    val state: Any?,
    val target: Any?,
) : FlowCollector<Any?> {

    constructor(scope: CoroutineScope, manager: SharedLocationManager) : this(6, manager, scope)

    /** Handles an interaction event for the ripple and press-tracking branches. */
    fun onInteraction(it: Interaction) {
        // Reached from emit only for branches 0 to 2; branch 2 falls to the else arm, which counts
        // presses.
        when (branch) {
            0 -> {
                val state = state as androidx.compose.material.ripple.f_2
                when (it) {
                    is Press -> {
                        val rippleState = state as androidx.compose.material.ripple.a_2
                        val press = it
                        // The container is made on the first press and kept in h, so later presses
                        // reuse it.
                        val container = rippleState.h ?: run {
                            val created = RippleViewContainers.attach(rippleState.g)
                            rippleState.h = created
                            created
                        }
                        val hostView = container.hostViewFor(rippleState)
                        hostView.addRipple(
                            press,
                            rippleState.c,
                            rippleState.k,
                            rippleState.l,
                            (rippleState.e.value as ColorValues).value,
                            (rippleState.f.value as RippleAlphaValues).pressedAlpha,
                            rippleState.m,
                        )
                        // The host view is kept in i so a later Release or Cancel can remove the
                        // ripple from it. While no view is kept, the ?. call does nothing.
                        rippleState.i.value = hostView
                    }

                    is Release, is Cancel -> {
                        ((state as androidx.compose.material.ripple.a_2).i.value as RippleDrawView?)?.removeRipple()
                    }

                    else -> {
                        // Any other interaction is passed on together with the target, cast to a
                        // CoroutineScope.
                        state.b.b(it, target as CoroutineScope)
                    }
                }
            }

            1 -> {
                val state = state as androidx.compose.material.ripple.g_2
                when (it) {
                    is PressInteraction -> {
                        if (state.Z) state.Q0(it) else state.K0.a(it)
                    }

                    else -> {
                        val scope = target as CoroutineScope
                        // The state layer is built on the first interaction that is not a press.
                        // At that point the node's draw is invalidated and the layer is kept in Q
                        // for later interactions.
                        val stateLayer = state.Q
                            ?: androidx.compose.material.ripple.i_2(state.M, state.o).also { created ->
                                NodeInvalidation.invalidateDraw(state)
                                state.Q = created
                            }
                        stateLayer.b(it, scope)
                    }
                }
            }

            else -> {
                // Branch 2 counts presses still down: a Press adds one and a Release or Cancel
                // takes one away. The node counts as pressed while the count is above zero, so
                // after two presses and one release the count is 1 and it stays pressed. Other
                // interactions leave the count unchanged.
                val state = state as IntRef
                when (it) {
                    is Press -> state.element++
                    is Release, is Cancel -> state.element--
                }
                val pressed = state.element > 0
                val scope = target as o0_2
                // Measurement is invalidated only when the pressed flag changes, so a second
                // overlapping press causes no new measure.
                if (scope.H != pressed) {
                    scope.H = pressed
                    NodeInvalidation.invalidateMeasurement(scope)
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (branch) {
            0, 1, 2 -> onInteraction(value as Interaction)
            // Every back event sets the flag to true and copies the event's progress into the
            // float state, which must be a SnapshotFloatValueState for the cast to hold.
            3 -> {
                val event = value as BackEvent
                val state = state as MutableState<Boolean>
                state.value = true
                val progressState = target as FloatValueState
                (progressState as SnapshotFloatValueState).setFloat(event.progress)
            }

            4 -> {
                val layoutInfo = value as LayoutInfo
                target as FoldObserver
                // Only the first FoldFeature of an update is passed on; an update without one
                // returns with nothing emitted.
                val feature =
                    (layoutInfo.features as Iterable<*>).firstOrNull { item -> item is FoldFeature } as? FoldFeature
                        ?: return
                (state as FlowCollector<Any?>).emit(feature)
            }

            5 -> {
                // Branch 5 acts as a map step: each value goes through the function and its result
                // goes downstream.
                val target = target as (Any?) -> Any?
                val state = state as FlowCollector<Any?>
                val value = target.invoke(value)
                state.emit(value)
            }

            6 -> {
                CoroutineContextChecks.ensureActive(EmptyCoroutineContext)
                val targetState = (value as dev.shreyaspatil.permissionFlow.a_2).b.value as List<*>
                val state = state as SharedLocationManager
                // A non-empty list of granted permissions emits true and an empty one emits false.
                // The result is emitted on every update, even when it has not changed.
                if (targetState.isNotEmpty()) {
                    // Permission is granted
                    t_2.v((target as CoroutineScope)::class.java.name, "location permissions granted")
                    state.locationPermissionGranted.emit(true)
                } else {
                    // Permission is not granted
                    t_2.v(state::class.java.name, "location permissions not granted")
                    state.locationPermissionGranted.emit(false)
                }
            }

            else -> {
                // Reads the session id from the preferences, null when none is stored, and emits
                // it wrapped in SessionData.
                val state = state as FlowCollector<Any?>
                val preferences = value as Preferences
                val datastore = target as com.google.firebase.sessions.c_2
                val companion = com.google.firebase.sessions.c_2.e
                val str = preferences[SessionDataKeys.SESSION_ID] as String?
                state.emit(SessionData(str))
            }
        }
    }
}
