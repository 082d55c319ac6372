/*
 * Forwards directly to the passed lambda; there is no extra logic.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

fun CircleButtonOnClick(onClick: () -> Unit) {
    onClick()
}
