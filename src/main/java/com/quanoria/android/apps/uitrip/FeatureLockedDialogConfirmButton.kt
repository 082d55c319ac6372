/*
 * Builds the dialog's confirm slot as a text button labelled with FeatureLockedDialogBuyLabel.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A click calls onBuy first and then onDismiss, so buying also closes the dialog.
 */
internal fun FeatureLockedDialogConfirmButton(
    onBuy: () -> Unit,
    onDismiss: () -> Unit,
): @Composable () -> Unit =
    {
        TextButton(
            onClick = {
                onBuy()
                onDismiss()
            },
            content = FeatureLockedDialogBuyLabel,
        )
    }
