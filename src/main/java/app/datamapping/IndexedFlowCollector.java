/*
 * Wraps another Flow and, when it is collected, hands the collector, a fixed index and the wrapped
 * flow to Formatter.collectIndexed, which does the work for that index. The index is set once at
 * construction. A switch maps it with one case per value from 0 to 28, and every other value,
 * negative or above 28, becomes 29. collect returns either the coroutine suspension marker or
 * Unit, which is how a suspending call with no result looks from Java.
 */
package app.datamapping;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import formatting.Formatter;

public final class IndexedFlowCollector implements Flow {
    /**
     * Selects the index passed to collectIndexed: values 0 to 28 pass through unchanged, and every
     * other value is sent as 29.
     */
    public final int kind;
    /**
     * The upstream flow. It is handed unchanged to collectIndexed and never collected directly
     * here.
     */
    public final Flow receiver;

    /**
     * The flow comes first and the index second. Neither is checked, so a null flow reaches
     * collectIndexed as it is.
     */
    public IndexedFlowCollector(Flow flow, int i) {
        this.kind = i;
        this.receiver = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Unit is the normal completion value of a suspending function that returns nothing.
        Object obj = Unit.INSTANCE;
        Object result;
        // The cases differ only in the literal index. For example, kind 7 calls collectIndexed
        // with 7, while kind -1 or 30 falls to the default and calls it with 29.
        switch (this.kind) {
            case 0:
                result = Formatter.collectIndexed(collector, 0, this.receiver, continuation);
                break;
            case 1:
                result = Formatter.collectIndexed(collector, 1, this.receiver, continuation);
                break;
            case 2:
                result = Formatter.collectIndexed(collector, 2, this.receiver, continuation);
                break;
            case 3:
                result = Formatter.collectIndexed(collector, 3, this.receiver, continuation);
                break;
            case 4:
                result = Formatter.collectIndexed(collector, 4, this.receiver, continuation);
                break;
            case 5:
                result = Formatter.collectIndexed(collector, 5, this.receiver, continuation);
                break;
            case 6:
                result = Formatter.collectIndexed(collector, 6, this.receiver, continuation);
                break;
            case 7:
                result = Formatter.collectIndexed(collector, 7, this.receiver, continuation);
                break;
            case 8:
                result = Formatter.collectIndexed(collector, 8, this.receiver, continuation);
                break;
            case 9:
                result = Formatter.collectIndexed(collector, 9, this.receiver, continuation);
                break;
            case 10:
                result = Formatter.collectIndexed(collector, 10, this.receiver, continuation);
                break;
            case 11:
                result = Formatter.collectIndexed(collector, 11, this.receiver, continuation);
                break;
            case 12:
                result = Formatter.collectIndexed(collector, 12, this.receiver, continuation);
                break;
            case 13:
                result = Formatter.collectIndexed(collector, 13, this.receiver, continuation);
                break;
            case 14:
                result = Formatter.collectIndexed(collector, 14, this.receiver, continuation);
                break;
            case 15:
                result = Formatter.collectIndexed(collector, 15, this.receiver, continuation);
                break;
            case 16:
                result = Formatter.collectIndexed(collector, 16, this.receiver, continuation);
                break;
            case 17:
                result = Formatter.collectIndexed(collector, 17, this.receiver, continuation);
                break;
            case 18:
                result = Formatter.collectIndexed(collector, 18, this.receiver, continuation);
                break;
            case 19:
                result = Formatter.collectIndexed(collector, 19, this.receiver, continuation);
                break;
            case 20:
                result = Formatter.collectIndexed(collector, 20, this.receiver, continuation);
                break;
            case 21:
                result = Formatter.collectIndexed(collector, 21, this.receiver, continuation);
                break;
            case 22:
                result = Formatter.collectIndexed(collector, 22, this.receiver, continuation);
                break;
            case 23:
                result = Formatter.collectIndexed(collector, 23, this.receiver, continuation);
                break;
            case 24:
                result = Formatter.collectIndexed(collector, 24, this.receiver, continuation);
                break;
            case 25:
                result = Formatter.collectIndexed(collector, 25, this.receiver, continuation);
                break;
            case 26:
                result = Formatter.collectIndexed(collector, 26, this.receiver, continuation);
                break;
            case 27:
                result = Formatter.collectIndexed(collector, 27, this.receiver, continuation);
                break;
            case 28:
                result = Formatter.collectIndexed(collector, 28, this.receiver, continuation);
                break;
            // The catch-all for every kind outside 0 to 28, including negative values; all of them
            // share index 29.
            default:
                result = Formatter.collectIndexed(collector, 29, this.receiver, continuation);
                break;
        }
        // The suspension marker must be returned as is so the caller suspends. Any other result is
        // replaced by Unit.INSTANCE, so the value collectIndexed returns never reaches the
        // caller.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : obj;
    }
}
