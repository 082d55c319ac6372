/*
 * Builds the premium screen's top bar, body and feature rows as composable lambdas. The body and
 * the callback it gives PremiumContent share one MutableState, showSubscriptions, and the body
 * switches from the feature content to BillingView when that state reads true. The feature rows
 * are a fixed count of four, each given one string resource.
 */
package com.quanoria.android.apps.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.WebCamTopAppBar

// The premium screen's content lambdas, which PremiumScreenKt hands to Compose, written from its
// decompiled pieces (PremiumScreen*Lambda*, PremiumContentLazyLambda).

/** The top bar: the screen's title and the back arrow. */
internal fun premiumTopBar(onBackClick: () -> Unit): @Composable () -> Unit = {
    WebCamTopAppBar(
        title = stringResource(R.string.premium),
        text = Icons.AutoMirrored.Filled.ArrowBack,
        modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
        onClick = onBackClick,
    )
}

/** Over the background picture: the premium features, or the subscriptions once they are asked for. */
internal fun premiumBody(modifier: Modifier, showSubscriptions: MutableState<Boolean>): @Composable (PaddingValues) -> Unit = { padding ->
    Box(modifier, contentAlignment = Alignment.Center) {
        // The picture fills the outer box and is cropped to it, so it covers any screen shape
        // behind the inner box. Its null content description means accessibility services pass
        // over it.
        Image(painterResource(R.drawable.premium_bg), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // Only the scaffold's top padding is applied here, leaving the sides and bottom free.
        // consumeWindowInsets marks that padding as used, so inset-aware children below do not pad
        // for it a second time.
        Box(Modifier.padding(top = padding.calculateTopPadding()).consumeWindowInsets(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
            // Reading the state inside the lambda makes the body recompose whenever the state
            // changes. Nothing in this file sets it back to false.
            if (showSubscriptions.value) {
                PremiumScreenKt.BillingView(null, currentComposer, 0, 1)
            } else {
                // remember keeps one wrapper across recompositions, so PremiumContent gets the
                // same callback object each time rather than a new one. It is built around the
                // state captured on the first composition.
                val onGoToPurchases = remember { ShowSubscriptionsLambda(showSubscriptions) }
                PremiumScreenKt.PremiumContent(onGoToPurchases::invoke, null, currentComposer, 6, 2)
            }
        }
    }
}

/** The premium features, one row each. */
internal val premiumItems: LazyListScope.() -> Unit = {
    items(4) { index ->
        val text = when (index) {
            // Indices 0 to 2 each pick their own text, and any other index falls to the Garmin
            // text. With items(4) that fallback is only index 3, so the count and this when must
            // change together.
            0 -> stringResource(R.string.premium_text_1)
            1 -> stringResource(R.string.premium_text_2)
            2 -> stringResource(R.string.premium_text_4)
            else -> stringResource(R.string.premium_text_garmin)
        }
        PremiumScreenKt.PremiumItem(text, null, currentComposer, 0, 2)
    }
}
