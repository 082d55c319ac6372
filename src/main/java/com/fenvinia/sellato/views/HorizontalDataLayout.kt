/*
 * Lays data items side by side at equal widths, with one of three item views chosen by the setter
 * that is called. Each setter clears the row and gives every item the weight 1/size, and addItem
 * builds the view with zero width so weight alone decides how wide it is. The same layout params
 * are handed to the view's bind. If both flags were true, the preview view would win.
 */
package com.fenvinia.sellato.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.fenvinia.sellato.model.DataItemUI
import widgets.DataItemView
import widgets.PreviewDataItemView
import widgets.QuickRidesDataItemView

class HorizontalDataLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)  : LinearLayoutCompat(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
        // With weightSum 1, the per-item weights fill the row exactly; four items get 0.25 each.
        weightSum = 1f
    }

    private fun addItem(item: DataItemUI, weigh: Float, isPreview: Boolean, isQuickRides: Boolean) {
        if (isPreview) {
            val d = PreviewDataItemView(context)
            // Zero width lets the weight share out the row's width instead of the content.
            val lp = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            lp.weight = weigh
            d.layoutParams = lp
            d.bind(this, lp, item)
        } else if (isQuickRides) {
                val d = QuickRidesDataItemView(context)
                val lp = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                lp.weight = weigh
                d.layoutParams = lp
                d.bind(this, lp, item)
            } else {
                val d = DataItemView(context)
                val lp = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                lp.weight = weigh
                d.layoutParams = lp
                d.bind(this, lp, item)
            }
        }

    fun setData(items: List<DataItemUI>) {
        removeAllViews()
        // For an empty list this is 1/0, which is Infinity, but the loop never runs, so no view
        // receives it.
        val weight = 1.0f / (items.size)
        for (item in items) {
            addItem(item, weight, false, false)
        }
    }

    fun setPreviewData(items: List<DataItemUI>) {
        removeAllViews()
        val weight = 1.0f / (items.size)
        for (item in items) {
            addItem(item, weight, true, false)
        }
    }

    fun setQuickRidesData(items: List<DataItemUI>) {
        removeAllViews()
        val weight = 1.0f / (items.size)
        for (item in items) {
            addItem(item, weight, false, true)
        }
    }
}
