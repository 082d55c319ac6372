/*
 * Hosts the main tracking screen: it implements MainView so the injected presenter can drive each
 * visible change, and it forwards lifecycle events, clicks, menu selections, permission results
 * and activity results back to that presenter. onCreate must inject the presenter and router
 * before attaching them. The four bind*Card methods must fill the lateinit card text views before
 * clearDataValues or updateDataPanel touch them. Tracking numbers reach the screen through
 * updateDataPanel, which switches to the UI thread and hands the values to updateDataViews. The
 * tracking service is started and bound through one shared SkiServiceConnection, which gives the
 * bound service to the presenter and starts tracking once connected.
 */
package app.dravivia.skitracker.presentation.main

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.dravivia.labtrackercore.core.const_.ActivityType
import app.dravivia.skitracker.BaseApp
import app.dravivia.skitracker.service.SkiService
import app.dravivia.skitracker.utils.ActivityDetailsArgs
import app.dravivia.skitracker.utils.BillingHelper
import app.dravivia.skitracker.utils.BitmapEncoder
import ads.BannerRequest
import com.quanoria.android.apps.skipal.R
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import com.luseen.spacenavigation.SpaceItem
import com.luseen.spacenavigation.SpaceNavigationView
import com.luseen.spacenavigation.SpaceOnClickListener
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import component.DaggerMainComponent
import javax.inject.Inject
import module.MainModule
import repository.TripsRepository
import ui.ViewIds

/**
 * Passive view for MainPresenter: almost every override either changes views or calls the
 * presenter or router, and it holds no tracking state beyond cached view references and menu
 * items. It is also its own click listener for the buttons and info panels registered in
 * setupClickListeners.
 */
class MainActivity : AppCompatActivity(), MainView, View.OnClickListener, SpaceOnClickListener {

    /**
     * Filled by injectDependencies in onCreate; any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MainPresenter

    /**
     * Injected alongside the presenter and handed to it in onCreate through setRouter, so both
     * share one router instance.
     */
    @Inject
    lateinit var router: MainRouter

    /**
     * The card views below are lateinit and set only by bindSpeedCard, bindDistanceCard,
     * bindTimeCard and bindElevationCard; reading one before its bind method has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataSpeedTitleTv: TextView
    private lateinit var dataSpeedValueTv: TextView
    private lateinit var dataSpeedMaxTitleTv: TextView
    private lateinit var dataSpeedMaxValueTv: TextView
    private lateinit var dataSpeedAvgTitleTv: TextView
    private lateinit var dataSpeedAvgValueTv: TextView
    private lateinit var dataDistanceTitleTv: TextView
    private lateinit var dataDistanceValueTv: TextView
    private lateinit var dataDistanceUpTitleTv: TextView
    private lateinit var dataDistanceUpValueTv: TextView
    private lateinit var dataDistanceTotalTitleTv: TextView
    private lateinit var dataDistanceTotalValueTv: TextView
    private lateinit var dataTimeTitleTv: TextView
    private lateinit var dataTimeValueTv: TextView
    private lateinit var dataTimeUpTitleTv: TextView
    private lateinit var dataTimeUpValueTv: TextView
    private lateinit var dataTimeRestTitleTv: TextView
    private lateinit var dataTimeRestValueTv: TextView
    private lateinit var dataElevationTitleTv: TextView
    private lateinit var dataElevationValueTv: TextView
    private lateinit var dataElevationHighTitleTv: TextView
    private lateinit var dataElevationHighValueTv: TextView
    private lateinit var dataElevationLowTitleTv: TextView
    private lateinit var dataElevationLowValueTv: TextView

    /**
     * Holds the target returned by TripsRepository.loadImage so a strong reference to it lives as
     * long as the activity; an image loader that keeps only a weak reference to its target could
     * otherwise drop it before the image arrives.
     */
    private var userIconTarget: Target? = null

    /**
     * Stays null until onCreateOptionsMenu finds the user item, and updateUserIcon returns early
     * while it is null.
     */
    private var userMenuItem: MenuItem? = null
    /**
     * Assigned in onCreateOptionsMenu before presenter.onMenuCreated is called;
     * setActivityTypeIcon throws if it runs before the menu exists.
     */
    private lateinit var activityTypeMenuItem: MenuItem
    /**
     * Written only by UserIconTarget callbacks.
     */
    private var iconLoadFailed = false

