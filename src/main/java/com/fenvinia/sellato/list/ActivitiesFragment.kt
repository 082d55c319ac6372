/*
 * Shows a list of recorded activities in a RecyclerView and routes each row action (open details,
 * watch an ad, buy premium, download a map, export, delete) to an ActivitiesViewModel scoped to
 * the host activity. onCreate injects dependencies, fetches that view model and subscribes to its
 * loading, items, navigation and item-click streams. onCreateView binds the layout to both the
 * fragment and the view model. onViewCreated then starts loading and wires the adapter callbacks,
 * so each later step relies on viewModel having been set in onCreate.
 */
package com.fenvinia.sellato.list

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import binding.ActivitiesBinding
import com.fenvinia.baseui.base.BaseFragment
import com.fenvinia.sellato.dialog.Dialog
import com.fenvinia.sellato.model.ActivityListUI
import com.fenvinia.sellato.model.ExportFormat
import com.fenvinia.sellato.model.MapConfigHolder
import com.fenvinia.sellato.module.SellaToComponentProvider
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import extensions.observe
import res.LayoutRes
import res.StringRes
import res.ViewIds

class ActivitiesFragment : BaseFragment() {

    private var isTitleHidden: Boolean = false

    /**
     * Assigned only in onCreate when the host is an AppCompatActivity; reading it under any other
     * host throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ActivitiesViewModel

    /**
     * Not assigned in this class; both must be set before onViewCreated runs, because
     * initializeView uses the adapter right away.
     */
    lateinit var adapter: ActivitiesListAdapter
    lateinit var dialog: Dialog

    private fun displayActivities(list: List<ActivityListUI>) {
        adapter.setCollection(list)
    }

    private fun downloadMap(item: ActivityListUI) {
        viewModel.download(requireContext(), item)
    }

    /**
     * When the permission is missing, this call only asks for it and exports nothing, so the user
     * has to trigger the export again.
     */
    private fun exportActivity(item: ActivityListUI, format: ExportFormat) {
        if (requireContext().checkSelfPermission(WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestStoragePermission(MapConfigHolder.permissions.storageRequestCode())
        } else {
            viewModel.export(requireContext(), item, format)
        }
    }

    private fun handleLoading(visible: Boolean) {
        view!!.findViewById<View>(ViewIds.progress).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun initializeView() {
        // Runs on every view creation, so coming back to this fragment reloads the list.
        viewModel.loadData()
        view!!.findViewById<RecyclerView>(ViewIds.activitiesList).adapter = adapter

        val timeSpanFab = view!!.findViewById<FloatingActionButton>(ViewIds.timeSpanButton)

        timeSpanFab.setOnClickListener {
            showTimeSpanPicker(it)
        }

        // Uses config.value!!, so the config must already be loaded before a row is clicked.
        adapter.setClickListener { activity, _ ->
            navigate(ActivitiesFragmentDirections.toActivityDetailsFragment(viewModel.config.value!!, activity.id))
        }

        adapter.setWatchAdListener {
            // The ad is shown only under an ActivitiesView host, and the list reloads only when
            // the interstitial callback passes false.
            if (activity is ActivitiesView) {
                AdvertViewer.instance.showInterstitial {
                    if (!it) {
                        viewModel.loadData()
                    }
                }
            }
        }

        adapter.setBuyPremiumListener {
            viewModel.config.value?.premiumConfig?.launch(requireContext())
        }

        // A download goes through the view model: selectItem feeds itemClicks, and the observer
        // set in onCreate calls downloadMap.
        adapter.setDownloadMapListener { viewModel.selectItem(it) }
        adapter.setExportToGPXListener { exportActivity(it, ExportFormat.GPX) }
        adapter.setExportToKMLListener { exportActivity(it, ExportFormat.KML) }
        adapter.setExportToKMZListener { exportActivity(it, ExportFormat.KMZ) }

        adapter.setDeleteListener {
            // The first callback does nothing, and the second one deletes the item.
            dialog.areYouSureToDelete(requireContext(), {}, {
                viewModel.delete(it)
            })
        }
    }

    private fun showTimeSpanPicker(view: View) {
        activity?.let {
            // Any failure while building or showing the sheet is swallowed, including a null
            // config.
            try {
                TimeSpanPickerSheetFragment.create(
                    viewModel,
                    viewModel.preferences,
                    viewModel.config.value!!.availableActivityTypes,
                    viewModel.display
                )
                    .show(it.supportFragmentManager, tag)
            } catch (ex: Exception) {
                //ignore
            }
        }
    }

    private fun requestStoragePermission(requestCode: Int) {
        // If the fragment is detached, no permission request is made.
        val hostActivity = activity ?: return
        ActivityCompat.requestPermissions(
            hostActivity,
            arrayOf(WRITE_EXTERNAL_STORAGE),
            requestCode
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.applicationContext as SellaToComponentProvider).provideSellaToComponent().inject(this)

        // activity-scoped viewModel
        (activity as? AppCompatActivity)?.let {
            // Keying the provider on the activity makes fragments of that activity share one
            // instance, and it survives recreation of this fragment.
            with(ViewModelProvider(it, viewModelFactory).get(ActivitiesViewModel::class.java)) {
                observe(loading, ::handleLoading)
                observe(items, ::displayActivities)
                observe(navigation, ::navigate)
                observe(itemClicks, ::downloadMap)

                viewModel = this
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ActivitiesBinding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )

        with(binding) {
            this.fragment = this@ActivitiesFragment
            // Depends on onCreate having set viewModel already.
            this.viewModel = this@ActivitiesFragment.viewModel
        }

        return binding.root
    }

    override fun onResume() {
        // The title is set again on every resume, so it comes back after other screens change it.
        super.onResume()
        (activity as? AppCompatActivity?)?.supportActionBar?.setTitle(getString(StringRes.activitiesTitle))
    }

    override fun getLayoutId(): Int {
        return LayoutRes.fragmentActivities
    }

    /**
     * The options menu is requested only while isTitleHidden is true, and it starts false.
     */
    override fun shouldHaveOptionsMenu(): Boolean {
        return isTitleHidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }
}
