/*
 * Fills a RowScope slot with the shared buttonImage vector as a decorative image, with the same
 * body as AccountScreenLambda4.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import icons.AppImages

object RegisterScreenLambda2 {
    @Composable
    operator fun RowScope.invoke() {
        // fillMaxSize takes the whole slot, and ContentScale.Inside then scales the vector down
        // only when it is larger than that space.
        Image(
            imageVector = AppImages.buttonImage,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Inside
        )
    }
}
