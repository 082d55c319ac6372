/*
 * Handles a tap on a map download item. It calls the ad viewer's showInterstitialIfNeeded, and
 * inside that helper's callback it checks premium status and the Wi-Fi-only mode before asking the
 * view model to download the region.
 */
package com.quanoria.android.apps.map

import android.content.Context
import androidx.compose.runtime.MutableState
import com.app.corecommontracker.extension.ConnectionType
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import analytics.Analytics
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import app.util.CommonUtils.Companion.getConnectionType
import org.osmdroid.util.BoundingBox
import premium.PremiumState

class MapDownloadItemTap(
	private val mode: MapDownloadMode,
	private val context: Context,
	private val boundingBox: BoundingBox?,
	private val lockedState: MutableState<Boolean>,
	private val cellularBlockedState: MutableState<Boolean>,
	private val viewModel: MapDownloadItemViewModel,
	private val regionName: String?,
	private val regionKey: String?,
	private val fileSize: Long?,
): () -> Unit {

	override fun invoke() {
		// A missing ad viewer throws IllegalArgumentException, so neither the checks nor the
		// download run.
		val viewer = AdvertHelper.adViewer
			?: throw IllegalArgumentException("Required value was null.")
		viewer.showInterstitialIfNeeded(null, null) {
			// For non-premium users, a locked event is logged, lockedState becomes true, and the
			// early return skips the download.
			if (!PremiumState.isPremium()) {
				Analytics.logEvent("TrackerAndroid_Map_DownloadLocked")
				lockedState.value = true
				return@showInterstitialIfNeeded Unit
			}

			Analytics.logEvent("TrackerAndroid_Map_DownloadUnlocked")

			// In WIFI_ONLY mode on a cellular connection, cellularBlockedState is set instead of
			// starting the download.
			if (mode == MapDownloadMode.WIFI_ONLY &&
				getConnectionType(context) == ConnectionType.CELLULAR
			) {
				cellularBlockedState.value = true
			} else {
				// A null bounding box means nothing is downloaded. Region name, key and size are
				// passed on even when null.
				boundingBox?.let { box ->
					viewModel.download(box, regionName, regionKey, fileSize)
				}
			}
		}
	}
}
