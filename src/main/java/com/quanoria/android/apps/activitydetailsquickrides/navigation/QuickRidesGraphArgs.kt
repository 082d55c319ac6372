package com.quanoria.android.apps.activitydetailsquickrides.navigation

import navargs.ArgumentBuilder
import navargs.ArgumentType

object QuickRidesGraphArgs : (ArgumentBuilder) -> Unit {
    /**
     * Declares this navigation argument as an id-typed value.
     */
    override fun invoke(p1: ArgumentBuilder) {
        p1.type = ArgumentType.idType
    }
}
