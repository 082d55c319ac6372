/*
 * Shows a trip on a map with a chart and a sliding details panel below it, all driven by a
 * MapViewModel. onCreate injects dependencies, builds the view model and subscribes to four of its
 * streams. onViewCreated asks LabMap to create the map asynchronously. Only when the map is ready
 * does the fragment store it, replay the current map state, wire up the panel, chart and segmented
 * control, and finally pass the navigation trip to the view model. The panel's slide position and
 * the guideline share the measured heights, which are set once after the first layout.
 */
package com.fenvinia.sellato.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint
import com.fenvinia.baseui.base.BaseFragment
import com.fenvinia.sellato.R
import com.fenvinia.sellato.model.MapConfigHolder
import l5.MapUi as MapUI
import com.fenvinia.sellato.module.SellaToComponentProvider
import com.fenvinia.sellato.views.ChartMode
import com.fenvinia.sellato.views.ChartTimeMode
import com.fenvinia.sellato.views.ChartView
import com.fenvinia.sellato.views.TouchableWrapperContainer
import com.quanoria.android.apps.maps.views.LabMap
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import databinding.MapFragmentBinding
import extensions.observe
import maps.MapOptions
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl
import touch.TouchDelegate

class MapFragment : BaseFragment() {

    private lateinit var viewModel: MapViewModel
    private lateinit var map: LabMap
    private var fullscreen: Boolean = false

    /**
     * Stays 0 until the details container's first global layout measures it.
     */
    var mapDetailsHeight = 0f
    var peekHeight = 0f
    /**
     * Fraction of the screen above the peek area; while still 0, slideGuideline places the
     * guideline at 1 - slideOffset.
     */
    var initialGuidelinePercent = 0f
    /**
     * Changed only by togglePanel; slide callbacks leave it as is.
     */
    var isPanelExpanded = false

    private val args by navArgs<ActivityDetailsDirections>()

    override val shouldHaveOptionsMenu: Boolean
        get() = fullscreen

