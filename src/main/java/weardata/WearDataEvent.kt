package weardata

import com.google.android.gms.wearable.Asset

/**
 * A data item that a watch changed: its [path] under the app's "/wear_data" prefix ("trip" for a
 * trip), its [data] as text and the [assets] it carries.
 */
class WearDataEvent(
    @JvmField val path: String,
    @JvmField val data: String,
    @JvmField val assets: List<Asset>?,
)
