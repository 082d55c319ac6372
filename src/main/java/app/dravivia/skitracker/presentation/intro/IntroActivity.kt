/*
 * Runs the onboarding pager screen as a passive view for an injected presenter. Lifecycle events,
 * button clicks, page changes, activity results and permission results are all forwarded to that
 * presenter, which decides what to do with them. The presenter drives the screen back through the
 * view methods here, which show or hide the buttons, step the pager and bind or unbind SkiService.
 * Once the service connects, it is handed to the presenter and set up to report to it as the
 * listener.
 */
package app.dravivia.skitracker.presentation.intro

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager.widget.ViewPager
import app.dravivia.skitracker.presentation.intro.fragment.IntroPage
import app.dravivia.skitracker.service.SkiService
import com.quanoria.android.apps.skipal.R
import components.ComponentBuilder
import ids.ViewIds
import introcontract.IntroActivityPresenter
import introcontract.IntroRouter
import introcontract.IntroView
import intropager.IntroPagerAdapter
import javax.inject.Inject
import modules.IntroModule

class IntroActivity : AppCompatActivity(), IntroView, View.OnClickListener {


    @Inject
    lateinit var presenter: IntroActivityPresenter
    @Inject
    lateinit var router: IntroRouter

    /**
     * Casts the binder to SkiService.LocalBinder, so it only works with a service running in this
     * process.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            presenter.service = (binder as SkiService.LocalBinder).service
            // Makes the presenter receive the service's callbacks. onServiceDisconnected sets the
            // listener back to null.
            presenter.service.listener = presenter
            presenter.onServiceConnected(this@IntroActivity)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            presenter.service.listener = null
            presenter.onDisconnected()
        }
    }

    override fun getActivity(): Activity = this
    /**
     * Set in setupPager; it gets the presenter so that the pages can talk to it.
     */
    private lateinit var pagerAdapter: IntroPagerAdapter

    /**
     * The layout must be set before injection and before the presenter is used, because the
     * presenter and router are lateinit and the view methods look up views in the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        injectDependencies()
        presenter.attach(this, this)
        // The router is given to the presenter before onViewCreated, so the presenter can already
        // use it there.
        presenter.router = router
        presenter.onViewCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach(this)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * Not calling super leaves the activity open.
     */
    override fun onBackPressed() {
        // Disable back button when onboarding.
    }

    override fun onClick(view: View?) {
        // Matches by comparing the clicked view with the button found by ID. Clicks from any other
        // view are ignored.
        when (view) {
            findViewById<AppCompatButton>(ViewIds.nextButton) -> {
                presenter.onNextClicked()
            }
            findViewById<AppCompatButton>(ViewIds.previousButton) -> {
                presenter.onPreviousClicked()
            }
        }
    }

    override fun connectService() {
        bindService(Intent(this, SkiService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun setupPager() {
        pagerAdapter = IntroPagerAdapter(supportFragmentManager, presenter)
        findViewById<ViewPager>(ViewIds.pager).adapter = pagerAdapter
    }

    override fun disconnectService() {
        // onDisconnected is called here because the framework does not call onServiceDisconnected
        // after a normal unbind.
        unbindService(connection)
        presenter.onDisconnected()
    }

    override fun hidePreviousButton() {
        findViewById<AppCompatButton>(ViewIds.previousButton).visibility = View.GONE
    }

    override fun hideNextButton() {
        findViewById<AppCompatButton>(ViewIds.nextButton).visibility = View.GONE
    }

    override fun showNextButton() {
        findViewById<AppCompatButton>(ViewIds.nextButton).visibility = View.VISIBLE
    }

    override fun showPreviousButton() {
        findViewById<AppCompatButton>(ViewIds.previousButton).visibility = View.VISIBLE
    }

    override fun goToNextPage() {
        // Moves one page forward with a smooth scroll. ViewPager clamps the index, so on the last
        // page this stays where it is.
        findViewById<ViewPager>(ViewIds.pager).setCurrentItem(findViewById<ViewPager>(ViewIds.pager).currentItem + 1, true)
    }

    override fun goToPreviousPage() {
        findViewById<ViewPager>(ViewIds.pager).setCurrentItem(findViewById<ViewPager>(ViewIds.pager).currentItem - 1, true)
    }

    override fun setupButtonListeners() {
        findViewById<AppCompatButton>(ViewIds.previousButton).setOnClickListener(this)
        findViewById<AppCompatButton>(ViewIds.nextButton).setOnClickListener(this)
    }

    override fun registerPageChangeListener() {
        findViewById<ViewPager>(ViewIds.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The pager position is used as an index into IntroPage.values(), so the adapter's
                // page order must follow the enum's declaration order: position 0 is the first
                // constant.
                presenter.onPageSelected(IntroPage.values()[position])
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 10004 is handled, and only its first result is checked. An empty
        // result array, which comes from a cancelled request, counts as a denial.
        when (requestCode) {
            10004 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.onPermissionGranted(this)
                } else {
                    presenter.onPermissionDenied()
                }
            }
        }
    }

    /**
     * Builds the component with an IntroModule made from this activity, which fills `presenter`
     * and `router`.
     */
    private fun injectDependencies() {
        ComponentBuilder
                .builder()
                .module(IntroModule(this))
                .build()
                .inject(this)
    }
}
