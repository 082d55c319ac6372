/*
 * Shows one recorded trip: a map, a chart, three two-column data grids and a horizontal photo
 * strip, all fed by ActivityDetailsViewModel. onCreate injects dependencies, gets the view model
 * and subscribes each of its LiveData streams to a render or navigate handler. onCreateView then
 * binds the layout to that same view model, so onCreate must run first. onViewCreated wires the
 * lists and starts the map; when the map is ready, the trip is loaded only once per fragment
 * instance, tracked by the initialized flag, and later view recreations re-render cached values
 * instead. The options menu offers share and export, with export gated on storage permission and a
 * format picked from a list dialog.
 */
package com.fenvinia.sellato.details

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dravivia.labtrackercore.core.entities.trip.LABTrip
import app.dravivia.labtrackercore.module.photo.Photo

import com.fenvinia.baseui.base.BaseFragment
import com.fenvinia.sellato.R
import com.fenvinia.sellato.databinding.ActivityDetailsBinding
import com.fenvinia.sellato.details.ActivityDetailsDirections.toChartsFragment
import com.fenvinia.sellato.details.ActivityDetailsDirections.toMapFragment
import com.fenvinia.sellato.details.ActivityDetailsDirections.toQuickRidesFragment
import com.fenvinia.sellato.details.ActivityDetailsDirections.toSegmentsFragment
import com.fenvinia.sellato.dialog.Dialog
import com.fenvinia.sellato.model.ActivityDetailsUI
import com.fenvinia.sellato.model.ChartPointsData
import com.fenvinia.sellato.model.ExportFormat
import com.fenvinia.sellato.model.MapConfigHolder
import com.fenvinia.sellato.model.MapUI
import com.fenvinia.sellato.model.ObtaNoUI
import com.fenvinia.sellato.model.SegmentUI
import com.fenvinia.sellato.module.SellaToComponentProvider
import com.fenvinia.sellato.views.ChartView
import com.bumptech.glide.Glide
import com.quanoria.android.apps.maps.views.LabMap

import dialogs.ListDialog
import exporter.TripExporter
import extensions.findNavController
import extensions.observe
import helpers.TripHelper
import maps.MapOptions

class ActivityDetailsFragment: BaseFragment() {

    /**
     * Set in onCreate; onCreateView binds it into the layout, so it must exist before the view is
     * inflated.
     */
    private lateinit var viewModel: ActivityDetailsViewModel
    /**
     * Assigned only inside the map-ready callback, so renderMapUI and screenshot rely on that
     * callback having already run.
     */
    private lateinit var map: LabMap
    val args: ActivityDetailsArgs by navArgs()
    /**
     * initializeView attaches these four adapters to the lists, so they must be set before
     * onViewCreated.
     */
    lateinit var dataAdapter: DataAdapter
    lateinit var segmentsDataAdapter: DataAdapter
    lateinit var quickRidesDataAdapter: DataAdapter
    lateinit var photosAdapter: PhotosAdapter
    lateinit var dialog: Dialog
    /**
     * The fragment instance can outlive its view, for example on the back stack, so this flag
     * separates the first trip load from later redraws of an existing result.
     */
    private var initialized = false

