/*
 * Stores item text and a modifier, and on each composition forwards all four unchanged, in order,
 * to ObtaNoItem.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ObtaNoItemContent(
    private val title: String,
    private val subtitle: String,
    private val label: String,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ObtaNoItem(title, subtitle, label, modifier)
    }
}
