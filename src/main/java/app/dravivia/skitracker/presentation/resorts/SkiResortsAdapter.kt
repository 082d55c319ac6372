/*
 * Shows a list of ski resorts in a RecyclerView, one row per resort with its name and a download
 * button. Assigning a new collection redraws every row. Each bound row forwards taps on the whole
 * row and on its button to the listener lambdas, together with the row's index.
 */
package app.dravivia.skitracker.presentation.resorts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.quanoria.android.apps.skipal.R
import i2.ViewIds
import kotlin.properties.Delegates
import y4.SkiResort

class SkiResortsAdapter(private val context: Context) :
    RecyclerView.Adapter<SkiResortsAdapter.ViewHolder>() {
    /**
     * Any assignment redraws all rows, even if the new list is equal to the old one. Changing a
     * mutable list in place gives no notification.
     */
    var collection: List<SkiResort> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * The default listeners do nothing, so taps before a listener is assigned are ignored.
     */
    var clickListener: (SkiResort, Int) -> Unit = { _, _ -> }

    var downloadListener: (SkiResort, Int) -> Unit = { _, _ -> }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listeners are read at bind time, so a replaced listener only reaches rows bound
        // after the change.
        holder.bind(collection[position], position, clickListener, downloadListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ski_resorts, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = collection.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            resort: SkiResort,
            position: Int,
            clickListener: (SkiResort, Int) -> Unit,
            downloadListener: (SkiResort, Int) -> Unit
        ) {
            itemView.findViewById<TextView>(ViewIds.title).text = resort.name

            itemView.findViewById<AppCompatButton>(ViewIds.downloadBtn)
                .setOnClickListener { downloadListener(resort, position) }

            // Each bind overwrites the handlers that the recycled view had before, so a reused row
            // never reports its previous resort.
            itemView.setOnClickListener { clickListener(resort, position) }
        }
    }
}
