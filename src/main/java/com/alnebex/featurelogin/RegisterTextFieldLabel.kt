/*
 * Renders the label text in the theme's bodyMedium style when invoked as a composable lambda.
 */
package com.alnebex.featurelogin

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class RegisterTextFieldLabel(
    val label: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = label, style = MaterialTheme.typography.bodyMedium)
    }
}
