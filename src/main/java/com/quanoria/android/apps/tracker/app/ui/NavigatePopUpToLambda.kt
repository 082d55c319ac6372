/*
 * Sets inclusive to false so the start destination stays on the stack.
 */
package com.quanoria.android.apps.tracker.app.ui

import navoptions.PopUpToOptions

internal object NavigatePopUpToLambda : Function1<PopUpToOptions, Unit> {
    override fun invoke(p1: PopUpToOptions) {
        p1.inclusive = false
    }

}
