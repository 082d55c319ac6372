/*
 * Holds a share URL and description as a Parcelable value whose launch opens WebPanelActivity with
 * it.
 */
package com.fenvinia.premiumui.model

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.fenvinia.premiumui.WebPanelActivity
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebPanelConfig(
    val shareUrl: String,
    val shareDesc: String
) : Parcelable {
    fun launch(context: Context) {
        val intent = Intent(context, WebPanelActivity::class.java)
        // The activity must read it back under this "panel_config" key.
        intent.putExtra("panel_config", this)
        context.startActivity(intent)
    }
}
