/*
 * Hosts the activity list screen. It gets its dependencies from the application's component,
 * creates the ActivitiesViewModel, and hands it the advert viewer and the config passed in the
 * intent. It then sets up the toolbar and a banner ad, and routes menu items to the navigation
 * controller in nav_host_fragment.
 */
package com.fenvinia.sellato.list

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import javax.inject.Inject
import m5.SellaToComponentProvider
import uf.R

class ActivitiesView : AppCompatActivity() {

    private lateinit var viewModel: ActivitiesViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Up in the action bar behaves the same as Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Application must implement SellaToComponentProvider or this cast throws
        // ClassCastException.
        val appSubPackageComponent = (applicationContext as SellaToComponentProvider).run {
            provideSellaToComponent()
        }
        // Injection must come first because the next line reads the lateinit viewModelFactory.
        appSubPackageComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[ActivitiesViewModel::class.java]
        viewModel.setAdvertViewer(AdvertViewer.requireInstance())
        // The intent must carry a "config" extra; without it the !! throws NullPointerException.
        viewModel.config.value = intent.getParcelableExtra("config")!!
        setContentView(R.layout.activity_activity)
        // Setting the toolbar as the support action bar first is what makes supportActionBar
        // non-null in the lines below.
        findViewById<Toolbar>(R.id.toolbar).apply(::setSupportActionBar).apply {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // This runs after setContentView so that the adBlock container already exists.
        AdvertViewer.requireInstance().showBanner(this, R.id.adBlock)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An item whose id matches a navigation destination navigates there; any other item falls
        // back to the default handling.
        return NavigationUI.onNavDestinationSelected(
            item,
            Navigation.findNavController(this, R.id.nav_host_fragment)
        )
                || super.onOptionsItemSelected(item)
    }
}
