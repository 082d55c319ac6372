/*
 * Shows a list of SegmentUI rows in a RecyclerView through data binding. Assigning collection
 * redraws the whole list. Each row gets a margin on one side from its addBottomPadding flag.
 * Clicks report the item and its current adapter position to clickListener.
 */
package com.fenvinia.sellato.segments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenvinia.sellato.model.SegmentUI
import resources.R
import databinding.ItemSegmentBinding
import kotlin.properties.Delegates

class SegmentsAdapter(private val context: Context)
    : RecyclerView.Adapter<SegmentsAdapter.SegmentViewHolder>() {

    /**
     * Only reassignment notifies. Changing the list in place does not refresh rows, while
     * assigning an equal list still rebinds everything.
     */
    var collection: List<SegmentUI>
            by Delegates.observable(listOf()) { _, _, _ -> notifyDataSetChanged() }

    /**
     * Starts as a no-op, so clicks do nothing until a listener is assigned.
     */
    var clickListener = { _: SegmentUI, _: Int -> }

    override fun getItemCount() = collection.size

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        holder.bind(collection[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ItemSegmentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.segmentItem,
            parent,
            false
        )
        return SegmentViewHolder(binding)
    }

    inner class SegmentViewHolder(
        private val binding: ItemSegmentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SegmentUI) {
            binding.item = item

            val lp = binding.root.layoutParams as RecyclerView.LayoutParams
            // Both margins are set on every bind because recycled holders keep the previous item's
            // layout params. For example, a row that last had top spacing gets its top margin
            // reset to 0.
            if (item.addBottomPadding) {
                lp.topMargin = 0
                lp.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.segmentSpacing)
            } else {
                lp.bottomMargin = 0
                lp.topMargin = context.resources.getDimensionPixelSize(R.dimen.segmentSpacing)
            }
            binding.root.layoutParams = lp

            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves. It can be RecyclerView.NO_POSITION (-1) if the row is being removed.
            binding.root.setOnClickListener { clickListener(item, adapterPosition) }
        }
    }
}
