/*
 * Hosts the app's Compose UI. onCreate turns off fitting the decor to system windows, points the
 * injected alerter at this activity and sets TrackerAppContent with the injected account
 * repository, permissions handler, window size class and launching intent. onDestroy clears that
 * context again, so the alerter refers to the activity only between the two calls. The three
 * injected fields are lateinit, so reading one in onCreate before it is set throws.
 */
package com.quanoria.android.apps.tracker.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.core.view.WindowCompat
import androidx.window.layout.WindowMetricsCalculator
import com.quanoria.android.apps.tracker.app.ui.TrackerAppContent
import app.di.ComponentActivityBase
import units.format.Alerter
import units.format.SnackbarAlerter
import app.flow2.AccountRepository
import app.location.PermissionsHandler
import javax.inject.Inject

/**
 * [ComponentActivity] for the application.
 */
class MainActivity : ComponentActivityBase() {
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Make sure the decor view exists before the activity is created
        window.decorView

        super.onCreate(savedInstanceState)

        // Enable edge to edge
        WindowCompat.setDecorFitsSystemWindows(this.window, false)

        val bounds =
            WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds

        val boundsWidth = bounds.width()

        val boundsHeight = bounds.height()

        val density = resources.displayMetrics.density
        val scaledDensity = resources.displayMetrics.scaledDensity

        (alerter as SnackbarAlerter).context = this

        // The window size class is computed inside the composition from this activity, and the
        // intent is passed on unchanged.
        setContent {
            TrackerAppContent(
                scopedAccountRepository,
                permissionsHandler,
                calculateWindowSizeClass(this),
                intent
            )
        }

    }

    /**
     * The context is cleared so the alerter does not keep the destroyed activity. Like onCreate,
     * this cast throws ClassCastException if the injected alerter is not a SnackbarAlerter.
     */
    override fun onDestroy() {
        super.onDestroy()
        (alerter as SnackbarAlerter).context = null
    }

    @Inject
    lateinit var alerter: Alerter

    @Inject
    lateinit var permissionsHandler: PermissionsHandler

    @Inject
    lateinit var scopedAccountRepository: AccountRepository
}
