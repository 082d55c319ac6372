/*
 * Fills a RowScope slot with the shared buttonImage vector, drawn as decoration with no
 * accompanying text.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import icons.AppImages

object AccountScreenLambda4 {
    @Composable
    operator fun RowScope.invoke() {
        // A null contentDescription makes accessibility services skip the image, and
        // ContentScale.Inside shrinks it to fit the filled area but never enlarges it.
        Image(
            imageVector = AppImages.buttonImage,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Inside
        )
    }
}
