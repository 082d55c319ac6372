/*
 * Stores the arguments for GenderButton and renders it when invoked as a composable lambda,
 * passing selected, enabled, onClick and modifier through unchanged.
 */
package com.alnebex.featurelogin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class GenderButtonContent(
    val selected: Boolean,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GenderButton(
            modifier = modifier,
            onClick = onClick,
            selected = selected,
            enabled = enabled,
        )
    }
}
