/*
 * Builds the Android view that hosts a fragment inside a container whose id is kept in
 * containerId. If a fragment is already in that container and still has a view, that view is
 * reused. Otherwise a new FragmentContainerView gets the id, and a transaction filled in by update
 * is committed against it.
 */
package com.quanoria.android.apps.premium

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal class FragmentContainerLambda1(
  public val fragmentManager: FragmentManager,
  public val containerId: MutableState<Int>,
  public val update: Function2<FragmentTransaction, Int, Unit>,
) : Function1<Context, View> {
  override fun invoke(factoryContext: Context): View {
    // The lookup uses the current state value, so the id must stay the same between builds or the
    // existing fragment is missed.
    val fragment = fragmentManager.findFragmentById(containerId.value)
    val fragmentView = fragment?.view
    // A View can have only one parent, so the old parent must drop the view before it is handed
    // back.
    if (fragmentView != null) {
      (fragmentView.parent as? ViewGroup)?.removeView(fragmentView)
      // Return the fragment view if it's already in memory
      return fragmentView
    } else {
      return FragmentContainerView(factoryContext).apply {
        id = this@FragmentContainerLambda1.containerId.value
        // The transaction lets update add into the container id. commit then schedules the
        // transaction rather than running it at once.
        fragmentManager.beginTransaction().also {
          update.invoke(it, id)
        }.commit()
      }
    }
  }
}
