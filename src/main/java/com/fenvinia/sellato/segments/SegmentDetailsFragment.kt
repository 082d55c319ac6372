/*
 * Shows one segment's details: a map, a chart of trip points and a two-column grid of data items,
 * beside a panel whose height can be animated. onCreate injects dependencies, builds
 * SegmentDetailsViewModel and subscribes to its navigation, data-item, map-state and trip-point
 * streams. Those streams feed navigate, renderData, renderMapUI and renderTripPoints.
 * onViewCreated starts creating the map. Only when the map is ready are the views wired and
 * viewModel.setup called with the segment and config from the navigation arguments. Map states
 * that arrive earlier wait in pendingMapState, and the two panel animations share the expanded
 * flag and the stored panelHeight.
 */
package com.fenvinia.sellato.segments

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint
import com.fenvinia.baseui.base.BaseFragment
import com.fenvinia.sellato.details.DetailsAdapter
import com.fenvinia.sellato.model.DataItemUI
import com.fenvinia.sellato.views.ChartMode
import com.fenvinia.sellato.views.ChartTimeMode
import com.fenvinia.sellato.views.ChartView
import com.quanoria.android.apps.maps.views.LabMap
import databinding.SegmentDetailsBinding
import extensions.observe
import javax.inject.Inject
import maps.MapOptions
import model.MapConfigHolder
import model.MapUI
import module.TripsUIComponentProvider
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl
import sellato.R

class SegmentDetailsFragment : BaseFragment() {

    private val navArgsLazy = navArgs<SegmentDetailsArgs>()

    private val args: SegmentDetailsArgs
        get() = navArgsLazy.value

    @Inject
    lateinit var adapter: DetailsAdapter

    /**
     * Assigned in onCreate, which must run before onCreateView reads it for the binding.
     */
    private lateinit var viewModel: SegmentDetailsViewModel
    private lateinit var map: LabMap
    /**
     * Holds only the latest map state that arrived before the map was ready; a later state
     * overwrites an earlier one.
     */
    private var pendingMapState: MapUI? = null

    private val detailsVisible = false

    private var expanded = false
    /**
     * Written by collapsePanel and read by expandPanel as the height to animate back to.
     */
    private var panelHeight = 0

