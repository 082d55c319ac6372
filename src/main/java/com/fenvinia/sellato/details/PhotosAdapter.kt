/*
 * Shows photos as fixed-size square cells in a grid. Assigning a new list to collection redraws
 * the whole grid. Each cell shows a scaled in-memory bitmap when the photo has one, or otherwise
 * loads its URL with Picasso, and tapping a cell passes its photo to clickListener.
 */
package com.fenvinia.sellato.details

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dravivia.labtrackercore.module.photo.Photo
import com.squareup.picasso.Picasso
import kotlin.properties.Delegates
import resources.DimenRes
import resources.LayoutRes
import resources.ViewIds

internal class PhotosAdapter(private val context: Context) :
    RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder>() {
    /**
     * Only reassignment notifies the adapter. Changing the current list's contents in place does
     * not redraw, and every assignment redraws all rows even when the new list is equal to the old
     * one.
     */
    public var collection: List<Photo> by Delegates.observable(listOf()) { property, old, new ->
        notifyDataSetChanged()
    }

    /**
     * This is read at click time, so a listener set after binding still receives taps. The default
     * does nothing.
     */
    public var clickListener: (photo: Photo) -> Unit = { _ -> }

    internal class PhotoViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById<AppCompatImageView>(ViewIds.photo_image)
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(LayoutRes.item_photo, parent, false)
        // The cast holds only when the RecyclerView uses a GridLayoutManager, since inflating with
        // parent takes its layout params from the layout manager.
        val layoutParams =
            itemView.layoutParams as GridLayoutManager.LayoutParams
        // getDimension returns pixels as a float and toInt truncates, so 120.6 gives a 120 by 120
        // cell.
        layoutParams.height = context.resources.getDimension(DimenRes.photo_size).toInt()
        layoutParams.width = context.resources.getDimension(DimenRes.photo_size).toInt()
        itemView.layoutParams = layoutParams
        return PhotoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = collection.get(position)
        // A bitmap already held takes precedence; the URL is fetched only when photoBitmap is
        // null.
        if (photo.photoBitmap == null) {
            photo.photoUrl?.let {
                Picasso.get()
                    .load(it)
                    .into(holder.image)
            }
        } else {
            // Scaled with filtering to the same photo_size square as the cell it fills.
            holder.image.setImageBitmap(
                Bitmap.createScaledBitmap(
                    photo.photoBitmap!!,
                    context.resources.getDimension(DimenRes.photo_size).toInt(),
                    context.resources.getDimension(DimenRes.photo_size).toInt(),
                    true
                )
            )
        }
        holder.image.setOnClickListener {
            clickListener(photo)
        }
    }
}
