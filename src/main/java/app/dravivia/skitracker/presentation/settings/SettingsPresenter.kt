/*
 * Presenter for a settings screen. It turns the stored user preferences into a flat, ordered list
 * of section headers and rows and hands that list to the attached view. It then reacts to row taps
 * by flipping preferences, opening detail screens through the router, or showing dialogs whose
 * callbacks write preferences or clear map data. Callers must call attachView before any refresh
 * or click, and setRouter before any click, because view, context and router are lateinit and are
 * read without checks. Refreshes rebuild the whole list from preferences, while switch taps edit
 * the tapped row in place and only ask the view to redraw.
 */
package app.dravivia.skitracker.presentation.settings

import android.content.Context

import app.dravivia.skitracker.BaseApp
import app.dravivia.skitracker.models.core.SettingsItemRowType.HEADER
import app.dravivia.skitracker.models.core.SettingsItemRowType.ROW_SINGLE_ROW
import app.dravivia.skitracker.models.core.SettingsItemRowType.ROW_SWITCH
import app.dravivia.skitracker.models.core.SettingsItemRowType.ROW_TITLE_SUMMARY
import app.dravivia.skitracker.models.core.SettingsItemType
import app.dravivia.skitracker.utils.AudioCuesDistance
import app.dravivia.skitracker.utils.AudioCuesTime
import app.dravivia.skitracker.utils.ChartTimeMode
import app.dravivia.skitracker.utils.DisplayUtils
import app.dravivia.skitracker.utils.MapsCacheUtils
import app.dravivia.skitracker.utils.UserPreferences
import app.dravivia.skitracker.utils.Unit

import b3.DaggerPresenterComponent
import com.quanoria.android.apps.maps.views.LabMap
import com.quanoria.android.apps.skipal.R
import com.fenvinia.tripsbusiness.repository.OfflineMapsRepository
import f3.AppModule
import v3.SettingsItem

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import n3.PresenterModule

class SettingsPresenter : DataAdapter {

    companion object {
        private val TAG = SettingsPresenter::class.java.simpleName
    }

    /**
     * Set only by attachView. refreshView, forceRefresh, the switch branches and the dialog
     * callbacks all call into it, so using any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: SettingsView
    /**
     * Held weakly so the presenter does not keep the screen's context alive. Every get()!! below
     * throws a NullPointerException once the context has been collected.
     */
    private lateinit var context: WeakReference<Context>
    /**
     * Replaced as a whole by each buildItems call. The view receives this same list, and switch
     * taps change rows inside it instead of rebuilding it.
     */
    private lateinit var items: MutableList<SettingsItem>

    /**
     * Filled by the Dagger component in injectDependencies during construction. It is used only
     * when clearing offline maps.
     */
    @Inject
    lateinit var offlineMapsRepository: OfflineMapsRepository

    /**
     * Must be set through setRouter before onItemClick, since most branches call it.
     */
    private lateinit var router: SettingsRouter

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the whole scope, so later
     * launches still run after a failed clear.
     */
    private val job = SupervisorJob()
    /**
     * Main is the default dispatcher. The offline map deletion switches to IO explicitly.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Starts as false here, but the init block runs after this initializer and sets it to true. As
     * a result, the first refreshView after construction does nothing.
     */
    private var skipRefresh = false

    init {
        io.reactivex.disposables.a_2()
        // Makes the first refreshView return without building anything. forceRefresh neither
        // checks nor clears this flag, so the first refreshView is still skipped even if
        // forceRefresh ran before it.
        skipRefresh = true
        // Runs during construction, so the injected repository is present by the time the object
        // is returned.
        injectDependencies()
    }

    /**
     * An action row with no summary or switch state. What it does comes entirely from the type
     * that onItemClick matches, and the same holds for the two builders below.
     */
    private fun createClearMapsCacheItem(): SettingsItem {
        val title = context.get()!!.getString(R.string.clear_map_cache)
        return SettingsItem(ROW_SINGLE_ROW, SettingsItemType.CLEAR_MAPS_CACHE, title)
    }

