/*
 * Wraps onClick in its own function object that just calls it.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

class PictureActionsClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
