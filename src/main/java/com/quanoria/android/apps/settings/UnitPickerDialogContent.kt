/*
 * Draws the body of the unit picker: a title row, full-width metric and imperial buttons, and a
 * right-aligned close button. Each click handler is an object built from the incoming callbacks
 * and held with remember, so it is rebuilt only when those callbacks change identity. Choosing a
 * unit dismisses first and then reports the unit, while close only dismisses. Button labels come
 * from UnitPickerDialogContents.
 */
package com.quanoria.android.apps.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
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
import com.quanoria.android.apps.tracker.coremodel.base.Unit

@Composable
internal fun UnitPickerDialogContent(
    onDismiss: () -> kotlin.Unit,
    onUnitSelected: (Unit) -> kotlin.Unit,
) {
    // Sits on a black background at 30% alpha, with 20dp padding on the sides, 28dp on top and
    // 12dp at the bottom.
    Column(
        modifier =
            Modifier
                .background(Color.Black.copy(alpha = 0.3f))
                .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.units),
                modifier =
                    Modifier
                        .padding(start = 16.dp)
                        .padding(bottom = 16.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            // The weighted spacer takes all the row width the title leaves over.
            Spacer(modifier = Modifier.weight(1f))
        }
        Column {
            // Keyed on both callbacks, so a click never reaches an outdated onDismiss or
            // onUnitSelected.
            val onMetricSelected =
                remember(onDismiss, onUnitSelected) {
                    UnitPickerDialogMetricLambda(onDismiss, onUnitSelected)
                }
            TextButton(
                onClick = onMetricSelected,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                content = UnitPickerDialogContents.metricButton,
            )
            // Separates the two unit choices.
            Divider()
            val onImperialSelected =
                remember(onDismiss, onUnitSelected) {
                    UnitPickerDialogImperialLambda(onDismiss, onUnitSelected)
                }
            TextButton(
                onClick = onImperialSelected,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                content = UnitPickerDialogContents.imperialButton,
            )
        }
        Row(
            modifier =
                Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // Keyed only on onDismiss, because closing never reports a unit.
            val onClose =
                remember(onDismiss) {
                    UnitPickerDialogCloseLambda(onDismiss)
                }
            TextButton(
                onClick = onClose,
                content = UnitPickerDialogContents.closeButton,
            )
        }
    }
}
