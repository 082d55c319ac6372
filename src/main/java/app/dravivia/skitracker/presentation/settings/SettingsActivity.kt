/*
 * Runs the settings screen as the view for a presenter and router. onCreate inflates the layout,
 * injects both objects, attaches this activity to the presenter, gives it the router and forces a
 * refresh. The presenter can then call back through the SettingsView overrides to set up the
 * toolbar, supply items and redraw the list. onResume rechecks ads and asks the presenter to
 * refresh.
 */
package app.dravivia.skitracker.presentation.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dravivia.skitracker.utils.BillingHelper
import com.quanoria.android.apps.skipal.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import components.DaggerSettingsComponent
import ids.ViewIds
import items.SettingsItem
import modules.ActivityModule
import javax.inject.Inject

class SettingsActivity : AppCompatActivity(), SettingsView {

    @Inject lateinit var presenter: SettingsPresenter
    @Inject lateinit var router: SettingsRouter

    /**
     * Assigned only in showItems, so refreshList must not run before the first showItems call, or
     * the lateinit access throws.
     */
    private lateinit var adapter: SettingsAdapter

    private fun injectDependencies() {
        DaggerSettingsComponent.builder()
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }

    /**
     * The toolbar's up arrow closes the screen through the router instead of finishing the
     * activity here.
     */
    private fun onNavigationClick(view: View) {
        router.close()
    }

    override fun setupToolbar() {
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        supportActionBar!!.setDisplayShowHomeEnabled(true);
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { onNavigationClick(it) }
    }

    override fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Called on every resume, so the banner follows the current purchase state each time the
     * screen returns; when not purchased, a new ad request is loaded each time.
     */
    fun updateAdVisibility() {
        if (BillingHelper.isPurchased()) {
            findViewById<AdView>(ViewIds.adView).visibility = View.GONE
        } else {
            AdRequest.Builder().build().let {
                findViewById<AdView>(ViewIds.adView).loadAd(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // Must run before the presenter calls below, because presenter and router are lateinit
        // fields filled by injection.
        injectDependencies()
        presenter.attachView(this, this)
        presenter.setRouter(router)
        presenter.forceRefresh()
    }

    override fun onResume() {
        super.onResume()
        updateAdVisibility()
        presenter.refreshView()
    }

    /**
     * Each call builds a new layout manager and adapter over the given list, and item clicks go to
     * the presenter.
     */
    override fun showItems(items: List<SettingsItem>) {
        findViewById<RecyclerView>(ViewIds.settingsList).layoutManager = LinearLayoutManager(this)
        adapter = SettingsAdapter(this, items) { item -> presenter.onItemClick(item) }
        findViewById<RecyclerView>(ViewIds.settingsList).adapter = adapter
    }
}
