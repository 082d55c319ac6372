package com.quanoria.android.apps.wearconnectivity

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable
import weardata.WearDataEvent
import wearlistener.WearDataListener

/** The link with the user's watches through the Wear OS data layer; the app makes one. */
class WearConnectivity(context: Context) {
    /** The watches connected to this phone. */
    val nodeClient: NodeClient = Wearable.getNodeClient(context)
    val dataClient: DataClient = Wearable.getDataClient(context)
    val messageClient: MessageClient = Wearable.getMessageClient(context)

    /** Told of each data item that a watch changes under the app's "/wear_data" paths. */
    @JvmField
    var listener: WearDataListener? = null

    /** Hands [events] that WearListenerService receives to [listener]; the service releases them. */
    fun onDataChanged(events: DataEventBuffer) {
        events.filter { it.type == DataEvent.TYPE_CHANGED && it.dataItem.uri.path.orEmpty().startsWith(PATH_PREFIX) }.forEach { event ->
            val dataMap = DataMapItem.fromDataItem(event.dataItem).dataMap
            val assets = dataMap.keySet().mapNotNull { key -> dataMap.get<Any>(key) as? Asset }
            listener?.onDataReceived(WearDataEvent(event.dataItem.uri.path.orEmpty().removePrefix(PATH_PREFIX), dataMap.toString(), assets))
        }
    }

    /** The content of [asset], read from the data layer; this blocks, so it is not called on the main thread. */
    fun readAssetBytes(asset: Asset): ByteArray =
        Tasks.await(dataClient.getFdForAsset(asset)).inputStream.use { it.readBytes() }

    /** Tells every connected watch that the trip [tripId] is stored on the phone, so it may delete its copy. */
    fun confirmTrip(tripId: String) {
        nodeClient.connectedNodes.addOnSuccessListener { nodes ->
            nodes.forEach { node -> messageClient.sendMessage(node.id, "${PATH_PREFIX}delete_confirmation", tripId.toByteArray(Charsets.UTF_8)) }
        }
    }

    companion object {
        private const val PATH_PREFIX = "/wear_data"

        @JvmField
        var instance: WearConnectivity? = null
    }
}