    /**
     * Shows or hides the loading overlay; GONE also removes it from layout so it takes no space.
     */
    private fun handleLoading(isLoading: Boolean) {
        requireView().apply {
            val progressBar: View = findViewById(R.id.fl_loading)
            progressBar.visibility = if(isLoading){
                View.VISIBLE
            } else {
                View.GONE
            }

        }
    }
    private fun initializeView(){
        //RecyclerViews
        val tripPointsListAdapter = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        val metadataListAdapter = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        val photosListAdapter = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_path_info).layoutManager = tripPointsListAdapter
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_metadata_info).layoutManager = metadataListAdapter
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_metadata).layoutManager = photosListAdapter
        // The same two divider decorations are added to all three grids, drawing lines in both
        // directions; the !! throws if a divider drawable cannot be loaded.
        val verticalDecor = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        verticalDecor.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        val horizontalDecor = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        horizontalDecor.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal)!!)
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_path_info).addItemDecoration(horizontalDecor)
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_path_info).addItemDecoration(verticalDecor)

        requireView().findViewById<RecyclerView>(R.id.rcv_trip_metadata_info).addItemDecoration(horizontalDecor)
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_metadata_info).addItemDecoration(verticalDecor)

        requireView().findViewById<RecyclerView>(R.id.rcv_trip_metadata).addItemDecoration(horizontalDecor)
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_metadata).addItemDecoration(verticalDecor)
        //RecyclerView Adapters
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_path_info).adapter = dataAdapter
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_metadata_info).adapter = segmentsDataAdapter
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_metadata).adapter = quickRidesDataAdapter
        // Photos scroll in a single horizontal row rather than the two-column grid used above.
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_photos).layoutManager = GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcv_trip_photos).adapter = photosAdapter
        // Tapping a photo opens a preview with empty title and description strings.
        photosAdapter.setClickListener {
            dialog.showImagePreview(requireContext(), it, "", "")
        }

        // On first creation only the loading overlay is shown; on a recreated view the view model
        // still holds the earlier data, so it is drawn straight into the new lists.
        if (!initialized){
            viewModel.isLoading.apply {
                postValue(true)
            }
        } else {
            viewModel.data.value?.let { details ->
                renderData(details)
            }
        }

        // Map setup is asynchronous, so trip loading waits in onMapReady until there is a map to
        // draw on.
        LabMap.initialize(requireView().findViewById<ViewGroup>(R.id.itemActivityDetailsMapView),
            MapOptions().withConfig(MapConfigHolder.mapConfig),
            object : LabMap.OnMapReadyListener {
                override fun onMapReady(map: LabMap) {
                    this@ActivityDetailsFragment.map = map
                    // Config is copied from the navigation args on every map-ready call;
                    // navigateToSegments later reads it with !!, so segments can only open after
                    // this has run.
                    viewModel.config.value = args.sellaToConfig
                    // The trip is requested once per fragment instance; afterwards the last MapUI
                    // is redrawn onto the newly created map.
                    if (!isInitialized()){
                        viewModel.loadTrip(args.tripId)
                        setInitialized(true)
                    } else {
                        viewModel.mapUI.value?.let { details ->
                            renderMapUI(details)
                        }
                    }
                }
            })

    }

    /**
     * Fills the three grids and hands the chart a fresh ArrayList copy of the chart points.
     */
    private fun renderData(details: ActivityDetailsUI) {
        dataAdapter.setCollection(details.data)
        segmentsDataAdapter.setCollection(details.segmentsData)
        quickRidesDataAdapter.setCollection(details.quickRidesData)

        requireView().findViewById<ChartView>(R.id.chart_view).setTripPoints(
            ArrayList(details.chartPoints)
        )
    }

    private fun renderMapUI(mapUi: MapUI) {
        mapUi.draw(map)
    }

    private fun navigateToMap(trip: LABTrip) {
        val navController = findNavController()
        val navDirections = toMapFragment(trip)
        navController.navigate(navDirections)
    }

    /**
     * Runs only on a true event and reads data.value with !!, so the chart screen can open only
     * after trip data has arrived.
     */
    private fun navigateToCharts(shouldNavigate: Boolean){
        if (shouldNavigate){
            val navController = findNavController()
            val navDirections = toChartsFragment(
                with(viewModel.data.value!!.chartPoints){
                    ChartPointsData(this)
                }
            )
            navController.navigate(navDirections)
        }
    }

    /**
     * Navigation args take arrays, so the list is converted; the current config is passed along
     * with it.
     */
    private fun navigateToSegments(segments: List<SegmentUI>){
        val navController = findNavController()
        val navDirections = toSegmentsFragment(
            segments.toTypedArray(),
            viewModel.config.value!!
        )
        navController.navigate(navDirections)
    }

    private fun navigateToQuickRides(quickRides: List<ObtaNoUI>){
        val navController = findNavController()
        val navDirections = toQuickRidesFragment(
            quickRides.toTypedArray()
        )
        navController.navigate(navDirections)
    }

    /**
     * Does nothing if the host is not an AppCompatActivity or has no support action bar.
     */
    private fun renderTitle(title: String) {
        val toolbar = activity as? AppCompatActivity
        toolbar?.supportActionBar.also {
            it?.title = title
        }
    }

    /**
     * Glide.with(view) ties the image request to the lifecycle that owns the profile image view.
     */
    private fun renderUserPhoto(url: String) {
        Glide.with(requireView().findViewById<View>(R.id.civ_profile_image)).load(url).into(requireView().findViewById<ImageView>(R.id.civ_profile_image))
    }

    private fun renderPhotos(photos: List<Photo>) {
        println("Photos render ${photos.size}")
        photosAdapter.setCollection(photos)
    }

    private fun renderToast(message: String){
        viewModel.dialog.showMessage(requireContext(), message)
    }

    /**
     * A false event is ignored; a null bitmap from the map is skipped, and any exception thrown
     * while capturing is caught and dropped.
     */
    private fun screenshot(shouldCapture: Boolean){
        if(!shouldCapture){
            return
        }
        try {
            map.screenshot {
                if (it != null) {
                    viewModel.saveScreenshot(it)
                }
            }
        } catch (e: Exception){

        }
    }

    /**
     * Only a true event starts the download, using the fragment's current context.
     */
    private fun download(shouldDownload: Boolean){
        if (shouldDownload){
            viewModel.download(requireContext())
        }
    }

    /**
     * Public accessors for the flag, used by the map-ready callback in initializeView.
     */
    fun isInitialized() = initialized

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }



    override fun layoutId(): Int {
        return R.layout.activity_details
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun shouldHaveOptionsMenu(): Boolean {
        return true
    }

    /**
     * The application context must implement SellaToComponentProvider or this cast throws;
     * injection runs before the ViewModelProvider call, which uses viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("DETAILS ON CREATE")
        (activity?.applicationContext as SellaToComponentProvider)
            .provideSellaToComponent()
            .inject(this)

        // Scoping the view model to this fragment keeps its LiveData values across view
        // recreation, which is what the re-render branches in initializeView depend on.
        ViewModelProvider(this, viewModelFactory)[ActivityDetailsViewModel::class.java].also {
            observe(it.isLoading, ::handleLoading)
            observe(it.mapUI, ::renderMapUI)
            observe(it.title, ::renderTitle)
            observe(it.userPhoto, ::renderUserPhoto)
            observe(it.photos, ::renderPhotos)
            observe(it.data, ::renderData)
            observe(it.navigation, ::navigate)
            observe(it.takeScreenshot, ::screenshot)
            observe(it.toast, ::renderToast)
            observe(it.startDownload, ::download)
            observe(it.mapTrip, ::navigateToMap)
            observe(it.showCharts, ::navigateToCharts)
            observe(it.segments, ::navigateToSegments)
            observe(it.quickRides, ::navigateToQuickRides)
            viewModel = it
        }
        // The title is cleared until the view model's title stream delivers one through
        // renderTitle.
        setHasOptionsMenu(true)
        val toolbar = activity as? AppCompatActivity
        toolbar?.supportActionBar?.title = ""

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The generic inflate result is cast to the generated binding so that its viewModel
        // property can be set.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId(), container, false) as ActivityDetailsBinding
        // Using the view lifecycle stops binding updates once the view is destroyed, even while
        // the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.activity_details_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun requestStoragePermission(requestCode: Int) {
        activity?.apply {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
        }
    }

    /**
     * The when expression's Boolean is thrown away by run; the method always returns
     * super.onOptionsItemSelected(item). For example, choosing share calls viewModel.share() and
     * still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mni_share -> {
                viewModel.share()
                true
            }
            R.id.action_export -> {
                // Without write permission, only the request is made; nothing in this method
                // resumes the export, so the user must pick export again after granting.
                if (requireContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(MapConfigHolder.storagePermissionRequestCode)
                } else {
                    // Permission has already been granted
                    showExportDialog( onFormatPicked = { format ->
                        (viewModel.trip?.let {
                            // Export happens only when viewModel.trip is non-null; a missing
                            // config or provider name becomes an empty string, and the trip's
                            // distance is computed for the exporter.
                            TripExporter.export(
                                viewModel.config.value?.fileProviderMetaDataName ?: "",
                                requireContext(), viewModel.exportName,
                                format,
                                TripHelper.calculateDistance(it)
                            )
                        })
                    })
                }
                true
            }
            else -> true
        }.run {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows the format list and passes the chosen format to onFormatPicked.
     */
    private fun showExportDialog(onFormatPicked: (ExportFormat) -> Unit) {
        val extensions = intArrayOf(
            R.string.gpx,
            R.string.kml,
            R.string.kmz,
        )

        ListDialog.Builder(requireContext())
            .setTitle(getString(R.string.select_file_format))
            .setColor(Color.BLACK)
            .setItems(extensions) { _, option ->
                val format = when (option) {
                    0 -> ExportFormat.GPX
                    1 -> ExportFormat.KML
                    2 -> ExportFormat.KMZ
                    else -> return@setItems
                }
                onFormatPicked(format)
            }
            .show()
    }

}