    override fun layoutId(): Int = R.layout.fragment_map

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as SellaToComponentProvider).sellaToComponent().inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[MapViewModel::class.java]
        observe(viewModel.destinationEvent, ::navigate)
        // Map state that arrives before the map exists is dropped by renderMapUI and replayed in
        // onMapReady.
        observe(viewModel.mapUI, ::renderMapUI)
        observe(viewModel.tripPoints, ::renderTripPoints)
        // Only a true value starts the offline map download.
        observe(viewModel.navigationEvent, ::download)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: MapFragmentBinding =
            DataBindingUtil.inflate(inflater, layoutId(), container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupMap needs requireView(), so it cannot run before the view exists.
        setupMap()
    }

    private fun download(shouldDownload: Boolean) {
        if (shouldDownload) {
            viewModel.downloadOfflineMap(requireContext())
        }
    }

    private fun setupMap() {
        val container = requireView().findViewById<ViewGroup>(R.id.mapDetailsFragment)
        LabMap.create(container, MapOptions().withConfig(MapConfigHolder.config()),
            object : LabMap.OnMapReadyListener {
                override fun onMapReady(map: LabMap) {
                    this@MapFragment.map = map
                    // Applies the latest map state now, because earlier emissions were ignored
                    // while map was uninitialized.
                    viewModel.mapUI.value?.let { renderMapUI(it) }
                    setupViews()
                    val trip = args.trip
                    // Runs after setupViews, so the chart and panel are wired before the view
                    // model is set up with the trip.
                    viewModel.setup(trip)
                }
            })
    }

    private fun setupViews() {
        requireView().findViewById<TouchableWrapperContainer>(R.id.touch_intercepter)
            .setDelegate(object : TouchDelegate {
                override fun onTouch() {
                    // Any touch on the wrapper asks the view model to reset the chart mode,
                    // passing true.
                    viewModel.resetChartMode(true)
                }
            })

        requireView().findViewById<RelativeLayout>(R.id.details_container).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        // Removes itself first, so the measurement runs only on the first layout
                        // pass.
                        requireView().findViewById<RelativeLayout>(R.id.details_container).viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )

                        // Measure once, then place the guideline so that only the peek area stays visible
                        mapDetailsHeight =
                            requireView().findViewById<RelativeLayout>(R.id.details_container).measuredHeight.toFloat()
                        peekHeight =
                            resources.getDimensionPixelSize(R.dimen.dimen_dp_150) - 2.0f * resources.getDimensionPixelSize(
                                R.dimen.padding_default
                            )

                        // For example, a 1000 px container and a peek of 300 - 2 × 32 = 236 px
                        // give 1 - 0.236 = 0.764.
                        initialGuidelinePercent = 1.0f - peekHeight / mapDetailsHeight
                    } catch (e: Exception) {
                    }
                }
            })
        // With touch off, the panel moves only through togglePanel setting its state.
        requireView().findViewById<SlidingUpPanelLayout>(R.id.slider).isTouchEnabled = false
        requireView().findViewById<SlidingUpPanelLayout>(R.id.slider).o(object :
            SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                // Keeps the guideline in step with the panel at every slide offset.
                slideGuideline(slideOffset)
            }

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {
            }
        })

        requireView().findViewById<SegmentedControl>(R.id.chart_controller)
            .setSelectedSegment(0)
        requireView().findViewById<SegmentedControl>(R.id.chart_controller)
            .c { selected ->

                val chartMode: ChartMode = when (selected.position) {
                    0 -> {
                        ChartMode.ELEVATION_OVER_TIME
                    }
                    1 -> {
                        ChartMode.ELEVATION_OVER_DISTANCE
                    }
                    2 -> {
                        ChartMode.SPEED_OVER_TIME
                    }
                    3 -> {
                        ChartMode.SPEED_OVER_DISTANCE
                    }
                    else -> return@c
                }
                requireView().findViewById<ChartView>(R.id.plot).setChartModes(
                    chartMode,
                    ChartTimeMode.ACTIVITY_TIME
                )
            }
        // The view model acts as the chart's delegate.
        requireView().findViewById<ChartView>(R.id.plot).setDelegate(viewModel)
        requireView().findViewById<RelativeLayout>(R.id.hide_show_container).setOnClickListener {
            togglePanel(it)
        }


    }

    private fun slideGuideline(slideOffset: Float) {

        // With initialGuidelinePercent 0.764, offset 0 gives 0.764 + 0.236 × 1 = 1.0 and offset 1
        // gives 0.764, so opening the panel moves the guideline up to the peek line.
        requireView().findViewById<Guideline>(R.id.guideline).setGuidelinePercent(
            initialGuidelinePercent + (1.0f - initialGuidelinePercent) * (1.0f - slideOffset)
        )
    }

    private fun togglePanel(view: View) {
        // Collapses when expanded and expands otherwise, and flips the arrow icon to match the new
        // state.
        if (isPanelExpanded) {
            requireView().findViewById<ImageView>(R.id.arrow_icon).setBackgroundResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            requireView().findViewById<SlidingUpPanelLayout>(R.id.slider).panelState =
                SlidingUpPanelLayout.PanelState.COLLAPSED
            isPanelExpanded = false
        } else {
            requireView().findViewById<ImageView>(R.id.arrow_icon)
                .setBackgroundResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
            requireView().findViewById<SlidingUpPanelLayout>(R.id.slider).panelState =
                SlidingUpPanelLayout.PanelState.EXPANDED
            isPanelExpanded = true
        }
    }

    private fun renderMapUI(mapUI: MapUI) {
        // The map comes from the async onMapReady callback, so calls made before then return
        // without doing anything.
        if (!this::map.isInitialized) return
        mapUI.apply(this.map)
    }

    private fun renderTripPoints(tripPoints: List<LABTripPoint>) {
        // The chart gets a mutable copy of the points, and each new emission resets it to
        // elevation over activity time.
        requireView().findViewById<ChartView>(R.id.plot).setTripPoints(tripPoints.toMutableList())
        requireView().findViewById<ChartView>(R.id.plot).setChartModes(
            ChartMode.ELEVATION_OVER_TIME,
            ChartTimeMode.ACTIVITY_TIME
        )
    }
}
