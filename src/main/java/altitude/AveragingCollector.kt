package altitude

import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class AveragingCollector(
    private val samples: Ref.ObjectRef<MutableList<Float>>,
    private val lastEmitTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val downstream: FlowCollector<Float>
) : FlowCollector<Any?> {
    /**
     * Every value is buffered. The mean is emitted at most once per intervalMillis, and values
     * inside the interval only grow the buffer.
     */
    override suspend fun emit(value: Any?) {
        EmptyCoroutineContext.ensureActive()

        // A non-Number value throws ClassCastException, which propagates.
        samples.element.add((value as Number).toFloat())

        val currentTime = Date().time
        if (currentTime - lastEmitTime.element < intervalMillis) return

        // The time is set before emitting. If downstream throws, the samples stay in the
        // buffer and the exception propagates to the caller.
        lastEmitTime.element = currentTime
        val avg = samples.element.average().toFloat()
        downstream.emit(avg)
        samples.element.clear()
    }
}
