/*
 * Shows ActivityListUI items in a RecyclerView and turns taps on each row into calls to listener
 * properties that the owner assigns. Replacing collection redraws the whole list. Each bound row
 * wires its wrapper, its premium and ad buttons, and a more button whose popup goes through
 * onPopupItemSelected. That method maps menu ids to the numbers 0 to 4, and bind maps those
 * numbers back to the download, export and delete listeners, so both mappings must change
 * together.
 */
package com.fenvinia.sellato.list

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlin.properties.Delegates
import l5.ActivityListUI
import uf.R
import vf.ActivityListItemBinding

class ActivitiesListAdapter: RecyclerView.Adapter<ActivitiesListAdapter.ActivitiesViewHolder>() {

    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged, so every visible row is
     * rebound and nothing is diffed per item.
     */
    var collection: List<ActivityListUI> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * Every listener starts as a no-op, so taps do nothing until the owner assigns it.
     */
    var clickListener: (ActivityListUI, Int) -> Unit = {_,_->}
    var watchAdListener: () -> Unit = {}
    var buyPremiumListener: () -> Unit = {}
    var downloadMapListener: (ActivityListUI) -> Unit = {}
    var exportToGPXListener: (ActivityListUI) -> Unit = {}
    var exportToKMLListener: (ActivityListUI) -> Unit = {}
    var exportToKMZListener: (ActivityListUI) -> Unit = {}
    var deleteListener: (ActivityListUI) -> Unit = {}

    override fun onBindViewHolder(holder: ActivitiesViewHolder, position: Int) {
        holder.bind(collection[position])
    }

    /**
     * attachToParent is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesViewHolder {
        return ActivitiesViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.activity_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = collection.size

    inner class ActivitiesViewHolder(private val binding: ActivityListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(activityVO: ActivityListUI) {
            // stays hidden until the delayed post at the end of bind shows it again
            binding.root.alpha = 0f
            binding.item = activityVO
            // Only a non-null URL is loaded; with null the image view is left as it is.
            activityVO.user.iconUrl?.run {
                loadIcon(this, binding.itemActivityUserIconView)
            }
            binding.itemActivityMoreBtn.setOnClickListener {
                showPopupMenu(binding.root.context, binding.itemActivityMoreBtn) { id ->
                    when(id) {
                        0 -> downloadMapListener(activityVO)
                        1 -> exportToGPXListener(activityVO)
                        2 -> exportToKMLListener(activityVO)
                        3 -> exportToKMZListener(activityVO)
                        4 -> deleteListener(activityVO)
                    }
                }
            }
            binding.root.findViewById<ConstraintLayout>(R.id.wrapper).setOnClickListener {
                // adapterPosition is read when the click happens, so it reflects the row's current
                // place rather than its position at bind time.
                clickListener(activityVO, adapterPosition)
            }
            binding.buyPremiumBtn.setOnClickListener { buyPremiumListener() }
            binding.watchAdBtn.setOnClickListener { watchAdListener() }
            binding.root.postDelayed({ binding.root.alpha = 1f }, 100)
        }

        private fun loadIcon(icon: String, imageView: ImageView) {
            Glide.with(imageView)
                .load(icon)
                .into(imageView)
        }
    }

    /**
     * A new PopupMenu is built, given the activity_more menu and shown on each click.
     */
    private fun showPopupMenu(context: Context, view: View, callback: (Int) -> Unit) {
        PopupMenu(context,view).apply {
            inflate(R.menu.activity_more)
        }.apply {
            setOnMenuItemClickListener {
                onPopupItemSelected(callback, it)
            }
        }.apply {
            show()
        }
    }

    private fun onPopupItemSelected(
        callback: (Int) -> Unit,
        item: MenuItem
    ): Boolean{
        when(item.itemId) {
            R.id.activity_more_export_gpx -> callback(1)
            R.id.activity_more_export_kml -> callback(2)
            R.id.activity_more_export_kmz -> callback(3)
            R.id.activity_more_delete -> callback(4)
            R.id.activity_download_map -> callback(0)
        }
        // true is returned for any item, including ids that match no branch, so the click always
        // counts as handled.
        return true
    }
}
