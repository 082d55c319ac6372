/*
 * Draws the audio-cue interval picker body: a translucent white column with a title row, six
 * option buttons split by dividers, and a cancel button at the end. Each option button gets a
 * small action object that runs onDismiss and then hands one AudioCuesTime value to
 * onTimeSelected. Cancel only runs onDismiss. The two constructor callbacks are the only state,
 * and each action object is remembered against them, so clicks use the current pair.
 */
package com.quanoria.android.apps.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime

class AudioCuesTimePickerContent(
    private val onDismiss: () -> Unit,
    private val onTimeSelected: (AudioCuesTime) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Padding is applied after the background, so the translucent fill also covers the 20dp
        // side, 28dp top and 12dp bottom insets.
        Column(
            modifier = Modifier
                .background(Color.White.copy(alpha = 0.3f))
                .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The full-width title row gives the title a 16dp start inset plus 16dp below it,
            // which separates it from the options.
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.by_time),
                    modifier = Modifier.padding(start = 16.dp).padding(bottom = 16.dp),
                    style = MaterialTheme.typography.titleLarge,
                )
                // The weighted spacer takes the width left after the title, so the title stays at
                // the start of the row.
                Spacer(modifier = Modifier.weight(1f))
            }
            // Options run from none through 1, 5, 15 and 30 minutes to hourly, with a divider
            // between neighbours but none after the last.
            Column {
                // Keying remember on both callbacks reuses the same action object across
                // recompositions. A new one is built only when either callback reference differs,
                // for example when a parent passes a new lambda.
                TextButton(
                    onClick = remember(onDismiss, onTimeSelected) { AudioCuesTimeNoneAction(onDismiss, onTimeSelected) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                ) {
                    Text(stringResource(R.string.no), style = MaterialTheme.typography.bodyLarge)
                }
                HorizontalDivider()
                TextButton(
                    onClick = remember(onDismiss, onTimeSelected) { AudioCuesTimeOneMinuteAction(onDismiss, onTimeSelected) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                ) {
                    Text(stringResource(R.string.every_1_min), style = MaterialTheme.typography.bodyLarge)
                }
                HorizontalDivider()
                TextButton(
                    onClick = remember(onDismiss, onTimeSelected) { AudioCuesTimeFiveMinuteAction(onDismiss, onTimeSelected) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                ) {
                    Text(stringResource(R.string.every_5_min), style = MaterialTheme.typography.bodyLarge)
                }
                HorizontalDivider()
                TextButton(
                    onClick = remember(onDismiss, onTimeSelected) { AudioCuesTimeFifteenMinuteAction(onDismiss, onTimeSelected) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                ) {
                    Text(stringResource(R.string.every_15_min), style = MaterialTheme.typography.bodyLarge)
                }
                HorizontalDivider()
                TextButton(
                    onClick = remember(onDismiss, onTimeSelected) { AudioCuesTimeThirtyMinuteAction(onDismiss, onTimeSelected) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                ) {
                    Text(stringResource(R.string.every_30_min), style = MaterialTheme.typography.bodyLarge)
                }
                HorizontalDivider()
                TextButton(
                    onClick = remember(onDismiss, onTimeSelected) { AudioCuesTimeHourlyAction(onDismiss, onTimeSelected) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                ) {
                    Text(stringResource(R.string.hourly), style = MaterialTheme.typography.bodyLarge)
                }
            }
            // Arrangement.End pushes the cancel row to the trailing edge, 24dp below the option
            // list.
            Row(
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // This is keyed only on onDismiss because the close action never reports a time.
                // Its label is the platform's built-in cancel string.
                TextButton(onClick = remember(onDismiss) { AudioCuesTimeCloseAction(onDismiss) }) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        }
    }
}
