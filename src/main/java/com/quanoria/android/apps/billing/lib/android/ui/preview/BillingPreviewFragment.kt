/*
 * Screen for one group's preview: the groupId argument selects preview data from the billing
 * catalog, whose image, background color and item list fill the inflated layout. The continue
 * button then navigates to the next step with the same group arguments.
 */
package com.quanoria.android.apps.billing.lib.android.ui.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.BillingDirections
import billing.R
import billingadapter.PreviewAdapter
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragment
import com.quanoria.android.apps.base.ui.lib.android.util.getValue
import com.quanoria.android.apps.billing.lib.android.model.core.BillingModel

internal class BillingPreviewFragment : BaseFragment() {
    private val screenTag: String = "BillingPreviewView"

    /**
     * Read from the arguments on every access, and throws if groupId is absent or not an Int.
     */
    private val groupId: Int
        get() = requireArguments().getValue("groupId")

    /**
     * Looked up in the catalog on each access, so onViewCreated queries it three times. It throws
     * if the catalog or this group's preview data is missing.
     */
    private val previewData
        get() = requireNotNull(requireNotNull(BillingModel.catalog).previewDataFor(groupId)) { "previewData not set" }

    // region - lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.billingPreview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            findViewById<ImageView>(R.id.previewImage).setImageResource(previewData.imageRes)
            // backgroundColor is a color resource id, resolved here to a color value for the root
            // view.
            setBackgroundColor(ContextCompat.getColor(view.context, previewData.backgroundColor))
            findViewById<RecyclerView>(R.id.previewList).apply {
                // Declares that content changes never alter the list's own size, which lets
                // RecyclerView skip a full relayout on updates.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = PreviewAdapter(previewData.items)
            }
            // The fragment itself is registered as this button's click listener.
            findViewById<Button>(R.id.continueButton).setOnClickListener(this@BillingPreviewFragment)
        }
    }

    // endregion

    // region - BaseFragment

    override fun getScreenTag() = screenTag

    override fun getOptionsMenuId(): Int? = null

    // endregion

    // region - View.OnClickListener

    override fun onActionClicked(id: Int) {
        // Only continueButton is handled, and any other id is ignored.
        when (id) {
            R.id.continueButton -> {
                val navId = R.id.nextStep
                val navArgs = BillingDirections.argsFor(groupId)
                findNavController().navigate(navId, navArgs)
            }
        }
    }

    // endregion
}
