/*
 * A flow that, on each collection, wraps the downstream collector in a TripsRepository built with
 * windowSize and keys, then collects upstream into that wrapper. It returns the suspension marker
 * if upstream suspends, otherwise Unit.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;


import app.flow.Flow;
import app.flow.FlowCollector;
import app.flow.SourceFlow;
import kotlin.Unit;

public final class WindowedFlow implements Flow {

    public final int windowSize;
    public final Flow upstream;
    public final List keys;

    public WindowedFlow(SourceFlow sourceFlow, int i, List list) {
        this.upstream = sourceFlow;
        this.windowSize = i;
        this.keys = list;
    }

    @Override // app.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A fresh wrapper per collect call, so separate collections never share one.
        TripsRepository tripsRepository = new TripsRepository(flowCollector, windowSize, keys);
        Object collect = upstream.collect(tripsRepository, continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
