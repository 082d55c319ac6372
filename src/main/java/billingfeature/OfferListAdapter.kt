/*
 * Shows a header row followed by one row per premium feature. Each row's layout is chosen from the
 * type of its item, and the item is pushed into the inflated binding on every bind.
 */
package billingfeature

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeatureItemBindingImpl
import app.databinding.PriceItemBindingImpl
import app.ui.list.ItemListAdapter
import app.ui.list.ItemViewHolder
import app.ui.model.BaseData
import app.ui.model.Header
import com.quanoria.android.apps.skipal.R
import q5.h_2

/** The paywall's list: its header, then a row for each feature, each bound by its layout's binding. */
class OfferListAdapter : ItemListAdapter() {
    /**
     * Anything that is not a Header, such as the BaseData features, takes the feature layout.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is Header) HEADER else FEATURE

    override fun createHolder(viewType: Int, inflater: LayoutInflater, parent: RecyclerView): ItemViewHolder {
        val layout = if (viewType == HEADER) R.layout.billing_feature_header_item else R.layout.billing_feature_data_item
        return BindingHolder(h_2.a0(inflater, layout, parent) as h_2)
    }

    private class BindingHolder(private val binding: h_2) : ItemViewHolder(binding.t) {
        override fun getClickableViews(): Array<View> = emptyArray()

        /**
         * The item's type must match the binding's type, or the cast fails with
         * ClassCastException. The view model and dirty bit are set under the binding's own lock.
         * Running the pending bindings at once then puts the new item on screen before the row is
         * drawn.
         */
        override fun bind(position: Int, item: Any?) {
            when (binding) {
                is PriceItemBindingImpl -> synchronized(binding) {
                    binding.mViewModel = item as Header
                    binding.dirtyFlags = binding.dirtyFlags or 1
                }
                is FeatureItemBindingImpl -> synchronized(binding) {
                    binding.mViewModel = item as BaseData
                    binding.dirtyFlags = binding.dirtyFlags or 1
                }
            }
            binding.executePendingBindings()
        }
    }

    private companion object {
        const val HEADER = 0
        const val FEATURE = 1
    }
}
