/*
 * Wraps a no-argument click callback so that each invoke forwards to it.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

internal class SegmentedControlItemClickAction(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
