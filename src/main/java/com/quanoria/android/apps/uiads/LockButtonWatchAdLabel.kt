/*
 * Draws the watch-ad label as two centered lines stacked in a Column: a bold titleMedium heading
 * and a smaller titleSmall line for the 24-hour access text. Because invoke extends RowScope, it
 * must be called inside a Row's content, and the Column inside stacks the two lines vertically.
 */
package com.quanoria.android.apps.uiads

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.skipal.R

object LockButtonWatchAdLabel {
    @Composable
    operator fun RowScope.invoke() =
        Column(
            modifier = Modifier.padding(vertical = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 6 dp vertical padding sits on the Column, so it spaces the two lines as one
            // block and not each line separately.
            Text(
                stringResource(R.string.watch_ad),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            // The second line keeps the default weight, so only the first line uses FontWeight.Bold.
            Text(
                stringResource(R.string.access_24_h),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
            )
        }
}
