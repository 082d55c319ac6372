/*
 * Collects an upstream Flow through an adapter that holds the AltitudeRepositoryImpl, so that
 * upstream values reach the caller's collector only by way of that adapter. The mode set at
 * construction decides which adapter wraps the caller's collector. Each collect call builds a new
 * adapter, so separate collections share only the three final fields.
 */
package altitude;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class SwitchingFlowCollector implements Flow {
    public final int mode;
    public final Flow s;
    public final AltitudeRepositoryImpl transform;

    public SwitchingFlowCollector(Flow flow, AltitudeRepositoryImpl altitudeRepositoryImpl, int mode) {
        this.mode = mode;
        this.s = flow;
        this.transform = altitudeRepositoryImpl;
    }

    // The mode picks which collector wraps the downstream one.
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        int i = this.mode;
        switch (i) {
            case 0: {
                Object res = this.s.collect(new AltitudeCollector(collector, this.transform, 0), continuation);
                // The suspension marker must be returned unchanged so the caller suspends. A
                // finished collect is reported as Unit.
                if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return res;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Same as mode 0 except that AltitudeCollector receives 1; the effect of that int
                // is decided inside AltitudeCollector.
                Object res = this.s.collect(new AltitudeCollector(collector, this.transform, 1), continuation);
                if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return res;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any other mode lands here, negative values included, and NetworkAltitudeEmitter
                // is given no mode at all.
                Object res = this.s.collect(new NetworkAltitudeEmitter(collector, this.transform), continuation);
                if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return res;
                }
                return Unit.INSTANCE;
            }
        }
    }


}
