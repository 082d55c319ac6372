package com.quanoria.android.apps.tracker.app.navigation

import app.flow2.AccountRepository
import accountroute.AccountRoute
import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity as BillingActivity
import cameraroute.CameraRoute
import chartsroute.ActivityDetailsChartsRoute
import com.quanoria.android.apps.activitydetails.navigation.activityDetailsGraph
import com.quanoria.android.apps.activitydetailscharts.navigation.ActivityDetailsChartsNavigationKt
import com.quanoria.android.apps.activitydetailsmap.navigation.activityDetailsMapGraph
import com.quanoria.android.apps.activitydetailsquickrides.navigation.activityDetailsQuickRidesGraph
import com.quanoria.android.apps.activitydetailssegmentdetails.navigation.activityDetailsSegmentDetailsGraph
import com.quanoria.android.apps.activitydetailssegments.navigation.addActivityDetailsSegmentsGraph
import com.quanoria.android.apps.camera.navigation.CameraNavigationKt
import com.quanoria.android.apps.history.navigation.historyGraph
import com.quanoria.android.apps.main.navigation.mainGraph
import com.quanoria.android.apps.offlinemaps.navigation.OfflineMapsNavigationKt
import com.quanoria.android.apps.sytavia.navigation.sytaViaGraph
import com.quanoria.android.apps.premium.navigation.premiumGraph
import com.quanoria.android.apps.savetrip.navigation.saveTripGraph
import com.quanoria.android.apps.settings.navigation.settingsGraph
import com.quanoria.android.apps.skiresorts.navigation.skiResortsGraph
import com.quanoria.android.apps.webpanel.navigation.webPanelGraph
import com.alnebex.featurelogin.navigation.AccountNavigation
import app.config.UnitSettings
import navigation.activitydetails.ActivityDetailsRoute
import app.location.PermissionsHandler
import maproute.ActivityDetailsMapRoute
import androidx.navigation.NavGraphBuilder
import offlinemaproute.OfflineMapRoute
import ongoingroute.SytaViaRoute
import quickridesroute.ActivityDetailsQuickRidesRoute
import app.saveroute.SaveRouteNames
import segmentdetailsroute.ActivityDetailsSegmentDetailsRoute
import segmentsroute.ActivityDetailsSegmentsRoute

/**
 * Registers every feature's destinations on the builder. Callbacks that leave a feature call
 * navigateTo with a route object and its matching route string. Most graphs get onLoginSuccess as
 * their last callback.
 */
