/*
 * Adapts a source flow so that collecting it runs the source through a PreferenceMapCollector
 * picked by a fixed index, which wraps the downstream collector. The index is set at construction
 * and checked only when collect runs. Values 0 through 16 each build a wrapper with that same
 * index. Any other value, negatives included, throws IllegalArgumentException. The result of the
 * source's collect is reduced to either the suspension marker or Unit.INSTANCE, so callers get an
 * ordinary Kotlin suspend result.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The index decides how the settings flow in source is mapped: indexes 0 through 16, each a
 * PreferenceMapCollector selector. The build's shrinker merged the permission library's combine of
 * a Flow array into the other indexes; that library is not here, and those indexes throw.
 */
public final class IndexedCombineFlow implements Flow {
    /**
     * Held as Object and cast to Flow on each collect, so a value that is not a Flow is accepted
     * here and fails with ClassCastException only when it is collected.
     */
    public final Object source;
    /**
     * Copied unchanged into the wrapper, so index 5 collects through new
     * PreferenceMapCollector(flowCollector, 5).
     */
    public final int index;

    /**
     * No range check happens here; an index of 17 constructs fine and fails only on its first
     * collect.
     */
    public IndexedCombineFlow(Object source, int index) {
        this.index=index;
        this.source=source;
    }

    /**
     * Each call builds a new wrapper and calls collect on the source again, so collecting the same
     * instance twice runs the source twice with separate collectors.
     */
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (index) {
            // The downstream collector is wrapped together with the index, so every value reaching
            // flowCollector first passes through PreferenceMapCollector. Suspension is passed back
            // unchanged, and any other result becomes Unit.INSTANCE.
            case 0: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 0), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 1: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 1), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 2: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 2), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 3: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 3), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 4: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 4), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 5: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 5), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 6: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 6), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 7: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 7), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 8: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 8), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 9: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 9), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 10: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 10), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 11: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 11), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 12: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 12), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 13: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 13), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 14: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 14), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 15: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 15), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            case 16: { Object o = ((Flow)source).collect(new PreferenceMapCollector(flowCollector, 16), continuation); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE; }
            // Reached for any index above 16 or below 0, for example 17 or -1, before the source
            // is touched, so nothing is emitted downstream.
            default:
                throw new IllegalArgumentException("No settings mapping " + index);
        }
    }
}
