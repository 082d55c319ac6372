package formatting;

import app.datamapping.MappingCollector;

import hashing.HashCombiner;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Outlined steps of generated hashCode and toString bodies, under a second name: the combine steps
 * are HashCombiner's.
 */
public final class Formatter {
    private Formatter() {}

    public static int combine(Object value, int acc, int multiplier) { return HashCombiner.combine(value, acc, multiplier); }
    public static int appendHash(Object value, int acc, int multiplier) { return HashCombiner.combine(value, acc, multiplier); }
    public static int hash(Object value, int acc, int multiplier) { return HashCombiner.combine(value, acc, multiplier); }
    public static int combineHash(Object value, int acc, int multiplier) { return HashCombiner.combine(value, acc, multiplier); }
    public static int combineString(Object value, int acc, int multiplier) { return HashCombiner.combine(value, acc, multiplier); }
    public static int combineDouble(double value, int acc, int multiplier) { return (acc + Double.hashCode(value)) * multiplier; }
    public static int hashString(Object value, int acc, int multiplier) { return HashCombiner.combine(value, acc, multiplier); }
    public static int hashDouble(double value, int acc, int multiplier) { return combineDouble(value, acc, multiplier); }

    /**
     * The collection step of the shrinker's merged flow classes (app.datamapping.IndexedFlowCollector):
     * each value is mapped as its kind says by MappingCollector.
     */
    public static Object collectIndexed(FlowCollector collector, int kind, Flow flow, Continuation continuation) {
        return flow.collect(new MappingCollector(collector, kind), continuation);
    }

    public static String concat(String a, String b, String c) { return a + b + c; }
}