    private fun createDownloadMapTypeItem(): SettingsItem {
        val title = context.get()!!.getString(R.string.map_download_mode)
        return SettingsItem(ROW_SINGLE_ROW, SettingsItemType.DOWNLOAD_MAP_TYPE, title)
    }

    private fun createClearOfflineMapsItem(): SettingsItem {
        val title = context.get()!!.getString(R.string.offline_maps)
        return SettingsItem(ROW_SINGLE_ROW, SettingsItemType.CLEAR_OFFLINE_MAPS, title)
    }

    /**
     * A switch row whose checked state is read once from preferences at build time. Later taps
     * update it directly in onItemClick.
     */
    private fun createAutopauseItem(preferences: UserPreferences): SettingsItem {
        val title = context.get()!!.getString(R.string.autopause)
        val checked = preferences.autopause
        return SettingsItem(ROW_SWITCH, SettingsItemType.AUTOPAUSE, title, checked = checked)
    }

    /**
     * The summary shows the localized unit name: with distanceUnit IMPERIAL the row shows the
     * distance unit title over the imperial string. The when has no else branch, so a new Unit
     * constant will not compile here, or in the speed and elevation builders, until it is mapped.
     */
    private fun createDistanceUnitItem(preferences: UserPreferences): SettingsItem {
        val name = when (preferences.distanceUnit) {
            Unit.METRIC -> context.get()!!.getString(R.string.metric)
            Unit.IMPERIAL -> context.get()!!.getString(R.string.imperial)
        }
        val title = context.get()!!.getString(R.string.distance_unit)
        return SettingsItem(
            ROW_TITLE_SUMMARY,
            SettingsItemType.DISTANCE_UNIT,
            title,
            name
        )
    }

    private fun createSpeedUnitItem(preferences: UserPreferences): SettingsItem {
        val name = when (preferences.speedUnit) {
            Unit.METRIC -> context.get()!!.getString(R.string.metric)
            Unit.IMPERIAL -> context.get()!!.getString(R.string.imperial)
        }
        val title = context.get()!!.getString(R.string.speed_unit)
        return SettingsItem(
            ROW_TITLE_SUMMARY,
            SettingsItemType.SPEED_UNIT,
            title,
            name
        )
    }

    private fun createElevationUnitItem(preferences: UserPreferences): SettingsItem {
        val name = when (preferences.elevationUnit) {
            Unit.METRIC -> context.get()!!.getString(R.string.metric)
            Unit.IMPERIAL -> context.get()!!.getString(R.string.imperial)
        }
        val title = context.get()!!.getString(R.string.elevation_unit)
        return SettingsItem(
            ROW_TITLE_SUMMARY,
            SettingsItemType.ELEVATION_UNIT,
            title,
            name
        )
    }

    /**
     * Maps each AudioCuesTime constant to its label, with NONE using the shared "none" string. The
     * when is exhaustive with no else branch.
     */
    private fun createCuesByTimeItem(preferences: UserPreferences): SettingsItem {
        val name = when (preferences.audioCuesTime) {
            AudioCuesTime.NONE -> context.get()!!.getString(R.string.none)
            AudioCuesTime.EVERY_1_MIN -> context.get()!!.getString(R.string.every_1_min)
            AudioCuesTime.EVERY_5_MIN -> context.get()!!.getString(R.string.every_5_min)
            AudioCuesTime.EVERY_15_MIN -> context.get()!!.getString(R.string.every_15_min)
            AudioCuesTime.EVERY_30_MIN -> context.get()!!.getString(R.string.every_30_min)
            AudioCuesTime.EVERY_HOUR -> context.get()!!.getString(R.string.every_hour)
        }
        val title = context.get()!!.getString(R.string.by_time)
        return SettingsItem(
            ROW_TITLE_SUMMARY,
            SettingsItemType.CUES_BY_TIME,
            title,
            name
        )
    }

