/*
 * A stateless callback object; invoking it does no work and returns Unit.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.functions.Function0

private object WebCamTopAppBarLambda2 : Function0<Unit> {
  override fun invoke() {
  }
}
