/*
 * Redirect fragment with no view: in onCreate it reads the groupId argument and navigates to the
 * purchase destination when the catalog has preview data for that group that is not purchased, and
 * otherwise to preview. It throws if the catalog is null or groupId is missing.
 */
package com.quanoria.android.apps.billing.lib.android.ui.navigate

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import billing.BillingDirections
import billing.R
import com.quanoria.android.apps.base.ui.lib.android.util.getValue
import com.quanoria.android.apps.billing.lib.android.model.core.BillingModel

internal class BillingNavigateFragment : Fragment() {
    // region - lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        val groupId = args.getValue<Int>("groupId")
        val navId = if (requireNotNull(BillingModel.catalog).previewDataFor(groupId) != null &&
            !requireNotNull(BillingModel.catalog).isPurchased(groupId)) R.id.purchase
        else R.id.preview
        val navArgs = BillingDirections.argsFor(groupId)
        findNavController().navigate(navId, navArgs)
    }

    // endregion
}
