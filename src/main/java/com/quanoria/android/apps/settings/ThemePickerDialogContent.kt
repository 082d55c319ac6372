/*
 * Lays out the theme picker's body: a title row, then three full-width choices for system, light
 * and dark mode with dividers between them, then a closing button at the trailing edge. Each
 * choice's click handler is a ThemePickerDialogSelect object, which calls onDismiss first and then
 * onThemeSelected with its mode. The closing button uses ThemePickerDialogClose and only
 * dismisses. The composable holds no state, so the caller alone decides what dismissing and
 * selecting do.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import com.quanoria.android.apps.skipal.R

/**
 * Neither callback runs during composition. They are only wrapped in new handler objects each time
 * this composes.
 */
@Composable
internal fun ThemePickerDialogContent(onDismiss: () -> Unit, onThemeSelected: (ThemeMode) -> Unit) {
    // The background comes before the padding, so the translucent white (alpha 0.3) also covers
    // the 20/28/20/12 dp margin. Swapping the two would leave that margin unpainted.
    Column(
      modifier = Modifier
        .background(Color.White.copy(alpha = 0.3f))
        .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 12.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weighted Spacer takes all leftover width, which keeps the title at the start of the
        // row.
        Row(modifier = Modifier.fillMaxWidth()) {
            // The two chained paddings give a 16 dp inset at the start and a 16 dp gap below the
            // title.
            Text(
              text = stringResource(R.string.theme),
              style = MaterialTheme.typography.titleLarge,
              modifier = Modifier.padding(start = 16.dp).padding(bottom = 16.dp),
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        // The options appear in the order system, light, dark. Each has 4 dp of vertical padding.
        Column {
            TextButton(
              onClick = ThemePickerDialogSelectSystem(onDismiss, onThemeSelected),
              modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
              content = ThemePickerDialogLambdas.lambda1,
            )
            HorizontalDivider()
            TextButton(
              onClick = ThemePickerDialogSelectLight(onDismiss, onThemeSelected),
              modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
              content = ThemePickerDialogLambdas.lambda2,
            )
            HorizontalDivider()
            TextButton(
              onClick = ThemePickerDialogSelectDark(onDismiss, onThemeSelected),
              modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
              content = ThemePickerDialogLambdas.lambda3,
            )
        }
        // Arrangement.End pushes the lone button to the trailing edge, and the 24 dp top padding
        // separates it from the options.
        Row(
          horizontalArrangement = Arrangement.End,
          modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
        ) {
            // No theme is reported here, only dismissal.
            TextButton(onClick = ThemePickerDialogClose(onDismiss), content = ThemePickerDialogLambdas.lambda4)
        }
    }
}
