/*
 * Draws the middle section of the save screen: a single-line name field bound to uiState.name and,
 * when uiState.showActivityTypeSelect is true, a clickable row showing the current activity type.
 * Edits leave through onTextChange instead of being held in local state, so the field shows
 * whatever the caller stores back into uiState. Taps on the row go through a MiddleDataContent1121
 * remembered per onActivityTypeClick, and keyboard actions go through MiddleDataContent111.
 */
package com.quanoria.android.apps.savetrip

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import icons.AppIcons
import text.activityTypeLabel
import app.trips.save.SaveTripUi

/**
 * The modifier given here is applied to the text field, not to the surrounding column. context is
 * used only to resolve the activity type label.
 */
internal class MiddleDataContent1(
    private val uiState: SaveTripUi,
    private val modifier: Modifier,
    private val onTextChange: (String) -> Unit,
    private val onActivityTypeClick: () -> Unit,
    private val context: Context,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null name shows as an empty field instead of failing the non-null value parameter.
            val name = uiState.name ?: ""
            // onValueChange passes every edit straight to the caller; if the caller does not
            // update uiState.name, the typed text does not appear.
            OutlinedTextField(
                value = name,
                onValueChange = onTextChange,
                modifier = modifier.fillMaxWidth(),
                label = { Text(text = stringResource(R.string.name)) },
                placeholder = { Text(text = stringResource(R.string.enter_name)) },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                ),
                keyboardActions = KeyboardActions(onAny = MiddleDataContent111),
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(12.dp),
            )
            // When the flag is false, the row and its click handler are left out of the
            // composition entirely.
            if (uiState.showActivityTypeSelect) {
                // clickable comes before both paddings, so the tap area also covers the 8 dp
                // vertical and 12 dp horizontal padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = remember(onActivityTypeClick) { MiddleDataContent1121(onActivityTypeClick) })
                        .padding(vertical = 8.dp)
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the icon and label take all remaining width, which pushes
                    // the indicator image to the end of the row.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ActivityTypeIcon(active = true, activityType = uiState.activityType, modifier = Modifier.size(28.dp))
                        Text(
                            text = activityTypeLabel(uiState.activityType, context),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    // The indicator is tinted with onBackground so it follows the theme colors.
                    Image(
                        imageVector = AppIcons.rowIndicator,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        contentScale = ContentScale.Inside,
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
                    )
                }
            }
        }
    }
}
