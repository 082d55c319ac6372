package app.mapping

import app.flow3.SwitchingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One of the shrinker's merged flows, numbered by [kind]; 3, the only one used, is the year
 * summary: the trips of [upstream] summed by month through SwitchingCollector's year branch.
 * [display] is handed on as the branch's target; the durations are ValueFormatter's.
 */
class SummaryLambda(private val kind: Int, private val upstream: Flow<*>, private val display: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SwitchingCollector(7, collector, display))
    }
}
