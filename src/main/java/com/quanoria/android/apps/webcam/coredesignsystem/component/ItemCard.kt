/*
 * Puts caller content inside a Material 3 Card and passes the modifier to the card unchanged.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ItemCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Card(modifier = modifier) {
        content()
    }
}
