/*
 * Resumes a suspended SwitchingCollector.emit call: invokeSuspend keeps the incoming result in a
 * field, marks the label, then calls emit again with this same continuation and returns whatever
 * emit returns.
 */
package com.quanoria.android.apps.progress.yearsummary

import app.flow3.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class YearSummaryUiStateStreamContinuation(
  private val collector: SwitchingCollector,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  private var result: Any? = null

  private var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sign bit flags the continuation as resumed for the collector's state machine
    val label = label or Integer.MIN_VALUE
    this.label = label
    return collector.emit(null, this)
  }
}
