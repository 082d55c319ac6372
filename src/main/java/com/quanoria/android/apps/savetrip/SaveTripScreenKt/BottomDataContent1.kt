/*
 * Draws the bottom action area of the save screen as a centered column of two buttons spaced 8 dp
 * apart. The delete button only sets the shared showState flag to true, through a remembered
 * BottomDataContent1111, so other code watching that flag can react. The save button calls onSave
 * directly.
 */
package com.quanoria.android.apps.savetrip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.component.AccentRoundedButton
import com.quanoria.android.apps.skipal.R

internal class BottomDataContent1(
    private val onSave: () -> Unit,
    private val showState: MutableState<Boolean>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // remember has no keys, so the wrapper built on first composition is reused on every
            // recomposition and stays bound to the showState given at that time.
            Button(
                onClick = remember { BottomDataContent1111(showState) },
                modifier = Modifier,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.onBackground),
            ) {
                Text(text = stringResource(R.string.delete))
            }
            // Only this button fills the width; the delete button keeps its natural size.
            AccentRoundedButton(
                text = stringResource(R.string.save_activity),
                onClick = onSave,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