    // Detaches the panel's bottom constraint and animates its height up to the container's full height
    private fun collapsePanel() {
        // Runs from 1 to 0 over 300 ms; the update listeners turn each value into a panel height.
        val valueAnimator = ValueAnimator.ofFloat(1f, 0f).apply { duration = 300 }
        valueAnimator.start()
        val lp = requireView().findViewById<RelativeLayout>(R.id.rlDetails).layoutParams as ConstraintLayout.LayoutParams
        val panelHeight = requireView().findViewById<RelativeLayout>(R.id.rlDetails).height
        this@SegmentDetailsFragment.panelHeight = panelHeight
        val set = ConstraintSet()
        set.clone(requireView().findViewById<ConstraintLayout>(R.id.clDetailsContainer))
        set.clear(R.id.rlDetails, ConstraintSet.BOTTOM)
        set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.clDetailsContainer))
        lp.height = panelHeight
        requireView().findViewById<RelativeLayout>(R.id.rlDetails).layoutParams = lp
        // Worked example: a 400 px panel in a 1000 px container gives heightDiff 600. As the value
        // falls from 1 to 0, the height goes 400, then 700 at 0.5, then 1000.
        val heightDiff = requireView().findViewById<ConstraintLayout>(R.id.clDetailsContainer).height - panelHeight
        valueAnimator.addUpdateListener {
            if (it != null) {
                val percentage = it.animatedValue as Float
                lp.height = (panelHeight + heightDiff * (1f - percentage)).toInt()
                requireView().findViewById<RelativeLayout>(R.id.rlDetails).layoutParams = lp
            }
        }
        requireView().findViewById<AppCompatButton>(R.id.abToggleDetails).setBackgroundResource(R.drawable.chevron_up)
        expanded = true
    }

    private fun setupMap() {
        LabMap.create(requireView().findViewById(R.id.segmentDetailsMapView),
                MapOptions().withConfig(MapConfigHolder.getConfig()),
                object : LabMap.OnMapReadyCallback {
                    // The map is assigned before viewModel.setup. renderMapUI keeps any state
                    // that arrives before this point and it is rendered here.
                    override fun onMapReady(map: LabMap) {
                        this@SegmentDetailsFragment.map = map
                        pendingMapState?.render(map)
                        pendingMapState = null
                        setupViews()
                        // setup runs only after setupViews, so results it triggers find the
                        // adapter attached and the chart delegate set.
                        viewModel.setup(args.segment, args.config)
                    }
                })
    }

    private fun setupViews() {
        // A vertical grid with two spans, so the data items sit in two columns.
        val staggeredLayoutManager = GridLayoutManager(requireContext(),2, GridLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvDetails).layoutManager = staggeredLayoutManager
        // Two decorations, one vertical and one horizontal, draw the grid lines; each drawable
        // must exist or the !! throws.
        val v = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        v.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bottom_divider)!!)
        val h = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        h.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.horizontal_divider)!!)
        requireView().findViewById<RecyclerView>(R.id.rvDetails).addItemDecoration(h)
        requireView().findViewById<RecyclerView>(R.id.rvDetails).addItemDecoration(v)
        requireView().findViewById<RecyclerView>(R.id.rvDetails).adapter = adapter
        // Segment 0 matches ELEVATION_OVER_TIME, the mode renderTripPoints sets.
        requireView().findViewById<SegmentedControl>(R.id.sgChartModes).setSelectedSegment(0)
        requireView().findViewById<SegmentedControl>(R.id.sgChartModes).c {
            // Values 0 to 3 pick a chart mode; any other value returns from the lambda and leaves
            // the chart unchanged.
            val value =  when (it.f()) {
                0 -> ChartMode.ELEVATION_OVER_TIME
                1 -> ChartMode.ELEVATION_OVER_DISTANCE
                2 -> ChartMode.SPEED_OVER_TIME
                3 -> ChartMode.SPEED_OVER_DISTANCE
                else -> {
                    return@c
                }
            }
            requireView().findViewById<ChartView>(R.id.cvChartView).setMode(value, ChartTimeMode.ACTIVITY_TIME)
        }
        // The view model serves as the chart's delegate.
        requireView().findViewById<ChartView>(R.id.cvChartView).delegate = viewModel
        requireView().findViewById<AppCompatButton>(R.id.abToggleDetails).setOnClickListener {
            // expanded starts false, so the first press always calls collapsePanel, which records
            // the panelHeight that expandPanel relies on.
            if (!expanded) {
                collapsePanel()
            } else {
                expandPanel()
            }
        }
    }

    private fun renderData(items: List<DataItemUI>) {
        adapter.setItems(items)
    }

    private fun renderMapUI(mapState: MapUI) {
        // Before onMapReady the map field is unset, so the state is kept and rendered once the map
        // exists.
        if (!::map.isInitialized) {
            pendingMapState = mapState
            return
        }
        mapState.render(map)
    }

    private fun renderTripPoints(data: List<LABTripPoint>) {
        // toList hands the chart its own list. The mode is reset to elevation over time each time
        // new points arrive.
        requireView().findViewById<ChartView>(R.id.cvChartView).setTripPoints(data.toList())
        requireView().findViewById<ChartView>(R.id.cvChartView).setMode(ChartMode.ELEVATION_OVER_TIME, ChartTimeMode.ACTIVITY_TIME)

    }

    // Animates the panel height back down to the height it had before collapsePanel()
    private fun expandPanel() {
        val valueAnimator = ValueAnimator.ofFloat(1f, 0f).apply { duration = 300 }
        valueAnimator.start()
        val lp = requireView().findViewById<RelativeLayout>(R.id.rlDetails).layoutParams as ConstraintLayout.LayoutParams
        // Uses the current container height against the height saved by collapsePanel.
        val heightDiff = requireView().findViewById<ConstraintLayout>(R.id.clDetailsContainer).height - panelHeight
        valueAnimator.addUpdateListener {
            if (it != null) {
                val percentage = it.animatedValue as Float
                // Worked example: with panelHeight 400 and a 1000 px container, the height moves
                // from 1000 at value 1 to 400 at value 0.
                lp.height = (panelHeight + heightDiff * (percentage)).toInt()
                requireView().findViewById<RelativeLayout>(R.id.rlDetails).layoutParams = lp
            }
        }
        requireView().findViewById<AppCompatButton>(R.id.abToggleDetails).setBackgroundResource(R.drawable.chevron_down)
        expanded = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = activity?.applicationContext
        (app as TripsUIComponentProvider).sellaToComponent().inject(this)
        // The factory is read here and passed to ViewModelProvider, so the fragment's own store
        // keeps the same view model instance for its lifetime.
        val viewModelFactory = viewModelFactory
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(SegmentDetailsViewModel::class.java)

        // The observers are registered in onCreate, before any view exists. Handlers that touch
        // views therefore depend on values arriving after the view is created.
        observe(viewModel.getNavigation()) {
            navigate(it)
        }

        observe(viewModel.getDataItems()) {
            renderData(it)
        }

        observe(viewModel.getMapState()) {
            renderMapUI(it)
        }

        observe(viewModel.getTripPoints()) {
            renderTripPoints(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: SegmentDetailsBinding = DataBindingUtil.inflate(
                inflater,
                layoutId(),
                container,
                false
        )
        binding.lifecycleOwner = this
        // Hands the view model created in onCreate to the layout's bindings.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Map creation finishes in a callback; view wiring and the view model setup wait for it.
        setupMap()
    }

    override fun layoutId(): Int {
        return R.layout.segment_details
    }

    override fun shouldHaveOptionsMenu(): Boolean = detailsVisible
}
