/*
 * Adapts one object to many callback and writer interfaces by storing a single delegate and a kind
 * code chosen by the constructor. Nearly every method casts delegate to the one type it needs, so
 * only the methods that match the delegate supplied at construction can be called, and the rest
 * throw ClassCastException. The put methods write protobuf fields through a t5_2 and the write
 * methods through an m_2, and both of those constructors store this adapter back on the output.
 * The kind code matters only in get, fieldOrder and the ad callbacks, where it picks between
 * alternative delegate types.
 */
package app.registry

import accessibility.ViewCommand
import analytics.AnalyticsEventReceiver
import analyticsbridge.AnalyticsConnectionImpl
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import barcode.BarcodeWriter
import barcodeformats.Ean13Writer
import binder.BaseBinderProxy
import bitgrid.BitGrid
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.internal.measurement.q6_2
import com.google.android.gms.internal.measurement.t5_2
import com.google.android.gms.internal.measurement.zzjs
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.components.ComponentDiscoveryService
import com.google.protobuf.ByteString
import com.google.protobuf.a1
import com.google.protobuf.m_2
import com.google.zxing.BarcodeFormat
import crashhandling.TaskAwait
import crashhandling.UncaughtExceptionJob
import gmsapi.ConnectionFailureHandler
import gmsapi.OnConnectionFailedListener
import gmscall.CallHolder
import gmscall.CallHolderKey
import gmscall.RemoteCall
import gmscall.ValueSupplier
import gmsclient.ApiClient
import gmsclient.ConnectionFailedCallback
import gmsclient.GmsServiceClient
import gmsclient.ServiceBindingCallbacks
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.util.Collections
import java.util.concurrent.TimeoutException
import jsonencoding.JsonEncoderContext
import jsonencoding.JsonEncoderSettings
import metaads.MetaNativeAd
import pangle.PangleAppOpenAd
import pangle.PangleNativeAd
import tasks.Task
import tasks.TaskCompletion
import tasks.TaskContinuation
import taskutils.TaskLists
import telemetry.TelemetryClient
import telemetry.TelemetryServiceProxy
import waypoints.WaypointsDao
import waypoints.WaypointsDaoCall
import worker.BackgroundThread

