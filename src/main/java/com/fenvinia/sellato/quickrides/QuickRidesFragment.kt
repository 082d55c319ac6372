/*
 * Shows a list of quick rides that arrive as a navigation argument. onCreate injects the adapter
 * from the application's component. onCreateView inflates the data-binding layout. onViewCreated
 * then puts the adapter on the RecyclerView and fills it. The options menu stays off because
 * bottomNavVisible is always false.
 */
package com.fenvinia.sellato.quickrides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.fenvinia.baseui.base.BaseFragment
import databinding.QuickRidesBinding
import javax.inject.Inject
import module.TripsUIComponentProvider
import rides.ActivityDetailsArgs
import rides.QuickRideAdapter
import sellato.R

class QuickRidesFragment : BaseFragment() {

    private val bottomNavVisible = false

    private val navArgsLazy = navArgs<ActivityDetailsArgs>()

    private val args: ActivityDetailsArgs
        get() = navArgsLazy.value

    @Inject
    lateinit var adapter: QuickRideAdapter

    /**
     * Needs the view to exist and the adapter to be injected, so it runs only from onViewCreated,
     * after onCreate.
     */
    private fun populateList() {
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        // asList presents the quickRides argument array as a List for the adapter.
        adapter.setItems(args.quickRides.asList())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context must implement TripsUIComponentProvider. If the activity is
        // null, or the context is some other type, the cast throws before injection happens.
        val app = activity?.applicationContext
        (app as TripsUIComponentProvider).sellaToComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: QuickRidesBinding = DataBindingUtil.inflate(
                inflater,
                layoutId(),
                container,
                false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateList()
    }

    override fun layoutId(): Int {
        return R.layout.quick_rides
    }

    override fun shouldHaveOptionsMenu(): Boolean = bottomNavVisible
}
