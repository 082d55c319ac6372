/*
 * Wraps the premium screen's settings in a Parcelable value whose launch starts PremiumActivity
 * with it.
 */
package com.fenvinia.premiumui.model

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.fenvinia.premiumui.PremiumActivity
import kotlinx.parcelize.Parcelize

@Parcelize
data class PremiumConfig(
    val appName: String,
    @DrawableRes val backgroundImageResId: Int,
    @DrawableRes val appLogoImageResId: Int,
    val features: List<String>
) : Parcelable {
    fun launch(context: Context) {
        val intent = Intent(context, PremiumActivity::class.java)
        // The activity must read this extra back under the same "premium_config" key; the whole
        // config, features list included, travels parcelled inside the Intent.
        intent.putExtra("premium_config", this)
        context.startActivity(intent)
    }
}
