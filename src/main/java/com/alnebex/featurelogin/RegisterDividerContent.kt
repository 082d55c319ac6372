/*
 * Stores a modifier and renders RegisterDivider with it when invoked as a composable lambda.
 */
package com.alnebex.featurelogin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RegisterDividerContent(
    val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RegisterDivider(modifier = modifier)
    }
}
