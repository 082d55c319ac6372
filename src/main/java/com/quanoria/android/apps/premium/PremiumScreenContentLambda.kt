/*
 * Draws the premium screen body inside the padding given by its caller. A background image fills
 * the whole area, and an inner box placed below the top padding sits over it. That inner box shows
 * either the billing view or the premium content, depending on showSubscriptions.
 */
package com.quanoria.android.apps.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.skipal.R
import kotlin.jvm.functions.Function3
import shared.Alignments
import support.PainterResources
import uikit.ContentScales

/**
 * showSubscriptions is the same state object that ShowSubscriptionsLambda sets. That is how a call
 * of the content's callback reaches the switch below.
 */
internal class PremiumScreenContentLambda(
	public val `$modifier`: Modifier,
	public val `$showSubscriptions`: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {
	override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        Box(modifier = `$modifier`, contentAlignment = Alignments.boxAlignment) {
            // Drawn first, so it sits beneath the inner box and is not affected by the inset
            // padding.
            Image(
                painter = PainterResources.painterResource(R.drawable.premium_bg, p2),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScales.imageScale
            )
            // Only the top padding is applied. consumeWindowInsets marks those insets as used so
            // inner layouts don't add them again.
            Box(
                modifier = Modifier.padding(top = p1.calculateTopPadding()).consumeWindowInsets(p1).fillMaxSize(),
                contentAlignment = Alignments.boxAlignment
            ) {
                // Reading the state here makes this block recompose when the state changes. Once
                // the value is true, BillingView stays shown, because nothing here sets it back.
                if (`$showSubscriptions`.value) {
                    BillingView(modifier = null, `$composer` = p2, `$changed` = 0, `$default` = 1)
                } else {
                    // remember keeps one callback object across recompositions, so PremiumContent
                    // receives the same instance each time.
                    val lambda1 = remember { ShowSubscriptionsLambda(`$showSubscriptions`) }

                    PremiumContent(callback = lambda1, modifier = null, `$composer` = p2, `$changed` = 6, `$default` = 2)
                }
            }
        }
    }

}
