/*
 * Adapts an upstream flow from the streams package: collecting it calls d_2.f with the downstream
 * collector, a fixed index, the upstream and the continuation. Every index is accepted. Values 0
 * through 28 are passed through as they are, and anything else, including negatives and numbers
 * above 28, is passed as 29. The result of that call is reduced to the suspension marker or
 * Unit.INSTANCE, so the return value carries no data of its own.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import streams.Flow;
import streams.FlowCollector;

public final class IndexedFlow implements Flow {
    /**
     * Handed unchanged to d_2.f on every collect; this class never collects it directly.
     */
    public final Flow upstream;
    /**
     * Only chooses the second argument to d_2.f, and values outside 0 to 28 become 29 when collect
     * runs.
     */
    public final int index;
    /**
     * No validation happens here, so any int is accepted and keeps its raw value in the field,
     * even when it later maps to 29.
     */
    public IndexedFlow(Flow upstream, int index) {
        this.index=index;
        this.upstream=upstream;
    }

    /**
     * Each collect makes exactly one call to d_2.f and returns right after it, so suspension and
     * resumption are driven by the continuation passed through.
     */
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each explicit case repeats its own index as a literal, so case 7 passes 7; the switch
        // matters only for mapping out-of-range values to 29.
        switch(index) {
            // If d_2.f returns COROUTINE_SUSPENDED, that same marker is returned so the caller
            // suspends; any completed value, whatever it is, is replaced by Unit.INSTANCE.
            case 0: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 0, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 1: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 1, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 2: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 2, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 3: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 3, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 4: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 4, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 5: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 5, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 6: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 6, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 7: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 7, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 8: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 8, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 9: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 9, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 10: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 10, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 11: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 11, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 12: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 12, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 13: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 13, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 14: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 14, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 15: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 15, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 16: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 16, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 17: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 17, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 18: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 18, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 19: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 19, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 20: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 20, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 21: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 21, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 22: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 22, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 23: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 23, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 24: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 24, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 25: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 25, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 26: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 26, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 27: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 27, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            // Index 28 is the highest value passed through as itself; 29 and every larger value
            // fall to the default.
            case 28: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 28, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            // Catch-all for every value not listed above: an index of 40 or -3 is sent as 29, so
            // objects built with 29 and with 40 behave the same even though their index fields
            // differ.
            default: { Object o = com.google.android.material.datepicker.d_2.f(flowCollector, 29, upstream, continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
        }
    }
}
