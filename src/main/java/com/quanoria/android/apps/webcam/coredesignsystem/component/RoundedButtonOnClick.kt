/*
 * Invokes the callback it receives and adds nothing further.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

fun RoundedButtonOnClick(onClick: () -> Unit) {
    onClick()
}
