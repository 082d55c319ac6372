/*
 * Calls the supplied callback right away, adding no behavior of its own.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

fun AccentRoundedButtonOnClick(onClick: () -> Unit) {
    onClick()
}
