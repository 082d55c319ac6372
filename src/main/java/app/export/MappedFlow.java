/*
 * Wraps an upstream flow so that collecting it collects the upstream through a ModifierCompanion.
 * The ModifierCompanion is built from the downstream collector, the shared repository and a mode
 * picked from kind. No work happens until collect is called, and each call starts a fresh upstream
 * collection.
 */
package app.export;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation;
import kotlin.coroutines.Continuation;
import flow.Flow;
import flow.FlowCollector;
import kotlin.Unit;

public final class MappedFlow implements Flow {
    /**
     * Selects the ModifierCompanion mode: 0 gives mode 0, and any other value, for example 5,
     * gives mode 1.
     */
    public final int kind;
    public final Flow upstream;
    public final TripsRepositoryImplementation repository;

    public MappedFlow(Flow flow, TripsRepositoryImplementation tripsRepositoryImplementation, int i) {
        this.kind = i;
        this.upstream = flow;
        this.repository = tripsRepositoryImplementation;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unitResult = Unit.INSTANCE;
        Object collect;
        Flow flow = this.upstream;
        TripsRepositoryImplementation tripsRepositoryImplementation = this.repository;
        switch (this.kind) {
            case 0:
                collect = flow.collect(new ModifierCompanion(flowCollector, tripsRepositoryImplementation, 0), continuation);
                // Any finished result of the upstream collection is replaced by Unit. Only the
                // suspension marker is passed back, so the coroutine machinery can resume this
                // call later.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = unitResult;
                }

                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return unitResult;
            default:
                collect = flow.collect(new ModifierCompanion(flowCollector, tripsRepositoryImplementation, 1), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = unitResult;
                }

                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return unitResult;
        }
    }
}
