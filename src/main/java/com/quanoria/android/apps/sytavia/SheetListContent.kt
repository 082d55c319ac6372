/*
 * Passes header, three callbacks and modifier to SheetList on composition; the callbacks share one
 * type, so swapped arguments still compile.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.model.SytaViaUI

internal class SheetListContent(
    private val header: SytaViaUI,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SheetList(header, onDismiss, onConfirm, onCancel, modifier)
    }
}
