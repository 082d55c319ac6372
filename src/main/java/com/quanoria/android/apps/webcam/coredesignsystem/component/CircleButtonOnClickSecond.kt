/*
 * Runs the provided onClick lambda immediately, with no added behavior.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

fun CircleButtonOnClickSecond(onClick: () -> Unit) {
    onClick()
}