    /**
     * Same pattern for distance cues, with eight cases including NONE.
     */
    private fun createCuesByDistanceItem(preferences: UserPreferences): SettingsItem {
        val name = when (preferences.audioCuesDistance) {
            AudioCuesDistance.NONE -> context.get()!!.getString(R.string.none)
            AudioCuesDistance.EVERY_100_M -> context.get()!!.getString(R.string.every_100_m)
            AudioCuesDistance.EVERY_200_M -> context.get()!!.getString(R.string.every_200_m)
            AudioCuesDistance.EVERY_500_M -> context.get()!!.getString(R.string.every_500_m)
            AudioCuesDistance.EVERY_1_KM -> context.get()!!.getString(R.string.every_1_km)
            AudioCuesDistance.EVERY_2_KM -> context.get()!!.getString(R.string.every_2_km)
            AudioCuesDistance.EVERY_5_KM -> context.get()!!.getString(R.string.every_5_km)
            AudioCuesDistance.EVERY_10_KM -> context.get()!!.getString(R.string.every_10_km)
        }
        val title = context.get()!!.getString(R.string.by_distance)
        return SettingsItem(
            ROW_TITLE_SUMMARY,
            SettingsItemType.CUES_BY_DISTANCE,
            title,
            name
        )
    }

    /**
     * One of six photo overlay switches. Each mirrors a single boolean preference, and the
     * matching branch in onItemClick flips that same preference.
     */
    private fun createDisplayElevationItem(preferences: UserPreferences): SettingsItem {
        val title = context.get()!!.getString(R.string.display_elevation)
        val checked = preferences.photoDisplayElevation
        return SettingsItem(ROW_SWITCH, SettingsItemType.PHOTO_DISPLAY_ELEVATION, title, checked = checked)
    }

    private fun createDisplayDistanceItem(preferences: UserPreferences): SettingsItem {
        val title = context.get()!!.getString(R.string.display_distance)
        val checked = preferences.photoDisplayDistance
        return SettingsItem(ROW_SWITCH, SettingsItemType.PHOTO_DISPLAY_DISTANCE, title, checked = checked)
    }

    private fun createDisplaySkiDistanceItem(preferences: UserPreferences): SettingsItem {
        val title = context.get()!!.getString(R.string.display_ski_distance)
        val checked = preferences.photoDisplaySkiDistance
        return SettingsItem(ROW_SWITCH, SettingsItemType.PHOTO_DISPLAY_SKI_DISTANCE, title, checked = checked)
    }

    private fun createDisplayAvgSpeedItem(preferences: UserPreferences): SettingsItem {
        val title = context.get()!!.getString(R.string.display_avg_speed)
        val checked = preferences.photoDisplayAvgSpeed
        return SettingsItem(ROW_SWITCH, SettingsItemType.PHOTO_DISPLAY_AVG_SPEED, title, checked = checked)
    }

    private fun createDisplayMaxSpeedItem(preferences: UserPreferences): SettingsItem {
        val title = context.get()!!.getString(R.string.display_max_speed)
        val checked = preferences.photoDisplayMaxSpeed
        return SettingsItem(ROW_SWITCH, SettingsItemType.PHOTO_DISPLAY_MAX_SPEED, title, checked = checked)
    }

    private fun createDisplayAddressItem(preferences: UserPreferences): SettingsItem {
        val title = context.get()!!.getString(R.string.display_address)
        val checked = preferences.photoDisplayAddress
        return SettingsItem(ROW_SWITCH, SettingsItemType.PHOTO_DISPLAY_ADDRESS, title, checked = checked)
    }

