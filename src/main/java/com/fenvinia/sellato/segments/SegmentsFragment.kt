/*
 * Shows the segments passed in through navigation arguments as a list and opens a details screen
 * when one is tapped. The adapter is injected in onCreate, the data-binding layout is inflated in
 * onCreateView, and onViewCreated then attaches the adapter to the RecyclerView, fills it with the
 * argument segments and installs the click listener. The tapped item travels to the details
 * destination together with the same config argument this screen received.
 */
package com.fenvinia.sellato.segments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.fenvinia.baseui.base.BaseFragment
import com.fenvinia.sellato.R
import com.fenvinia.sellato.model.SegmentUI
import databinding.FragmentSegmentsBinding
import javax.inject.Inject
import module.TripsUIComponentProvider

class SegmentsFragment : BaseFragment() {
    /**
     * The arguments bundle is parsed only on the first access to args, not when the fragment is
     * built.
     */
    private val argsLazy = navArgs<SegmentsFragmentArgs>()

    private val args: SegmentsFragmentArgs
        get() = argsLazy.value

    private var fullScreen = false

    @Inject lateinit var adapter: SegmentsAdapter

    override fun layoutId(): Int = R.layout.fragment_segments

    /**
     * Injection runs here so the adapter exists before onViewCreated uses it; the cast fails if
     * the application context does not implement TripsUIComponentProvider.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as TripsUIComponentProvider).getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentSegmentsBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Lets LiveData-backed expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
    }

    private fun initializeView() {
        requireView().findViewById<RecyclerView>(R.id.segmentsRecyclerView).adapter = adapter
        adapter.setCollection(args.segments.toList())
        // Only the tapped item is used; its position is ignored.
        adapter.setClickListener { item: SegmentUI, _: Int ->
            findNavController().navigate(
                SegmentsFragmentDirections.toSegmentDetailsFragment(
                    item,
                    args.config
                )
            )
        }
    }

    /**
     * The options menu is shown only while fullScreen is true, and it starts false.
     */
    override fun shouldHaveOptionsMenu(): Boolean = fullScreen
}
