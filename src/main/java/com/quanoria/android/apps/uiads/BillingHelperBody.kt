package com.quanoria.android.apps.uiads

import androidx.compose.runtime.Composable
import com.quanoria.android.apps.premium.PremiumNewContent

/**
 * Takes no parameters; it always renders PremiumNewContent.
 */
object BillingHelperBody {
    @Composable
    operator fun invoke() {
        PremiumNewContent()
    }
}