    /**
     * Reads preferences once into a fresh UserPreferences and assembles 29 rows in nine sections,
     * each led by a header. The order of the final list is the on-screen order, whatever order the
     * rows are created in. Headers carry no item type, so taps on them fall through to the empty
     * else branch of onItemClick.
     */
    private fun buildItems() {
        val preferences = UserPreferences(context.get()!!)
        val unitsHeaderItem = SettingsItem(HEADER, title = context.get()!!.getString(R.string.units))
        val elevationUnitItem = createElevationUnitItem(preferences)
        val distanceUnitItem = createDistanceUnitItem(preferences)
        val speedUnitItem = createSpeedUnitItem(preferences)
        val sosHeaderItem = SettingsItem(HEADER, title = context.get()!!.getString(R.string.sos))
        // The SOS summaries fall back to prompt text when the stored value is null or empty. With
        // no rescue number saved, the row shows the "tap to set" string; with 12345 saved, it
        // shows 12345. An empty rescue message likewise shows the default description.
        val sosRescueNumberDesc = preferences.rescueNumber
        val rescueMessageDesc = preferences.rescueMessage
        val rescuePhoneNumberDesc: String
        if (sosRescueNumberDesc.isNullOrEmpty()) {
            rescuePhoneNumberDesc = context.get()!!.getString(R.string.sos_rescue_number_tap_to_set)
        } else {
            rescuePhoneNumberDesc = sosRescueNumberDesc
        }
        val rescueMessageDescApplied: String
        if (rescueMessageDesc.isNullOrEmpty()) {
            rescueMessageDescApplied = context.get()!!.getString(R.string.rescue_message_desc)
        } else {
            rescueMessageDescApplied = rescueMessageDesc
        }
        val rescuePhoneNumberItem = SettingsItem(
            ROW_TITLE_SUMMARY,
            SettingsItemType.SOS_RESCUE_NUMBER,
            context.get()!!.getString(R.string.sos_rescue_phone_number),
            rescuePhoneNumberDesc
        )
        val rescueMessageItem = SettingsItem(
            ROW_TITLE_SUMMARY,
            SettingsItemType.SOS_SMS_MESSAGE,
            context.get()!!.getString(R.string.rescue_message),
            rescueMessageDescApplied
        )

        val chartHeaderItem = SettingsItem(HEADER, title = context.get()!!.getString(R.string.chart))
        // Picks the string resource id first and then resolves it once. The when is exhaustive
        // over ChartTimeMode.
        val chartTimeModeDesc =
            context.get()!!.getString(
                when (preferences.chartTimeMode) {
                    ChartTimeMode.REAL_TIME -> R.string.chart_real_time
                    ChartTimeMode.ACTIVITY_TIME -> R.string.chart_activity_time
                }
            )
        val chartTimeModeItem = SettingsItem(
            ROW_TITLE_SUMMARY,
            SettingsItemType.CHART_TIME_MODE,
            context.get()!!.getString(R.string.chart_time_mode),
            chartTimeModeDesc
        )
        val audioCuesHeaderItem = SettingsItem(HEADER, title = context.get()!!.getString(R.string.audio_cues))
        val cuesByTimeItem = createCuesByTimeItem(preferences)
        val cuesByDistanceItem = createCuesByDistanceItem(preferences)
        val autopauseHeaderItem = SettingsItem(HEADER, title = context.get()!!.getString(R.string.autopause))
        val autopauseItem = createAutopauseItem(preferences)
        val photoHeaderItem = SettingsItem(HEADER, title = context.get()!!.getString(R.string.photo))
        val photoDisplayAddressItem = createDisplayAddressItem(preferences)
        val photoDisplayElevationItem = createDisplayElevationItem(preferences)
        val photoDisplayDistanceItem = createDisplayDistanceItem(preferences)
        val photoDisplayAvgSpeedItem = createDisplayAvgSpeedItem(preferences)
        val photoDisplayMaxSpeedItem = createDisplayMaxSpeedItem(preferences)
        val photoDisplaySkiDistanceItem = createDisplaySkiDistanceItem(preferences)
        val batterySavingHeaderItem = SettingsItem(HEADER, title = context.get()!!.getString(R.string.battery_saving))
        // Built inline instead of through a helper. Its checked state comes from
        // turnOffTripOnLowBattery, which the matching onItemClick branch flips.
        val turnOffTripLowBatteryItem = SettingsItem(
            ROW_SWITCH,
            SettingsItemType.TURN_OFF_TRIP_LOW_BATTERY,
            context.get()!!.getString(R.string.battery_saving),
            checked = preferences.turnOffTripOnLowBattery
        )
        val mapsHeaderItem = SettingsItem(HEADER, title = context.get()!!.getString(R.string.maps))
        // The maps rows carry no state from preferences, so their builders take no preferences
        // argument.
        val mapDownloadModeItem = createDownloadMapTypeItem()
        val clearMapsCacheItem = createClearMapsCacheItem()
        val clearOfflineMapsItem = createClearOfflineMapsItem()
        val otherHeaderItem = SettingsItem(HEADER, title = context.get()!!.getString(R.string.other))
        val privacyPolicyItem = SettingsItem(
            ROW_SINGLE_ROW,
            SettingsItemType.PRIVACY_POLICY,
            title = context.get()!!.getString(R.string.privacyPolicy)
        )
        // Assigned as a new list, so any list the view held from an earlier build is no longer the
        // presenter's. Each caller passes this new list to showItems right after building.
        items = mutableListOf(
            unitsHeaderItem,
            elevationUnitItem,
            distanceUnitItem,
            speedUnitItem,

            sosHeaderItem,
            rescuePhoneNumberItem,
            rescueMessageItem,

            chartHeaderItem,
            chartTimeModeItem,

            audioCuesHeaderItem,
            cuesByTimeItem,
            cuesByDistanceItem,

            autopauseHeaderItem,
            autopauseItem,

            photoHeaderItem,
            photoDisplayAddressItem,
            photoDisplayElevationItem,
            photoDisplayDistanceItem,
            photoDisplayAvgSpeedItem,
            photoDisplayMaxSpeedItem,
            photoDisplaySkiDistanceItem,

            batterySavingHeaderItem,
            turnOffTripLowBatteryItem,

            mapsHeaderItem,
            mapDownloadModeItem,
            clearMapsCacheItem,
            clearOfflineMapsItem,

            otherHeaderItem,
            privacyPolicyItem
        )
    }

