/*
 * Builds a horizontal, left-aligned row with one ActivitySelectView per ActivityItem and rebuilds
 * it on every setData call. Each view is bound with this layout and the viewModel, so viewModel
 * must be set before setData.
 */
package com.fenvinia.sellato.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import activities.ActivityItem
import com.fenvinia.sellato.list.ActivitiesListViewModel
import widgets.ActivitySelectView

class ActivitiesSelectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)  : LinearLayoutCompat(context, attrs, defStyleAttr) {
    var viewModel: ActivitiesListViewModel? = null

    init {
        System.out.println("ActivitiesSelectLayout init")
        orientation = HORIZONTAL
        gravity = Gravity.LEFT
    }

    private fun addItem(item: ActivityItem) {
        // While viewModel is null, each item is skipped and the row stays empty.
        val viewModel = viewModel ?: return
        ActivitySelectView(context).bind(this, viewModel, item)
    }

    fun setData(items: List<ActivityItem>) {
        System.out.println("ActivitiesSelectLayout setData ${items.size}")
        // Clearing first stops repeated calls from stacking old items.
        removeAllViews()
        for (item in items) {
            addItem(item)
        }
    }
}
