/*
 * Invokes the given callback synchronously and does nothing else.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

fun BorderButtonOnClick(onClick: () -> Unit) {
    onClick()
}