    /**
     * Builds the component from the application instance and this presenter, then injects the
     * annotated fields. It is called from init.
     */
    private fun injectDependencies() {
        DaggerPresenterComponent.builder().appModule(AppModule(BaseApp.instance))
            .presenterModule(PresenterModule(this)).build().inject(this)
    }

    /**
     * Rebuilds from preferences and pushes the full list to the view. The exception is the first
     * call after construction, which only clears skipRefresh.
     */
    override fun refreshView() {
        if (skipRefresh) {
            skipRefresh = false
            return
        }
        buildItems()
        view.showItems(items)
    }

    override fun setRouter(router: SettingsRouter) {
        this.router = router
    }

    /**
     * One UserPreferences is created per tap. The dialog callbacks capture it, run later, and
     * write through it.
     */
    override fun onItemClick(item: SettingsItem) {
        val preferences = UserPreferences(context.get()!!)
        when (item.type) {
            SettingsItemType.PRIVACY_POLICY -> {
                router.openPrivacyPolicy()
            }
            SettingsItemType.ELEVATION_UNIT,
            SettingsItemType.DISTANCE_UNIT,
            SettingsItemType.SPEED_UNIT,
            SettingsItemType.CHART_TIME_MODE,
            SettingsItemType.CUES_BY_TIME,
            SettingsItemType.CUES_BY_DISTANCE,
            SettingsItemType.DOWNLOAD_MAP_TYPE -> {
                // Each case here has a non-null type because the when matched an enum constant, so
                // the !! cannot fail at this point.
                router.openSettingsDetails(item.type!!)
            }
            SettingsItemType.SOS_RESCUE_NUMBER -> {
                // The callback receives the entered text. A non-empty value is stored as it is. An
                // empty value stores "" and also turns sosEnabled off if it was on, so clearing
                // the number here always leaves SOS disabled. In both cases the list is rebuilt,
                // and the summary shows either the new number or the prompt text.
                router.showSetRescuePhoneNumberDialog(
                    {
                        val rescueNumberExists = it.isNotEmpty()
                        if (rescueNumberExists) preferences.rescueNumber = it
                        else {
                            preferences.rescueNumber = ""
                            if (preferences.sosEnabled) {
                                preferences.sosEnabled = false
                            }
                        }
                        buildItems()
                        view.showItems(items)
                    }
                )
            }
            SettingsItemType.SOS_SMS_MESSAGE -> {
                // Stores the text exactly as given, even when empty. An empty message then shows
                // the default description after the rebuild.
                router.showSetRescueMessageDialog(
                    {
                        preferences.rescueMessage = it
                        buildItems()
                        view.showItems(items)
                    }
                )
            }
            SettingsItemType.CLEAR_MAPS_CACHE -> {
                // On confirm, clears the map cache and then resets its dirty flag, in that order.
                // The list is not rebuilt afterwards.
                router.showClearMapsCacheDialog {
                    LabMap.clearLabMapsCache(context.get()!!)
                    LabMap.resetLabMapsCacheDirtyFlag(context.get()!!)
                }
            }
            SettingsItemType.CLEAR_OFFLINE_MAPS -> {
                // The cache size is measured and formatted before the dialog opens, on the calling
                // thread, so the dialog receives the size as ready-made text.
                val displayUtils = DisplayUtils()
                val mapsCacheUtils = MapsCacheUtils()
                val cacheSpaceDescription =
                    displayUtils.formatSize(mapsCacheUtils.getCacheSize(context.get()!!))
                router.showClearOfflineMapsDialog(cacheSpaceDescription) {
                    // Deletion runs on IO inside the presenter scope. The repository deletion
                    // finishes before the cache is cleared, because both run one after the other
                    // in the same coroutine. The list is not rebuilt afterwards.
                    scope.launch(Dispatchers.IO) {
                        offlineMapsRepository.deleteAllOfflineMaps()
                        MapsCacheUtils().clearCache(context.get()!!)
                    }
                }
            }
            // Each toggle reads the current value from preferences rather than from the row,
            // writes the inverse back, copies it onto the row, and asks the view to redraw. For
            // example, autopause true becomes false in both places without rebuilding the list.
            // The branches below follow the same steps for their own preference.
            SettingsItemType.AUTOPAUSE -> {
                val checked = preferences.autopause
                preferences.autopause = !checked
                item.checked = !checked
                view.notifyItemsChanged()
            }
            SettingsItemType.TURN_OFF_TRIP_LOW_BATTERY -> {
                val checked = preferences.turnOffTripOnLowBattery
                preferences.turnOffTripOnLowBattery = !checked
                item.checked = !checked
                view.notifyItemsChanged()
            }
            SettingsItemType.PHOTO_DISPLAY_ADDRESS -> {
                val checked = preferences.photoDisplayAddress
                preferences.photoDisplayAddress = !checked
                item.checked = !checked
                view.notifyItemsChanged()
            }
            SettingsItemType.PHOTO_DISPLAY_ELEVATION -> {
                val checked = preferences.photoDisplayElevation
                preferences.photoDisplayElevation = !checked
                item.checked = !checked
                view.notifyItemsChanged()
            }
            SettingsItemType.PHOTO_DISPLAY_DISTANCE -> {
                val checked = preferences.photoDisplayDistance
                preferences.photoDisplayDistance = !checked
                item.checked = !checked
                view.notifyItemsChanged()
            }
            SettingsItemType.PHOTO_DISPLAY_AVG_SPEED -> {
                val checked = preferences.photoDisplayAvgSpeed
                preferences.photoDisplayAvgSpeed = !checked
                item.checked = !checked
                view.notifyItemsChanged()
            }
            SettingsItemType.PHOTO_DISPLAY_MAX_SPEED -> {
                val checked = preferences.photoDisplayMaxSpeed
                preferences.photoDisplayMaxSpeed = !checked
                item.checked = !checked
                view.notifyItemsChanged()
            }
            SettingsItemType.PHOTO_DISPLAY_SKI_DISTANCE -> {
                val checked = preferences.photoDisplaySkiDistance
                preferences.photoDisplaySkiDistance = !checked
                item.checked = !checked
                view.notifyItemsChanged()
            }
            else -> {
            }
        }
    }

    /**
     * The context is required, and a null argument throws at the !!. Only a weak reference to it
     * is kept, and no refresh happens here.
     */
    override fun attachView(view: SettingsView, context: Context?) {
        this.view = view
        this.context = WeakReference(context!!)
    }

    /**
     * Clears the view first, then rebuilds and shows the list. Unlike refreshView, it ignores
     * skipRefresh and leaves it unchanged.
     */
    override fun forceRefresh() {
        view.clearItems()
        buildItems()
        view.showItems(items)

    }

}
