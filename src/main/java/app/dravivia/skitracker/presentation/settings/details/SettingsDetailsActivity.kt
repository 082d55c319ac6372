/*
 * Shows one settings screen. After Dagger injection, the presenter is attached and told the view
 * exists. Through SettingsDetailsView the activity exposes ways to fill the toolbar, the item list
 * and the ad banner. An optional intent extra selects a settings item to open right away. Item
 * clicks go back to the presenter, and toolbar navigation goes to the router.
 */
package app.dravivia.skitracker.presentation.settings.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.dravivia.skitracker.models.core.SettingsItemType
import app.dravivia.skitracker.presentation.settings.SettingsAdapter
import app.dravivia.skitracker.utils.BillingHelper
import com.quanoria.android.apps.skipal.R
import com.google.android.gms.ads.AdRequest
import kotlinx.android.synthetic.main.activity_settings_details.*
import settingsdetailscomponent.DaggerSettingsDetailsComponent
import settingsdetailsmodule.SettingsDetailsModule
import settingsmodel.SettingsItem
import javax.inject.Inject

class SettingsDetailsActivity : AppCompatActivity(), SettingsDetailsView {

    @Inject
    lateinit var presenter: SettingsDetailsPresenter
    @Inject
    lateinit var router: SettingsDetailsRouter

    private lateinit var adapter: SettingsAdapter


    private fun setupDependencies() {
        DaggerSettingsDetailsComponent.builder()
            .settingsDetailsModule(SettingsDetailsModule(this))
            .build()
            .inject(this)
    }

    private fun onNavigationClick(view: View) {
        router.closeScreen()
    }

    private fun openSettingsItemFromIntent() {
        // The extra holds the ordinal of a SettingsItemType
        if(intent.hasExtra("settings_item")) {
            // getIntExtra's default of 0 never applies because hasExtra was checked first. The
            // stored value must be a valid index into values(), or the lookup throws.
            presenter.openSettingsItem(SettingsItemType.values()[intent.getIntExtra("settings_item", 0)])
        }
    }

    override fun setupToolbar(title: String) {
        setSupportActionBar(settingsDetailsToolbar)
        // The !! holds because setSupportActionBar on the line above has just installed the
        // toolbar as the action bar.
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        settingsDetailsToolbar.setNavigationOnClickListener { this.onNavigationClick(it) }

    }

    override fun updateAdVisibility() {
        // Runs from onResume, so the purchase state is read again each time the screen returns. A
        // purchase hides the banner; otherwise a new ad request is loaded.
        if(BillingHelper.instance.isPurchased()) {
            settingsDetailsAdView.visibility = View.GONE
        } else {
            val adRequest = AdRequest.Builder().build()
            settingsDetailsAdView.loadAd(adRequest)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_details)

        // Must come after setContentView and before any presenter or router use, since both are
        // lateinit and throw if read before inject.
        setupDependencies()
        presenter.attachView(this, this)
        presenter.onViewCreated()
        // Runs after onViewCreated, so the presenter always receives that call before a specific
        // item is requested.
        openSettingsItemFromIntent()
    }

    override fun onResume() {
        super.onResume()
        updateAdVisibility()
    }

    override fun showSettingsItems(items: List<SettingsItem>) {
        settingsDetailsRecyclerView.layoutManager = LinearLayoutManager(this)
        // Each call builds a new adapter that replaces the previous one. Clicked items are passed
        // to the presenter unchanged.
        adapter = SettingsAdapter(this, items) { settingsItem ->
            presenter.onSettingsItemClicked(settingsItem)
        }
        settingsDetailsRecyclerView.adapter = adapter
    }

}
