package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.model.ObtaNoUI

/**
 * onClick and onDismiss share a type, so their order to ObtaNoView must stay matched.
 */
internal class ObtaNoViewContent(
    private val rideInfo: ObtaNoUI,
    private val onClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ObtaNoView(rideInfo, onClick, onDismiss, modifier)
    }
}
