/*
 * Registers a set of feature navigation graphs on a NavGraphBuilder and connects each graph's
 * callbacks to the host's actions. An instance is itself a function of the builder, so it can be
 * handed over as the block that builds the graph; invoke calls each feature's graph function once,
 * in a fixed order. Moves to another feature go through navigateTo, which receives a route object
 * plus a concrete path string with any ids filled in. Back, save and login actions from the
 * constructor are passed on unchanged or called around those moves. Several callbacks share one
 * step: showing UnitSettings.instance over the context, which only happens when that context is a
 * FragmentActivity.
 */
package com.quanoria.android.apps.tracker.app.navigation

import app.flow2.AccountRepository
import accountroute.AccountRoute
import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity as BillingActivity
import cameraroute.CameraRoute
import chartsroute.ActivityDetailsChartsRoute
import com.quanoria.android.apps.activitydetails.navigation.ActivityDetailsNavigationKt
import com.quanoria.android.apps.activitydetailscharts.navigation.ActivityDetailsChartsNavigationKt
import com.quanoria.android.apps.activitydetailsmap.navigation.ActivityDetailsMapNavigationKt
import com.quanoria.android.apps.activitydetailsquickrides.navigation.ActivityDetailsQuickRidesNavigationKt
import com.quanoria.android.apps.activitydetailssegmentdetails.navigation.ActivityDetailsSegmentDetailsNavigationKt
import com.quanoria.android.apps.activitydetailssegments.navigation.ActivityDetailsSegmentsNavigationKt
import com.quanoria.android.apps.camera.navigation.CameraNavigationKt
import com.quanoria.android.apps.history.navigation.HistoryNavigationKt
import com.quanoria.android.apps.main.navigation.MainNavigationKt
import com.quanoria.android.apps.offlinemaps.navigation.OfflineMapsNavigationKt
import com.quanoria.android.apps.sytavia.navigation.SytaViaNavigationKt
import com.quanoria.android.apps.premium.navigation.PremiumNavigationKt
import com.quanoria.android.apps.savetrip.navigation.SaveTripNavigationKt
import com.quanoria.android.apps.settings.navigation.SettingsNavigationKt
import com.quanoria.android.apps.skiresorts.navigation.SkiResortsNavigationKt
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
 * navigateTo takes the route object first and the full path second, so each call site builds the
 * path itself from a fixed prefix and the ids it was handed.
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
    /**
     * Each call only adds destinations to the builder; where a callback navigates, it runs later
     * when the user acts, not while the graph is built.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // The first callback calls onMainNavigate before navigateTo, so the host's own action runs
        // before the ongoing trip route is requested.
        MainNavigationKt.mainGraph(builder, appState, {
            onMainNavigate()
            navigateTo(SytaViaRoute, "ongoing_trip_route")
        }, {
            navigateTo(
                AccountRoute,
                "account_route"
            )
        }, onBack, {
            // A safe cast means nothing is shown when the context is not a FragmentActivity; if it
            // is and UnitSettings.instance is null at that moment, requireNotNull throws
            // IllegalArgumentException.
            val activity = context as? BillingActivity
            if (activity != null) {
                requireNotNull(UnitSettings.instance).show(activity)
            }
        }, { id: String ->
            navigateTo(
                CameraRoute,
                "camera_route/${Uri.encode(id)}"
            )
        }, { })
        // The trip id is put into the path as it is, without Uri.encode, so tripId 42 gives
        // "activity_details_route/42".
        HistoryNavigationKt.historyGraph(builder, { tripId ->
            navigateTo(
                ActivityDetailsRoute.INSTANCE,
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
        SettingsNavigationKt.settingsGraph(builder, {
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
        SkiResortsNavigationKt.skiResortsGraph(builder, onBack, {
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
        // The account graph gets loginState and onLoginSuccess directly rather than a lambda built
        // here.
        AccountNavigation.accountGraph(builder, loginState, onLoginSuccess)
        // The first four callbacks each add the same id to a different prefix, so id 9 leads to
        // ".../charts_route/9", ".../segments_route/9", ".../quick_rides_route/9" or
        // ".../map_route/9".
        ActivityDetailsNavigationKt.activityDetailsGraph(builder,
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
        // Two ids make two path segments: id 7 with segmentId 3 gives
        // "activity_details_segment_details_route/7/3".
        ActivityDetailsSegmentsNavigationKt.activityDetailsSegmentsGraph(builder, { id, segmentId ->
            val segmentDetailsRoute = "activity_details_segment_details_route/$id/$segmentId"
            navigateTo(ActivityDetailsSegmentDetailsRoute, segmentDetailsRoute)
        }, onLoginSuccess)
        ActivityDetailsSegmentDetailsNavigationKt.activityDetailsSegmentDetailsGraph(builder, {
            val activity = context as? BillingActivity
            if (activity != null) {
                requireNotNull(UnitSettings.instance).show(activity)
            }
        }, onLoginSuccess)
        ActivityDetailsQuickRidesNavigationKt.activityDetailsQuickRidesGraph(builder, onLoginSuccess)
        ActivityDetailsMapNavigationKt.activityDetailsMapGraph(builder, {
            val activity = context as? BillingActivity
            if (activity != null) {
                requireNotNull(UnitSettings.instance).show(activity)
            }
        }, onLoginSuccess)
        // The id is turned into a string and encoded, so a value like "a b/c" becomes "a%20b%2Fc"
        // and its slash cannot add a path segment.
        SytaViaNavigationKt.sytaViaGraph(builder,
            { id: Any ->
                navigateTo(
                    CameraRoute,
                    "camera_route/${Uri.encode(id.toString())}"
                )
            }, {
                // onLoginNavigate runs before onLoginSuccess, so swapping them changes which host
                // action happens first.
                onLoginNavigate()
                onLoginSuccess()
            }, {
                navigateTo(
                    SaveRouteNames.INSTANCE,
                    "save_route"
                )
            }, {
                val activity = context as? BillingActivity
                if (activity != null) {
                    requireNotNull(UnitSettings.instance).show(activity)
                }
            }, appState, { })
        // The save trip graph gets appState, which is also passed to the main and SytaVia graphs,
        // and onSave as given.
        SaveTripNavigationKt.saveTripGraph(builder, appState, onSave)
        // hasCamera is passed as a plain value fixed at construction, so a change in camera
        // availability needs a new instance.
        CameraNavigationKt.cameraGraph(builder, hasCamera, onLoginSuccess)
        // The web panel graph is added through an extension function on the builder rather than
        // through a NavigationKt object.
        builder.webPanelGraph(onLoginSuccess)
        PremiumNavigationKt.premiumGraph(builder, onLoginSuccess)
        OfflineMapsNavigationKt.offlineMapsGraph(builder, onLoginSuccess)
    }
}
