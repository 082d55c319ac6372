/*
 * Composable function object that renders SheetListElement with the stored click handler, nested
 * content lambda and modifier, all unchanged.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SheetListElementContent(
    private val onClick: () -> Unit,
    private val content: @Composable () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SheetListElement(onClick, content, modifier)
    }
}
