package app.flow;

import dev.shreyaspatil.permissionFlow.watchmen.PermissionWatchmen$watchMultipleState$$inlined$combineStates$2$2;
import dev.shreyaspatil.permissionFlow.watchmen.PermissionWatchmen$watchMultipleState$$inlined$combineStates$2$3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.internal.g_2;

import kotlin.Unit;

import streams.Flow;
import streams.FlowCollector;

/**
 * The index decides both how source is read and how collection is done. Indexes 0 through 16 need
 * source to be a single Flow, and every other index needs a Flow array.
 */
public final class IndexedCombineFlow implements Flow {
    public final Object source;
    public final int index;

    public IndexedCombineFlow(Object source, int index) {
        this.index=index;
        this.source=source;
    }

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
            // Any index outside 0 to 16 lands here, negative ones included. A source that is a
            // single Flow then fails this cast with ClassCastException. Likewise, an array source
            // fails the Flow cast in the branches above.
            default: {
                // combines all flows of the array
                Flow[] flows=(Flow[])source;
                Object o = g_2.a(continuation, new PermissionWatchmen$watchMultipleState$$inlined$combineStates$2$2(flows), new PermissionWatchmen$watchMultipleState$$inlined$combineStates$2$3(null), flowCollector, flows); return o==CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE;
            }
        }
    }
}
