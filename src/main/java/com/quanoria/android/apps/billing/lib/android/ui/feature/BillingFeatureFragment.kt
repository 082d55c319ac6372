/*
 * Shows the list of billing offers in a RecyclerView through data binding. onCreateView inflates
 * the binding, attaches the view model and keeps the binding. onViewCreated wires the adapter and
 * pushes each emitted offers list into it. The binding is released in onBeforeDestroyView, so any
 * accessor used after that throws.
 */
package com.quanoria.android.apps.billing.lib.android.ui.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import billingfeature.BillingFeatureViewModel
import billingfeature.BillingFeatureViewModelImpl
import billingfeature.OfferListAdapter
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragmentViewModel
import app.databinding.RecyclerBinding
import app.navigation.InnerNavigation
import app.navigation.NavigationEvent

class BillingFeatureFragment :
    BaseFragmentViewModel<BillingFeatureViewModel>() {
    /**
     * Non-null only between onCreateView and onBeforeDestroyView; requireBinding enforces this.
     */
    private var binding: RecyclerBinding? = null
    private val adapter = OfferListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model comes from the fragment's own store, so it outlives view recreation while
        // the binding does not.
        val binding = RecyclerBinding.inflate(inflater, container, false).apply {
            viewModel = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras,
            )[BillingFeatureViewModelImpl::class]
            // Binds observation to the view lifecycle rather than the fragment, so updates stop
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().recyclerView.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
            adapter = this@BillingFeatureFragment.adapter
        }

        // Each emission replaces the adapter's items with a copy and refreshes the whole list,
        // since no per-item diff is computed.
        collectWhileStarted({ list ->
            adapter.apply {
                items = list.toList()
                notifyDataSetChanged()
            }
        }, requireNotNull(requireBinding().viewModel).offers)
    }

    override fun getViewConfig(): NavigationEvent = InnerNavigation.INSTANCE

    override fun onBeforeDestroyView() {
        binding = null
    }

    /**
     * Reads the view model through the binding, so calling this before onCreateView or after
     * onBeforeDestroyView throws.
     */
    override fun getViewModel(): BillingFeatureViewModel =
        requireNotNull(requireBinding().viewModel)

    fun requireBinding(): RecyclerBinding = requireNotNull(binding)
}
