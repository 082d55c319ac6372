/*
 * Builds the dialog's dismiss slot: a text button labelled with the cancel text whose click only
 * calls onDismiss.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal fun FeatureLockedDialogDismissButton(
    onDismiss: () -> Unit,
): @Composable () -> Unit =
    {
        TextButton(
            onClick = { onDismiss() },
            content = FeatureLockedDialogCancelLabel,
        )
    }
