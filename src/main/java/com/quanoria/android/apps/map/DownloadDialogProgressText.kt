/*
 * Shows download progress inside a centred, full-width column. Once progress equals 1f it shows a
 * bold completion message; otherwise it shows a linear progress bar with a whole-number percentage
 * beneath it.
 */
package com.quanoria.android.apps.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.skipal.R

class DownloadDialogProgressText(
    private val progress: Float
) {
    @Composable
    fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only an exact 1f counts as finished, so a value such as 0.9999f still shows the bar.
            if (progress == 1f) {
                Text(
                    text = stringResource(id = R.string.map_download_completed),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
            } else {
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier.fillMaxWidth()
                )
                // The 12 dp top padding separates the percentage text from the bar above it.
                Text(
                    modifier = Modifier.padding(top = 12.dp),
                    text = "${(progress * 100).toInt()}%",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
