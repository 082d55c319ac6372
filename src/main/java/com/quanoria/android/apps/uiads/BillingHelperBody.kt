/*
 * Function object that ignores the flags it receives and renders PremiumNewContent with a null
 * first argument.
 */
package com.quanoria.android.apps.uiads

import androidx.compose.runtime.Composer
import com.quanoria.android.apps.premium.PremiumScreenKt

object BillingHelperBody : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        PremiumScreenKt.PremiumNewContent(null, composer, 0, 1)
    }
}