internal class TrackerNavHost1(
    private val appState: PermissionsHandler,
    private val onBack: () -> Unit,
    private val loginState: AccountRepository,
    private val onLoginSuccess: () -> Unit,
    private val onSave: () -> Unit,
    private val hasCamera: Boolean,
    private val onMainNavigate: () -> Unit,
    private val navigateTo: (Any, String) -> Unit,
    private val context: Context,
    private val onLoginNavigate: () -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The first callback runs onMainNavigate before opening the ongoing trip, so that step
        // always precedes the navigation. The camera id goes through Uri.encode so characters such
        // as '/' or '?' stay inside one path segment.
        builder.mainGraph(appState, {
            onMainNavigate()
            navigateTo(SytaViaRoute, "ongoing_trip_route")
        }, {
            navigateTo(
                AccountRoute,
                "account_route"
            )
        }, onBack, {
            // The billing screen opens only when the context is a BillingActivity; for any other
            // context the action does nothing. requireNotNull throws IllegalArgumentException if
            // UnitSettings.instance is null at tap time. The same block repeats for each graph
            // below.
            val activity = context as? BillingActivity
            if (activity != null) {
                requireNotNull(UnitSettings.instance).show(activity)
            }
        }, { id ->
            navigateTo(
                CameraRoute,
                "camera_route/${Uri.encode(id)}"
            )
        }, { })
        // tripId is appended as it is, so trip 42 gives "activity_details_route/42".
        builder.historyGraph({ tripId ->
            navigateTo(
                ActivityDetailsRoute,
                "activity_details_route/$tripId"
            )
        }, {
            val activity = context as? BillingActivity
            if (activity != null) {
                requireNotNull(UnitSettings.instance).show(activity)
            }
        }, onBack, {
            navigateTo(
                AccountRoute,
                "account_route"
            )
        }, { })
        builder.settingsGraph({
            navigateTo(
                AccountRoute,
                "account_route"
            )
        }, onBack, {
            navigateTo(
                OfflineMapRoute,
                "offline_map_route"
            )
        }, {
            val activity = context as? BillingActivity
            if (activity != null) {
                requireNotNull(UnitSettings.instance).show(activity)
            }
        }, { })
        builder.skiResortsGraph(onBack, {
            navigateTo(
                AccountRoute,
                "account_route"
            )
        }, {
            val activity = context as? BillingActivity
            if (activity != null) {
                requireNotNull(UnitSettings.instance).show(activity)
            }
        }, { })
        AccountNavigation.accountGraph(builder, loginState, onLoginSuccess)
        builder.activityDetailsGraph(
            { id ->
            val charsRoute = "activity_details_charts_route/$id"
            navigateTo(ActivityDetailsChartsRoute, charsRoute)
        }, { id ->
            val segmentsRoute = "activity_details_segments_route/$id"
            navigateTo(ActivityDetailsSegmentsRoute, segmentsRoute)
        }, { id ->
            val quickRidesRoute = "activity_details_quick_rides_route/$id"
            navigateTo(ActivityDetailsQuickRidesRoute, quickRidesRoute)
        }, { id ->
            val mapRoute = "activity_details_map_route/$id"
            navigateTo(ActivityDetailsMapRoute, mapRoute)
        }, {
            val activity = context as? BillingActivity
            if (activity != null) {
                requireNotNull(UnitSettings.instance).show(activity)
            }
        }, onLoginSuccess)
        ActivityDetailsChartsNavigationKt.activityDetailsChartsGraph(builder, onLoginSuccess)
        builder.addActivityDetailsSegmentsGraph({ id, segmentId ->
            val segmentDetailsRoute = "activity_details_segment_details_route/$id/$segmentId"
            // The route carries two path segments, id then segmentId: id 7 with segment 3 gives
            // "activity_details_segment_details_route/7/3".
            navigateTo(ActivityDetailsSegmentDetailsRoute, segmentDetailsRoute)
        }, onLoginSuccess)
        builder.activityDetailsSegmentDetailsGraph({
            val activity = context as? BillingActivity
            if (activity != null) {
                requireNotNull(UnitSettings.instance).show(activity)
            }
        }, onLoginSuccess)
        builder.activityDetailsQuickRidesGraph(onLoginSuccess)
        builder.activityDetailsMapGraph({
            val activity = context as? BillingActivity
            if (activity != null) {
                requireNotNull(UnitSettings.instance).show(activity)
            }
        }, onLoginSuccess)
        // The camera is opened with the same encoded route as in the main graph, so both entry
        // points build identical paths.
        builder.sytaViaGraph(
            { id ->
                navigateTo(
                    CameraRoute,
                    "camera_route/${Uri.encode(id)}"
                )
            }, {
                // One callback runs both steps: onLoginNavigate first, then onLoginSuccess.
                onLoginNavigate()
                onLoginSuccess()
            }, {
                navigateTo(
                    SaveRouteNames,
                    "save_route"
                )
            }, {
                val activity = context as? BillingActivity
                if (activity != null) {
                    requireNotNull(UnitSettings.instance).show(activity)
                }
            }, appState, { })
        // This graph receives appState and onSave, and unlike most graphs here it gets no
        // onLoginSuccess.
        builder.saveTripGraph(appState, onSave)
        CameraNavigationKt.cameraGraph(builder, hasCamera, onLoginSuccess)
        builder.webPanelGraph(onLoginSuccess)
        builder.premiumGraph(onLoginSuccess)
        OfflineMapsNavigationKt.offlineMapsGraph(builder, onLoginSuccess)
    }
}