    /**
     * One instance is used for both bindService and unbindService, because the platform matches an
     * unbind to the exact connection object that was bound.
     */
    private val serviceConnection = SkiServiceConnection()

    // --- MainView interface implementation ---

    override fun getActivity(): Activity = this

    /**
     * Uses LENGTH_LONG for every message the presenter sends.
     */
    override fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    /**
     * Clears the service's paused flag only when the router reports that it showed the paused
     * dialog; when it reports false the service state is left as it is.
     */
    override fun refreshIfNeeded() {
        if (router.showActivityPausedDialog()) {
            presenter.skiService.isPaused = false
        }
    }

    /**
     * Delegates the check to PermissionHelper with this activity as the context.
     */
    override fun hasPermission(): Boolean = PermissionHelper().hasPermission(this)

    /**
     * The result comes back through onRequestPermissionsResult with the same requestCode, which
     * then forwards it to the presenter.
     */
    override fun requestCameraPermission(requestCode: Int) {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), requestCode)
    }

    /**
     * As with the camera request, the grant result reaches the presenter through
     * onRequestPermissionsResult.
     */
    override fun requestStoragePermission(requestCode: Int) {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
    }

    override fun onUtilsLoaded(utils: BitmapEncoder) {
        // unused in this implementation
    }

    /**
     * Reads the system battery saver state from PowerManager and tells the router only when it is
     * on; nothing happens otherwise.
     */
    override fun checkPowerSaveMode() {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (pm.isPowerSaveMode) {
            router.onPowerSaveModeEnabled()
        }
    }

    /**
     * Hands the ready signal straight back to the presenter.
     */
    override fun onTrackingReady() {
        presenter.onTrackingReady()
    }

    override fun onTrackingNoop() {
        // no-op
    }

    /**
     * Starts the service before binding so it keeps running as a started service once unbound.
     * From API 26 (Android O) startForegroundService is required for a service launched this way.
     * BIND_AUTO_CREATE creates the service if needed, and the connection callback later hands it
     * to the presenter.
     */
    override fun startTrackingService() {
        runOnUiThread {
            val intent = Intent(this, SkiService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * The platform does not call onServiceDisconnected after an explicit unbind, so the bound flag
     * is cleared here; unbindService throws IllegalArgumentException if the connection is not
     * currently bound.
     */
    override fun unbindTrackingService() {
        unbindService(serviceConnection)
        presenter.setBound(false)
    }

    /**
     * Stops the started service; if it is still bound it keeps running until every binding is
     * released.
     */
    override fun stopTrackingService() {
        val intent = Intent(this, SkiService::class.java)
        stopService(intent)
    }

    /**
     * All four cards reuse one layout, so the same child ids are looked up under a different
     * container each time. The !! throws NullPointerException if the container or a child is
     * missing from the inflated layout. Only the speed value is tinted with the accent color; the
     * other cards use black.
     */
    override fun bindSpeedCard() {
        dataSpeedTitleTv = findViewById<View?>(ViewIds.mainSpeedDataContainer)?.findViewById(R.id.componentMainDataCardTitleTv)!!
        dataSpeedValueTv = findViewById<View?>(ViewIds.mainSpeedDataContainer)?.findViewById(R.id.componentMainDataCardValueTv)!!
        dataSpeedMaxTitleTv = findViewById<View?>(ViewIds.mainSpeedDataContainer)?.findViewById(R.id.componentMainDataCardTopValueTitleTv)!!
        dataSpeedMaxValueTv = findViewById<View?>(ViewIds.mainSpeedDataContainer)?.findViewById(R.id.componentMainDataCardTopValueValueTv)!!
        dataSpeedAvgTitleTv = findViewById<View?>(ViewIds.mainSpeedDataContainer)?.findViewById(R.id.componentMainDataCardBottomValueTitleTv)!!
        dataSpeedAvgValueTv = findViewById<View?>(ViewIds.mainSpeedDataContainer)?.findViewById(R.id.componentMainDataCardBottomValueValueTv)!!
        dataSpeedValueTv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        dataSpeedTitleTv.text = getString(R.string.speed)
        dataSpeedMaxTitleTv.text = getString(R.string.max)
        dataSpeedAvgTitleTv.text = getString(R.string.avg)
    }

    /**
     * Same lookup pattern as bindSpeedCard, scoped to the distance container; the top row is
     * labelled up and the bottom row total.
     */
    override fun bindDistanceCard() {
        dataDistanceTitleTv = findViewById<View?>(ViewIds.mainDistanceDataContainer)?.findViewById(R.id.componentMainDataCardTitleTv)!!
        dataDistanceValueTv = findViewById<View?>(ViewIds.mainDistanceDataContainer)?.findViewById(R.id.componentMainDataCardValueTv)!!
        dataDistanceUpTitleTv = findViewById<View?>(ViewIds.mainDistanceDataContainer)?.findViewById(R.id.componentMainDataCardTopValueTitleTv)!!
        dataDistanceUpValueTv = findViewById<View?>(ViewIds.mainDistanceDataContainer)?.findViewById(R.id.componentMainDataCardTopValueValueTv)!!
        dataDistanceTotalTitleTv = findViewById<View?>(ViewIds.mainDistanceDataContainer)?.findViewById(R.id.componentMainDataCardBottomValueTitleTv)!!
        dataDistanceTotalValueTv = findViewById<View?>(ViewIds.mainDistanceDataContainer)?.findViewById(R.id.componentMainDataCardBottomValueValueTv)!!
        dataDistanceValueTv.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        dataDistanceTitleTv.text = getString(R.string.ski_distance)
        dataDistanceUpTitleTv.text = getString(R.string.up)
        dataDistanceTotalTitleTv.text = getString(R.string.total)
    }

    /**
     * Same lookup pattern, scoped to the time container; the top row is labelled up and the bottom
     * row rest.
     */
    override fun bindTimeCard() {
        dataTimeTitleTv = findViewById<View?>(ViewIds.mainTimeDataContainer)?.findViewById(R.id.componentMainDataCardTitleTv)!!
        dataTimeValueTv = findViewById<View?>(ViewIds.mainTimeDataContainer)?.findViewById(R.id.componentMainDataCardValueTv)!!
        dataTimeUpTitleTv = findViewById<View?>(ViewIds.mainTimeDataContainer)?.findViewById(R.id.componentMainDataCardTopValueTitleTv)!!
        dataTimeUpValueTv = findViewById<View?>(ViewIds.mainTimeDataContainer)?.findViewById(R.id.componentMainDataCardTopValueValueTv)!!
        dataTimeRestTitleTv = findViewById<View?>(ViewIds.mainTimeDataContainer)?.findViewById(R.id.componentMainDataCardBottomValueTitleTv)!!
        dataTimeRestValueTv = findViewById<View?>(ViewIds.mainTimeDataContainer)?.findViewById(R.id.componentMainDataCardBottomValueValueTv)!!
        dataTimeValueTv.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        dataTimeTitleTv.text = getString(R.string.ski_time)
        dataTimeUpTitleTv.text = getString(R.string.up)
        dataTimeRestTitleTv.text = getString(R.string.rest)
    }

    /**
     * Same lookup pattern, scoped to the elevation container; the top row is labelled high and the
     * bottom row low.
     */
    override fun bindElevationCard() {
        dataElevationTitleTv = findViewById<View?>(ViewIds.mainElevationDataContainer)?.findViewById(R.id.componentMainDataCardTitleTv)!!
        dataElevationValueTv = findViewById<View?>(ViewIds.mainElevationDataContainer)?.findViewById(R.id.componentMainDataCardValueTv)!!
        dataElevationHighTitleTv = findViewById<View?>(ViewIds.mainElevationDataContainer)?.findViewById(R.id.componentMainDataCardTopValueTitleTv)!!
        dataElevationHighValueTv = findViewById<View?>(ViewIds.mainElevationDataContainer)?.findViewById(R.id.componentMainDataCardTopValueValueTv)!!
        dataElevationLowTitleTv = findViewById<View?>(ViewIds.mainElevationDataContainer)?.findViewById(R.id.componentMainDataCardBottomValueTitleTv)!!
        dataElevationLowValueTv = findViewById<View?>(ViewIds.mainElevationDataContainer)?.findViewById(R.id.componentMainDataCardBottomValueValueTv)!!
        dataElevationValueTv.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        dataElevationTitleTv.text = getString(R.string.elevation)
        dataElevationHighTitleTv.text = getString(R.string.high)
        dataElevationLowTitleTv.text = getString(R.string.low)
    }

    /**
     * Resets every value view to a dash. Because updateDataViews skips null or empty values, a
     * dash set here stays until a non-empty value for that field arrives. All four bind*Card
     * methods must have run first.
     */
    override fun clearDataValues() {
        findViewById<TextView>(ViewIds.summaryValueTv).text = "-"
        findViewById<TextView>(ViewIds.summaryDistanceTotalTv).text = "-"
        findViewById<TextView>(ViewIds.summaryDistanceTv).text = "-"
        dataDistanceTotalValueTv.text = "-"
        dataDistanceValueTv.text = "-"
        dataSpeedMaxValueTv.text = "-"
        dataSpeedAvgValueTv.text = "-"
        dataDistanceUpValueTv.text = "-"
        dataTimeValueTv.text = "-"
        dataTimeUpValueTv.text = "-"
        dataTimeRestValueTv.text = "-"
        dataElevationHighValueTv.text = "-"
        dataElevationLowValueTv.text = "-"
        dataSpeedValueTv.text = "-"
        dataElevationValueTv.text = "-"
    }

    /**
     * Toggles the content and empty layouts as a pair, so exactly one of them is visible after
     * this call or after showSpeedCardHidden.
     */
    override fun showEmptyContent() {
        findViewById<ConstraintLayout>(ViewIds.contentLayout).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.emptyLayout).visibility = View.VISIBLE
    }

    /**
     * The reverse of showEmptyContent: content becomes visible and the empty layout is removed
     * from layout.
     */
    override fun showSpeedCardHidden() {
        findViewById<ConstraintLayout>(ViewIds.contentLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds.emptyLayout).visibility = View.GONE
    }

    /**
     * Buyers get the ad view hidden entirely. Otherwise a banner request is built and handed to
     * the ad view. onResume calls this each time, so a purchase made elsewhere takes effect on the
     * next resume.
     */
    override fun loadAds() {
        if (BillingHelper.instance.isPurchased) {
            findViewById<AdView>(ViewIds.adView).visibility = View.GONE
        } else {
            val builder = BannerRequest.Builder()
            findViewById<AdView>(ViewIds.adView).b(builder.build())
        }
    }

    /**
     * Intentionally empty in this view.
     */
    override fun showInterstitial() {
    }

    /**
     * Items are added in the order SOS, activities, map, resorts, which is the same 0–3 order that
     * handleNotificationAction and handleAlertAction use. The activity then registers itself as
     * the click listener.
     */
    override fun setupSpaceNavigation() {
        findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).addSpaceItem(SpaceItem(getString(R.string.sos), R.drawable.ico_nav_sos))
        findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).addSpaceItem(SpaceItem(getString(R.string.activities), R.drawable.ico_history))
        findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).addSpaceItem(SpaceItem(getString(R.string.map), R.drawable.ico_map))
        findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).addSpaceItem(SpaceItem(getString(R.string.resorts), R.drawable.ico_tab_resorts))
        findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).s()
        findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).setSpaceOnClickListener(this)
    }

    /**
     * The icon change waits for the next global layout pass, so it applies after the navigation
     * view has been measured. The listener removes itself first so it fires only once per call.
     */
    override fun showPauseIcon() {
        findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).viewTreeObserver.removeOnGlobalLayoutListener(this)
                findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).i(R.drawable.floating_pause)
            }
        })
    }

    /**
     * Same one-shot layout listener as showPauseIcon, with the play drawable.
     */
    override fun showPlayIconOnLayout() {
        findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).viewTreeObserver.removeOnGlobalLayoutListener(this)
                findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).i(R.drawable.floating_play)
            }
        })
    }

    /**
     * Behaves exactly like showPlayIconOnLayout: one-shot layout listener, play drawable.
     */
    override fun showPlayIconDelayedLayout() {
        findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).viewTreeObserver.removeOnGlobalLayoutListener(this)
                findViewById<SpaceNavigationView>(ViewIds.spaceNavigation).i(R.drawable.floating_play)
            }
        })
    }

    override fun onPauseIgnored() {
        // no-op
    }

    // extraValue is not shown anywhere
    override fun updateDataPanel(
        title: String?,
        extraValue: SpannableString?,
        summaryValue: SpannableString?,
        distance: SpannableString?,
        speed: SpannableString?,
        speedMax: SpannableString?,
        speedAvg: SpannableString?,
        distanceUp: SpannableString?,
        distanceTotal: SpannableString?,
        time: SpannableString?,
        timeUp: SpannableString?,
        timeRest: SpannableString?,
        elevation: SpannableString?,
        elevationHigh: SpannableString?,
        elevationLow: SpannableString?,
        firstInfoValue: SpannableString?,
        secondInfoValue: SpannableString?,
        thirdInfoValue: SpannableString?,
        fourthInfoValue: SpannableString?
    ) {
        // Callers may be off the main thread, so the view writes are posted to the UI thread. The
        // arguments are reordered to match the parameter order of updateDataViews.
        runOnUiThread {
            updateDataViews(
                title, this,
                summaryValue, distanceTotal, distance,
                speedMax, speedAvg, distanceUp,
                time, timeUp, timeRest,
                elevationHigh, elevationLow, speed,
                elevation, secondInfoValue, thirdInfoValue,
                firstInfoValue, fourthInfoValue
            )
        }
    }

    /**
     * Maps each listed activity type to a fixed drawable id; any other type leaves the current
     * icon unchanged. It needs activityTypeMenuItem, so it must not be called before
     * onCreateOptionsMenu.
     */
    override fun setActivityTypeIcon(activityType: ActivityType) {
        when (activityType) {
            ActivityType.RUNNING -> activityTypeMenuItem.setIcon(2131230997)
            ActivityType.SKITOURING -> activityTypeMenuItem.setIcon(2131231000)
            ActivityType.SKIING -> activityTypeMenuItem.setIcon(2131231002)
            ActivityType.SNOWBOARDING -> activityTypeMenuItem.setIcon(2131231004)
            ActivityType.SPLITBOARDING -> activityTypeMenuItem.setIcon(2131231006)
            ActivityType.WALKING -> activityTypeMenuItem.setIcon(2131231014)
            else -> {}
        }
    }

    /**
     * Start and resume buttons are toggled independently, so the presenter decides which
     * combination is visible.
     */
    override fun hideStartButton() {
        findViewById<AppCompatButton>(ViewIds.startButton).visibility = View.GONE
    }

    override fun showStartButton() {
        findViewById<AppCompatButton>(ViewIds.startButton).visibility = View.VISIBLE
    }

    override fun showResumeButton() {
        findViewById<AppCompatButton>(ViewIds.resumeButton).visibility = View.VISIBLE
    }

    override fun hideResumeButton() {
        findViewById<AppCompatButton>(ViewIds.resumeButton).visibility = View.GONE
    }

    /**
     * The overlay closes in three ways. Tapping it hides it and opens activity type selection. The
     * close button only hides it. After 3000 ms it hides itself anyway. The delayed hide swallows
     * any exception, so a lookup after the activity is torn down does not crash.
     */
    override fun showTutorialOverlay() {
        findViewById<ConstraintLayout>(ViewIds.tutorialOverlay).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ViewIds.tutorialOverlay).setOnClickListener {
            findViewById<ConstraintLayout>(ViewIds.tutorialOverlay).visibility = View.GONE
            presenter.selectActivityType()
        }
        findViewById<AppCompatButton>(ViewIds.tutorialCloseButton).setOnClickListener {
            findViewById<ConstraintLayout>(ViewIds.tutorialOverlay).visibility = View.GONE
        }
        Handler().postDelayed({
            runOnUiThread {
                try {
                    findViewById<ConstraintLayout>(ViewIds.tutorialOverlay).visibility = View.GONE
                } catch (e: Exception) {
                    // ignore
                }
            }
        }, 3000)
    }

    /**
     * Shows the auto-pause indicator; hideAutoPaused removes it from layout again.
     */
    override fun showAutoPaused() {
        println("showAutopaused")
        findViewById<View>(ViewIds.autoPausedView).visibility = View.VISIBLE
    }

    override fun hideAutoPaused() {
        println("hideAutopaused")
        findViewById<View>(ViewIds.autoPausedView).visibility = View.GONE
    }

    /**
     * The home icon press on this bar reaches onOptionsItemSelected as android.R.id.home, which is
     * handled there with the drawer layout.
     */
    override fun setupToolbar() {
        setSupportActionBar(findViewById(ViewIds.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.r(true)
            actionBar.t(R.drawable.ic_menu)
        }
    }

    /**
     * Each known drawer item maps to one router call, and unknown ids fall through with no action.
     * Every selection then unchecks the item and calls the drawer layout, and the listener returns
     * true.
     */
    override fun setupNavigationDrawer() {
        findViewById<NavigationView>(ViewIds.navigationView).setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.navWebPanel -> router.openWebPanel()
                R.id.navShareApp -> router.shareApp()
                R.id.navPremium -> router.openPremium()
                R.id.navSettings -> router.openSettings()
                R.id.navRateUs -> router.openRateUs()
                R.id.navContactUs -> router.contactUs()
                R.id.navShowIntro -> router.showIntro()
                R.id.navMoreApps -> router.openMoreApps()
            }
            menuItem.isChecked = false
            findViewById<DrawerLayout>(ViewIds.drawerLayout).f()
            true
        }
    }

    /**
     * Only visibility changes; the click listener is attached in setupClickListeners.
     */
    override fun showLocateButton() {
        findViewById<AppCompatImageButton>(ViewIds.locateButton).visibility = View.VISIBLE
    }

    override fun hideLocateButton() {
        findViewById<AppCompatImageButton>(ViewIds.locateButton).visibility = View.GONE
    }

    /**
     * The int is a drawable resource id shown next to the text label.
     */
    override fun setActivityTypeLabel(i: Int, activityType: String) {
        findViewById<ImageView>(ViewIds.activityTypeIv).setImageResource(i)
        findViewById<TextView>(ViewIds.activityTypeTv).text = activityType
    }

    /**
     * Does nothing until the options menu exists. With no photo URL in the app config it shows the
     * blank user icon. Otherwise it starts an image load whose callbacks set the icon through
     * UserIconTarget.
     */
    override fun updateUserIcon(force: Boolean) {
        val userMenuItemRef = userMenuItem ?: return
        if (BaseApp.getApp().config?.photoUrl == null) {
            userMenuItemRef.setIcon(R.drawable.ic_blank_user_svg)
            return
        }
        val config = BaseApp.getApp().config
        if (config != null) {
            val photoUrl = config.photoUrl
            if (photoUrl != null) {
                userIconTarget = TripsRepository.loadImage(
                    UserIconTarget(userMenuItemRef, this),
                    photoUrl,
                    resources
                )
            }
        }
    }

    /**
     * Five views share this activity as their listener and are told apart in onClick. The action
     * button uses its own lambda instead.
     */
    override fun setupClickListeners() {
        findViewById<AppCompatButton>(ViewIds.resumeButton).setOnClickListener(this)
        findViewById<AppCompatButton>(ViewIds.startButton).setOnClickListener(this)
        findViewById<AppCompatImageButton>(ViewIds.locateButton).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.firstInfoLayout).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.secondInfoLayout).setOnClickListener(this)
        findViewById<AppCompatButton>(ViewIds.actionButton).setOnClickListener {
            presenter.onActionClicked()
        }
    }

    /**
     * Index order matches the space navigation items: 0 SOS, 1 history, 2 map, 3 resorts. Other
     * values are ignored and source is not read.
     */
    override fun handleNotificationAction(action: Int, source: String?) {
        when (action) {
            0 -> presenter.openSos()
            1 -> presenter.showHistory()
            2 -> presenter.openMap()
            3 -> presenter.openResorts()
        }
    }

    /**
     * Uses the same 0–3 mapping as handleNotificationAction.
     */
    override fun handleAlertAction(action: Int, source: String?) {
        when (action) {
            0 -> presenter.openSos()
            1 -> presenter.showHistory()
            2 -> presenter.openMap()
            3 -> presenter.openResorts()
        }
    }

    // --- Activity lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be inflated before the presenter is attached, because the view methods
        // it drives look up views by id. Injection must come before attach, setRouter and
        // initialize, or the lateinit presenter throws.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        injectDependencies()
        presenter.attach(this, this)
        presenter.setRouter(router)
        presenter.initialize()
        // Runs after initialize, so a show_history launch extra is handled by a presenter that is
        // already set up.
        checkShowHistoryIntent()
        println("Smallest width ${resources.configuration.smallestScreenWidthDp}")
        // The cast throws if the first header has no versionTv view.
        val profileName = findViewById<NavigationView>(ViewIds.navigationView).f(0).findViewById<View?>(R.id.versionTv) as TextView
        profileName.setText("3.0.4_120")
    }

    /**
     * Only an extra that is present and true opens history; a false value or an absent key does
     * nothing.
     */
    private fun checkShowHistoryIntent() {
        println("WEAR_TEST checking intent")
        if (intent.hasExtra("show_history")) {
            println("WEAR_TEST has extra show history")
            if (intent.getBooleanExtra("show_history", false)) {
                println("WEAR_TEST has extra show history true")
                showHistory()
            }
        }
    }

    /**
     * Results are passed on with their original codes; the presenter owns the request code
     * meanings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The presenter is notified before the default back handling runs.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
        super.onBackPressed()
    }

    /**
     * The clicked view is compared against fresh lookups in a fixed order, and the first match
     * wins. A view not listed here is ignored.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<AppCompatButton>(ViewIds.resumeButton)) {
            presenter.onResumeClicked()
        } else if (v == findViewById<AppCompatImageButton>(ViewIds.actionImageButton)) {
            presenter.onActionClicked()
        } else if (v == findViewById<AppCompatButton>(ViewIds.startButton)) {
            presenter.onStartClicked()
        } else if (v == findViewById<AppCompatImageButton>(ViewIds.locateButton)) {
            presenter.onLocateClicked()
        } else if (v == findViewById<RelativeLayout>(ViewIds.firstInfoLayout)) {
            presenter.onFirstInfoClicked()
        } else if (v == findViewById<RelativeLayout>(ViewIds.secondInfoLayout)) {
            presenter.onSecondInfoClicked()
        }
    }

    /**
     * activityTypeMenuItem must be assigned before presenter.onMenuCreated, since the presenter
     * may immediately set its icon. The !! throws if the menu resource lacks that item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.bar_menu, menu)
        activityTypeMenuItem = menu.findItem(R.id.action_activity_type)!!
        presenter.onMenuCreated()
        val userItem = menu.findItem(R.id.action_user)
        if (userItem != null) {
            userMenuItem = userItem
        }
        // A missing user item leaves userMenuItem unchanged, so updateUserIcon keeps returning
        // early.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The presenter is detached before the activity is destroyed, so it stops calling back into
     * this view.
     */
    override fun onDestroy() {
        presenter.detach(this)
        super.onDestroy()
    }

    /**
     * Handles the show_history extra on an intent delivered to an activity that already exists. It
     * reads the passed intent directly rather than the one the activity was started with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        println("WEAR_TEST on new intent")
        if (intent != null && intent.hasExtra("show_history")) {
            println("WEAR_TEST has extra show history")
            if (intent.getBooleanExtra("show_history", false)) {
                showHistory()
            }
        }
    }

    /**
     * Home is handled with the drawer layout, the user item opens the profile with the current app
     * config, and the activity type item opens type selection. The super result is always
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findViewById<DrawerLayout>(ViewIds.drawerLayout).G(GravityCompat.START)
            }
            R.id.action_user -> {
                router.openUserProfile(BaseApp.getApp().config)
            }
            R.id.action_activity_type -> {
                presenter.selectActivityType()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The ad state and user icon are refreshed on every resume, after the presenter has resumed.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
        loadAds()
        updateUserIcon(true)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    // --- Inner class: Picasso target for user icon ---

    inner class UserIconTarget(
        private val menuItem: MenuItem,
        private val activity: MainActivity
    ) : Target {
        /**
         * When the bitmap is null the icon is not changed. Otherwise the encoder's output is
         * wrapped in a drawable using the activity's resources.
         */
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            if (bitmap != null) {
                val drawable = BitmapDrawable(activity.resources, ActivityDetailsArgs.encoder.encode(bitmap))
                menuItem.setIcon(drawable)
            }
            activity.iconLoadFailed = true
        }
        /**
         * A failed load falls back to the blank user icon.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            menuItem.setIcon(R.drawable.ic_blank_user_svg)
            activity.iconLoadFailed = true
        }
        /**
         * The blank icon is shown as a placeholder while the load is in progress.
         */
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            menuItem.setIcon(R.drawable.ic_blank_user_svg)
            activity.iconLoadFailed = true
        }
    }

    // --- Inner class: ServiceConnection for SkiService ---

    inner class SkiServiceConnection : ServiceConnection {
        /**
         * The cast assumes the local in-process binder and throws ClassCastException otherwise.
         * The steps run in order: store the service, register the presenter as its listener, mark
         * it bound, then start tracking, so tracking never starts without a listener attached.
         */
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            val binder = service as SkiService.LocalBinder
            presenter.setSkiService(binder.service)
            presenter.skiService.setListener(presenter)
            presenter.setBound(true)
            presenter.startTracking(this@MainActivity)
        }

        /**
         * The platform calls this only when the connection is lost unexpectedly, not on unbind.
         * The listener and bound flag are cleared so the presenter stops treating the service as
         * live.
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            presenter.skiService.setListener(null)
            presenter.setBound(false)
        }
    }

    private fun injectDependencies() {
        DaggerMainComponent.builder()
            .mainModule(MainModule(this))
            .build()
            .inject(this)
    }

    private fun showHistory() {
        presenter.showHistory()
    }

    companion object {
        // Null or empty values leave the matching view unchanged
        internal fun updateDataViews(
            title: String?, mainActivity: MainActivity, summaryValue: SpannableString?, distanceTotal: SpannableString?, distance: SpannableString?,
            speedMax: SpannableString?, speedAvg: SpannableString?, distanceUp: SpannableString?, time: SpannableString?,
            timeUp: SpannableString?, timeRest: SpannableString?, elevationHigh: SpannableString?, elevationLow: SpannableString?,
            speed: SpannableString?, elevation: SpannableString?, secondInfoValue: SpannableString?, thirdInfoValue: SpannableString?,
            firstInfoValue: SpannableString?, fourthInfoValue: SpannableString?
        ) {
            // Example: if distance is "12.3 km" and speedMax is empty, summaryDistanceTv and the
            // distance card value both show "12.3 km", while the max speed view keeps its dash
            // from clearDataValues. Both distance fields write to two views, the summary row and
            // the card. The card views must already be bound, and the caller must be on the UI
            // thread, as updateDataPanel guarantees.
            if (!title.isNullOrEmpty()) {
                mainActivity.findViewById<Toolbar>(ViewIds.toolbar).title = title
            }
            if (!summaryValue.isNullOrEmpty()) {
                mainActivity.findViewById<TextView>(ViewIds.summaryValueTv).text = summaryValue
            }
            if (!distanceTotal.isNullOrEmpty()) {
                mainActivity.findViewById<TextView>(ViewIds.summaryDistanceTotalTv).text = distanceTotal
                mainActivity.dataDistanceTotalValueTv.text = distanceTotal
            }
            if (!distance.isNullOrEmpty()) {
                mainActivity.findViewById<TextView>(ViewIds.summaryDistanceTv).text = distance
                mainActivity.dataDistanceValueTv.text = distance
            }
            if (!speedMax.isNullOrEmpty()) {
                mainActivity.dataSpeedMaxValueTv.text = speedMax
            }
            if (!speedAvg.isNullOrEmpty()) {
                mainActivity.dataSpeedAvgValueTv.text = speedAvg
            }
            if (!distanceUp.isNullOrEmpty()) {
                mainActivity.dataDistanceUpValueTv.text = distanceUp
            }
            if (!time.isNullOrEmpty()) {
                mainActivity.dataTimeValueTv.text = time
            }
            if (!timeUp.isNullOrEmpty()) {
                mainActivity.dataTimeUpValueTv.text = timeUp
            }
            if (!timeRest.isNullOrEmpty()) {
                mainActivity.dataTimeRestValueTv.text = timeRest
            }
            if (!elevationHigh.isNullOrEmpty()) {
                mainActivity.dataElevationHighValueTv.text = elevationHigh
            }
            if (!elevationLow.isNullOrEmpty()) {
                mainActivity.dataElevationLowValueTv.text = elevationLow
            }
            if (!speed.isNullOrEmpty()) {
                mainActivity.dataSpeedValueTv.text = speed
            }
            if (!elevation.isNullOrEmpty()) {
                mainActivity.dataElevationValueTv.text = elevation
            }
            // The four info values go to views looked up by id on each call rather than to cached
            // fields.
            if (!secondInfoValue.isNullOrEmpty()) {
                mainActivity.findViewById<TextView>(ViewIds.secondInfoValueTv).text = secondInfoValue
            }
            if (!thirdInfoValue.isNullOrEmpty()) {
                mainActivity.findViewById<TextView>(ViewIds.thirdInfoValueTv).text = thirdInfoValue
            }
            if (!firstInfoValue.isNullOrEmpty()) {
                mainActivity.findViewById<TextView>(ViewIds.firstInfoValueTv).text = firstInfoValue
            }
            if (!fourthInfoValue.isNullOrEmpty()) {
                mainActivity.findViewById<TextView>(ViewIds.fourthInfoValueTv).text = fourthInfoValue
            }
        }
    }
}