@Suppress("UNCHECKED_CAST")
class MultiAdapter : MediaViewListener, PAGAppOpenAdInteractionListener, PAGNativeAdInteractionListener,
    ServiceBindingCallbacks, OnConnectionFailedListener, ConnectionFailedCallback, RemoteCall, ValueSupplier,
    TaskContinuation, ViewCommand, AnalyticsEventReceiver, BarcodeWriter {
    /**
     * Read only by get, fieldOrder and the three ad callbacks; for example, kind 3 routes ad
     * events to a PangleAppOpenAd and any other kind to a PangleNativeAd.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Holds the object each method forwards to; its runtime type, not kind, decides which methods
     * work.
     */
    @JvmField
    var delegate: Any? = null

    constructor() : this(ComponentDiscoveryService::class.java, 19)

    /**
     * Kind 27 holds a list presized to capacity, which addSpread fills and size measures.
     */
    constructor(capacity: Int) {
        kind = 27
        delegate = ArrayList<Any?>(capacity)
    }

    /**
     * Only kind 25 gets a delegate, an Ean13Writer used by encode; any other kind leaves delegate
     * null.
     */
    constructor(kind: Int, unused: Int) {
        this.kind = kind
        if (kind == 25) {
            delegate = Ean13Writer(0)
        }
    }

    /**
     * A null output throws NullPointerException before anything is stored; output.c is then
     * pointed at this adapter, and putGroup and putMessage hand output.c to the schema for nested
     * fields.
     */
    constructor(output: t5_2?) {
        kind = 12
        if (output == null) {
            throw NullPointerException("output")
        }
        delegate = output
        output.c = this
    }

    constructor(behavior: SwipeDismissBehavior<*>) {
        kind = 17
        // Clamping to 0..1 leaves these constants as they are, 0.1 and 0.6; d = 0 is the direction
        // value that perform reads later.
        behavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f)
        behavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f)
        behavior.d = 0
        delegate = behavior
    }

    /**
     * Same null check as the t5_2 constructor; output.e is set to this adapter, and writeGroup
     * passes it to the schema.
     */
    constructor(output: m_2?) {
        kind = 24
        if (output == null) {
            throw NullPointerException("output")
        }
        delegate = output
        output.e = this
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(registrant: Registrant) {
        kind = 0
        delegate = registrant
    }

    constructor(waypointsDao: WaypointsDao) {
        kind = 1
        delegate = waypointsDao
    }

    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (delegate as m_2).b0(fieldNumber, value)
    }

    // Zigzag encoding for signed varints.
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (delegate as m_2).i0(fieldNumber, (value shr 31) xor (value shl 1))
    }

    /**
     * For example, -1 becomes 1, 1 becomes 2 and -2 becomes 3, so small magnitudes of either sign
     * stay small.
     */
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (delegate as m_2).k0(fieldNumber, (value shr 63) xor (value shl 1))
    }

    fun writeUInt32(fieldNumber: Int, value: Int) {
        (delegate as m_2).i0(fieldNumber, value)
    }

    fun writeUInt64(fieldNumber: Int, value: Long) {
        (delegate as m_2).k0(fieldNumber, value)
    }

    // Writers report ascending field order; other kinds delegate to the wrapped byte string.
    fun fieldOrder(): Int = when (kind) {
        // Kind 12 answers 1 without touching the delegate; any other kind needs a zzjs delegate.
        12 -> 1
        else -> (delegate as zzjs).j()
    }

    /**
     * The float's IEEE bits go out through d, the same call as putFixed32, so 1.0f is sent as
     * 0x3F800000.
     */
    fun putFloat(value: Float, fieldNumber: Int) {
        val output = delegate as t5_2
        output.d(fieldNumber, value.toRawBits())
    }

    /**
     * Double bits use e, which is shared with putFixed64 and putSFixed64.
     */
    fun putDouble(fieldNumber: Int, value: Double) {
        val output = delegate as t5_2
        output.e(fieldNumber, value.toRawBits())
    }

    fun putInt32(fieldNumber: Int, value: Int) {
        (delegate as t5_2).o(fieldNumber, value)
    }

    fun putFixed64(fieldNumber: Int, value: Long) {
        (delegate as t5_2).e(fieldNumber, value)
    }

    /**
     * Wire type 2 marks a length-delimited field, and g then writes the bytes.
     */
    fun putBytes(fieldNumber: Int, bytes: zzjs) {
        val output = delegate as t5_2
        output.v(fieldNumber, 2)
        output.g(bytes)
    }

    /**
     * A tag with wire type 3 opens the group, the schema writes its fields through output.c, and a
     * wire type 4 tag closes it, so these three steps must stay in this order.
     */
    fun putGroup(fieldNumber: Int, schema: a7_2, value: Any?) {
        val output = delegate as t5_2
        val message = value as q6_2
        output.v(fieldNumber, 3)
        schema.f(message, output.c)
        output.v(fieldNumber, 4)
    }

    /**
     * A wire type 0 tag is followed by a single byte, 1 for true and 0 for false.
     */
    fun putBool(fieldNumber: Int, value: Boolean) {
        val output = delegate as t5_2
        output.v(fieldNumber, 0)
        output.b((if (value) 1 else 0).toByte())
    }

    /**
     * Returns true as soon as the thread starts, without waiting for it.
     */
    fun startBackgroundTask(text: String?): Boolean {
        BackgroundThread(1, text).start()
        return true
    }

    fun putFixed32(fieldNumber: Int, value: Int) {
        (delegate as t5_2).d(fieldNumber, value)
    }

    fun putInt64(fieldNumber: Int, value: Long) {
        (delegate as t5_2).p(fieldNumber, value)
    }

    /**
     * Unlike putGroup, this uses wire type 2, so the value from a(schema) goes out as a length
     * prefix before the schema writes the body; both must agree on the size.
     */
    fun putMessage(fieldNumber: Int, schema: a7_2, value: Any?) {
        val output = delegate as t5_2
        val message = value as q6_2
        output.v(fieldNumber, 2)
        output.u((message as l5_2).a(schema))
        schema.f(message, output.c)
    }

    fun putEnum(fieldNumber: Int, value: Int) {
        (delegate as t5_2).o(fieldNumber, value)
    }

    fun putSFixed64(fieldNumber: Int, value: Long) {
        (delegate as t5_2).e(fieldNumber, value)
    }

    fun putSFixed32(fieldNumber: Int, value: Int) {
        (delegate as t5_2).d(fieldNumber, value)
    }

    /**
     * Zigzag encoding is applied before p, so -1 goes out as 1, while putInt64 and putUInt64 pass
     * values to p unchanged.
     */
    fun putSInt64(fieldNumber: Int, value: Long) {
        (delegate as t5_2).p(fieldNumber, (value shr 63) xor (value shl 1))
    }

    /**
     * Zigzag output goes through y, the call putUInt32 uses; putInt32 goes through o instead.
     */
    fun putSInt32(fieldNumber: Int, value: Int) {
        (delegate as t5_2).y(fieldNumber, (value shr 31) xor (value shl 1))
    }

    fun putUInt64(fieldNumber: Int, value: Long) {
        (delegate as t5_2).p(fieldNumber, value)
    }

    fun putUInt32(fieldNumber: Int, value: Int) {
        (delegate as t5_2).y(fieldNumber, value)
    }

    /**
     * A status b of 0 requests the remote service with the client's scopes; any other status goes
     * to failedCallback and is dropped when none is set.
     */
    override fun onReportServiceBinding(result: ConnectionResult) {
        if (result.b == 0) {
            val client = delegate as GmsServiceClient
            client.getRemoteService(null, client.scopes())
            return
        }
        val callback = (delegate as GmsServiceClient).failedCallback
        callback?.onConnectionFailed(result)
    }

    // Accessibility dismiss: slide the view out towards the swipe direction and hide it.
    override fun perform(view: View): Boolean {
        // If the behavior refuses the view, nothing moves and false is returned.
        val canDismiss = (delegate as SwipeDismissBehavior<*>).v(view)
        if (canDismiss) {
            val isRtl = view.layoutDirection == 1
            val direction = (delegate as SwipeDismissBehavior<*>).d
            // Layout direction 1 is right-to-left. Direction 0 in RTL or direction 1 in LTR slides
            // left, so a 200 px wide view moves by -200; otherwise it moves by +200.
            val toLeft = direction == 0 && isRtl || direction == 1 && !isRtl
            val width = view.width
            view.offsetLeftAndRight(if (toLeft) -width else width)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * Writes the interface token, a 0 or 1 presence flag and then the telemetry, sends transaction
     * code 1 with the one-way flag and no reply parcel, and recycles the parcel even if transact
     * throws.
     */
    override fun accept(client: ApiClient, completion: Any?) {
        val serviceClient: GmsServiceClient = client as TelemetryClient
        val taskCompletion = completion as TaskCompletion
        val proxy: BaseBinderProxy = serviceClient.service() as TelemetryServiceProxy
        val telemetry: Parcelable? = delegate as TelemetryData?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        if (telemetry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetry.writeToParcel(parcel, 0)
        }
        try {
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        taskCompletion.setResult(null)
    }

    /**
     * Every bundle is logged with origin "clx" and name "_ae".
     */
    override fun onEvent(bundle: Bundle) {
        (delegate as AnalyticsConnectionImpl).logEvent("clx", "_ae", bundle)
    }

    fun addSpread(spread: Any?) {
        // Null adds nothing. Arrays, collections, other iterables and iterators are appended in
        // order, and any other type throws UnsupportedOperationException.
        if (spread == null) {
            return
        }
        if (spread is Array<*>) {
            if (spread.isNotEmpty()) {
                val list = delegate as ArrayList<Any?>
                // Capacity grows once for the whole array; for example, a list of 3 plus 2
                // elements reserves 5.
                list.ensureCapacity(list.size + spread.size)
                Collections.addAll(delegate as ArrayList<Any?>, *spread)
            }
        } else if (spread is Collection<*>) {
            (delegate as ArrayList<Any?>).addAll(spread)
        } else if (spread is Iterable<*>) {
            for (element in spread) {
                (delegate as ArrayList<Any?>).add(element)
            }
        } else {
            if (spread !is Iterator<*>) {
                throw UnsupportedOperationException("Don't know how to spread " + spread.javaClass)
            }
            while (spread.hasNext()) {
                (delegate as ArrayList<Any?>).add(spread.next())
            }
        }
    }

    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: Map<*, *>?): BitGrid {
        // A null format also fails this check and throws.
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + format)
        }
        // UPC-A is EAN-13 with a leading zero.
        return (delegate as Ean13Writer).encode("0" + contents, BarcodeFormat.EAN_13, width, height, hints)
    }

    /**
     * Delegate must be the WaypointsDao from the kind 1 constructor; the list is converted first,
     * then a WaypointsDaoCall runs against the DAO's database.
     */
    suspend fun insertWaypoints(list: List<*>) {
        val dao = delegate as WaypointsDao
        val entities = coil.a_2.d(list)
        androidx.room.a_2.c(dao.db, WaypointsDaoCall(dao, entities, 0))
    }

    override fun get(): Any? = when (kind) {
        // Kind 10 wraps the holder's owner, which must itself be a CallHolder, in a new
        // CallHolderKey; every other kind returns delegate itself.
        10 -> {
            val holder = delegate as CallHolder
            CallHolderKey(holder.owner as CallHolder)
        }

        else -> delegate
    }

    fun encodeToString(value: Any?): String {
        val writer = StringWriter()
        try {
            encodeTo(value, writer)
        } catch (e: IOException) {
            // A StringWriter does not fail.
        }
        return writer.toString()
    }

    @Throws(IOException::class)
    fun encodeTo(value: Any?, writer: Writer) {
        val settings = delegate as JsonEncoderSettings
        val context = JsonEncoderContext(writer, settings.encoders, settings.valueEncoders, settings.fallback, settings.skipNulls)
        context.add(value)
        // close runs before jsonWriter is flushed, so whatever close emits also reaches writer.
        context.close()
        context.jsonWriter.flush()
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        (delegate as ConnectionFailureHandler).onConnectionFailed(result)
    }

    override fun then(task: Task): Any? {
        // Copies the delegate collection into a new list before combining, so TaskLists.combine
        // never receives the delegate itself.
        val list = ArrayList<Any?>()
        list.addAll(delegate as Collection<Any?>)
        return TaskLists.combine(list)
    }

    fun handleUncaughtException(
        settings: com.google.firebase.crashlytics.internal.settings.a_2,
        thread: Thread,
        e: Throwable
    ) {
        val controller = delegate as com.google.firebase.crashlytics.internal.common.a_2
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val timestamp = System.currentTimeMillis()
            // The job gets the crash time and is scheduled through controller.e.G, and this thread
            // blocks on TaskAwait until the job finishes.
            val task = controller.e.G(UncaughtExceptionJob(controller, timestamp, e, thread, settings))
            try {
                TaskAwait.await(task)
            } catch (e1: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e1: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1)
            }
        }
    }

    fun size(): Int = (delegate as ArrayList<*>).size

    fun writeBool(fieldNumber: Int, value: Boolean) {
        (delegate as m_2).X(fieldNumber, value)
    }

    override fun onAdClicked() {
        // A null callback makes the click a no-op.
        when (kind) {
            3 -> (delegate as PangleAppOpenAd).callback?.onClick()
            else -> (delegate as PangleNativeAd).callback?.onClick()
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            3 -> (delegate as PangleAppOpenAd).callback?.onDismiss()
            else -> {
            }
        }
    }

    override fun onAdShowed() {
        when (kind) {
            3 -> {
                val callback = (delegate as PangleAppOpenAd).callback
                if (callback != null) {
                    // App-open ads count being shown as an impression too, while native ads report
                    // only the impression.
                    callback.onShown()
                    (delegate as PangleAppOpenAd).callback!!.onImpression()
                }
            }

            else -> (delegate as PangleNativeAd).callback?.onImpression()
        }
    }

    override fun onComplete(p0: MediaView) {
        // Only playback completion is forwarded, and only when a video listener is set; the other
        // media view events do nothing.
        val ad = delegate as MetaNativeAd
        if (ad.videoListener != null) {
            ad.videoListener!!.onVideoCompleted()
        }
    }

    override fun onEnterFullscreen(p0: MediaView) {
    }

    override fun onExitFullscreen(p0: MediaView) {
    }

    override fun onFullscreenBackground(p0: MediaView) {
    }

    override fun onFullscreenForeground(p0: MediaView) {
    }

    override fun onPause(p0: MediaView) {
    }

    override fun onPlay(p0: MediaView) {
    }

    override fun onVolumeChange(p0: MediaView, p1: Float) {
    }

    fun writeBytes(fieldNumber: Int, value: ByteString) {
        (delegate as m_2).Y(fieldNumber, value)
    }

    /**
     * Double bits go out through b0, the same call the 64-bit fixed writers use.
     */
    fun writeDouble(fieldNumber: Int, value: Double) {
        val output = delegate as m_2
        output.b0(fieldNumber, value.toRawBits())
    }

    fun writeInt32(fieldNumber: Int, value: Int) {
        (delegate as m_2).d0(fieldNumber, value)
    }

    fun writeFixed32(fieldNumber: Int, value: Int) {
        (delegate as m_2).Z(fieldNumber, value)
    }

    fun writeFixed64(fieldNumber: Int, value: Long) {
        (delegate as m_2).b0(fieldNumber, value)
    }

    fun writeFloat(fieldNumber: Int, value: Float) {
        val output = delegate as m_2
        output.Z(fieldNumber, value.toRawBits())
    }

    fun writeGroup(fieldNumber: Int, schema: a1, value: Any?) {
        val output = delegate as m_2
        val message = value as com.google.protobuf.a_2
        // Wire type 3 and 4 tags wrap the fields that the schema writes through output.e.
        output.h0(fieldNumber, 3)
        schema.b(message, output.e)
        output.h0(fieldNumber, 4)
    }

    fun writeEnum(fieldNumber: Int, value: Int) {
        (delegate as m_2).d0(fieldNumber, value)
    }

    fun writeInt64(fieldNumber: Int, value: Long) {
        (delegate as m_2).k0(fieldNumber, value)
    }

    /**
     * The message and schema are passed to f0 together, unlike writeGroup, which emits its own
     * tags.
     */
    fun writeMessage(fieldNumber: Int, schema: a1, value: Any?) {
        (delegate as m_2).f0(fieldNumber, value as com.google.protobuf.a_2, schema)
    }

    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (delegate as m_2).Z(fieldNumber, value)
    }
}
