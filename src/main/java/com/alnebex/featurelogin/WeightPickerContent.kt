/*
 * Builds the weight picker dialog body as a composable lambda. It shows a heading row, then a row
 * with a picker of whole numbers from min to max beside the title text, then dismiss and confirm
 * buttons. The text state holder inside weightRef is handed to Picker, and the confirm button
 * reads that holder's text back, parses it and reports it through onConfirm before closing through
 * onDismiss.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.quanoria.android.apps.webcam.coredesignsystem.component.Picker
import kotlin.jvm.internal.Ref
import app.core.TextStateHolder

/**
 * weightRef.element is read once when the picker is composed and again at the moment confirm is
 * clicked, so both reads must see the same holder.
 */
internal fun WeightPickerContent(
    min: Int,
    max: Int,
    weightRef: Ref.ObjectRef<TextStateHolder>,
    initial: Int,
    title: String,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(Color.White.copy(alpha = 0.3f))
            .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(com.quanoria.android.apps.skipal.R.string.choose_your_weight),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(bottom = 16.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            // The weighted spacer takes the remaining width, which keeps the heading pinned to the
            // start edge.
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The range is inclusive, giving one string per whole number, and it is empty when min
            // exceeds max; with min 30 and initial 70 the picker starts at index 40.
            val items = (min..max).map { it.toString() }
            // The picker is positioned by index, so the initial weight is offset by the minimum
            Picker(
                items,
                weightRef.element,
                Modifier
                    .weight(1f)
                    .padding(vertical = 12.dp),
                initial - min,
                5,
            )
            // The title is drawn beside the picker; the heading above comes from the string
            // resource.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 24.dp),
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // remember is keyed on onDismiss, so the wrapper is rebuilt only when a different
            // dismiss callback arrives.
            TextButton(
                onClick = remember(onDismiss) { WeightPickerAction(onDismiss) },
                content = { with(WeightPickerDialogLambda1) { invoke() } },
            )
            // Empty or non-numeric text makes the click do nothing and leaves the dialog open; a
            // valid number is confirmed before the dialog is dismissed.
            TextButton(
                onClick = {
                    val pickedWeight = weightRef.element.textState.value.toIntOrNull()
                    if (pickedWeight != null) {
                        onConfirm(pickedWeight)
                        onDismiss()
                    }
                },
                content = { with(WeightPickerDialogLambda2) { invoke() } },
            )
        }
    }
}
