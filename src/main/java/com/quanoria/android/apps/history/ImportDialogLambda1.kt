/*
 * Composable content lambda for the import dialog that draws nothing.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.Composable

internal val ImportDialogLambda1: @Composable () -> Unit = {
}
