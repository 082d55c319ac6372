/*
 * Draws a fixed-height box, filled with the theme background colour and rounded corners, with an
 * indeterminate progress spinner centred inside it.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
internal fun LoadingBox() {
    // Only the height is fixed, at 100 dp; the background is then drawn with 8 dp rounded corners
    // over the area the box measures to.
    Box(
        modifier =
                Modifier.height(100.dp)
                        .background(
                                MaterialTheme.colorScheme.background,
                                RoundedCornerShape(8.dp)
                        ),
        contentAlignment = Alignment.Center
    ) {
        // Using onBackground keeps the spinner in contrast with the box's own background colour.
        CircularProgressIndicator(color = MaterialTheme.colorScheme.onBackground)
    }
}
