/*
 * Renders the download dialog's single action button. Its label and click behaviour depend on
 * whether progress equals exactly 1f.
 */
package com.quanoria.android.apps.map

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

class DownloadDialogButtons(
    private val progress: Float,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) {
    @Composable
    fun invoke() {
        Button(
            onClick = {
                if (progress == 1f) {
                    onConfirm()
                } else {
                    // Before completion, a click runs onCancel and then onConfirm. At completion,
                    // only onConfirm runs.
                    onCancel()
                    onConfirm()
                }
            }
        ) {
            Text(
                if (progress == 1f) stringResource(R.string.map_download_button_done)
                else stringResource(R.string.map_download_button_stop))
        }
    }
}
