/*
 * Produces a MutableState<Int> that holds a newly generated view id. One shared instance serves
 * every caller, but each invoke yields a different id.
 */
package com.quanoria.android.apps.premium

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import kotlin.jvm.functions.Function0

internal class ContainerIdLambda : Function0<MutableState<Int>> {
  override fun invoke(): MutableState<Int> = mutableIntStateOf(View.generateViewId())

  companion object {
    public val instance: ContainerIdLambda = ContainerIdLambda()
  }
}
