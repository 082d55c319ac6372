/*
 * One class plays many unrelated roles. The int type picks the role, and the untyped delegate
 * holds the object that role works on. Most methods cast delegate to the class their role expects,
 * so a method only works on a holder built with the matching constructor. The roles include Pangle
 * ad callbacks that forward to the delegate's callback, a content-provider read of key/value
 * configuration, analytics events turned into JSON breadcrumbs, measurement listener registration,
 * task completion, location inserts and size queries. The only locking is around the client's
 * listener list in registerEventListener.
 */
package com.quanoria.android.apps.corelocation

import android.app.ActivityManager
import android.content.Context
import android.location.Location
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.LruCache
import android.util.Pair
import ap.u_2
import bh.e_2
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.wearconnectivity.WearListenerService
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.internal.measurement.i1_2
import com.google.android.gms.internal.measurement.j1_2
import com.google.android.gms.internal.measurement.p1_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.play_billing.t_2
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.protobuf.ByteString
import com.squareup.picasso.l_2
import java.lang.reflect.Field
import java.util.Collections
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject
import qh.f0_2
import qh.o0_2
import qh.p_2
import qh.q0_2
import s8.v_2
import vj.j_2
import vj.m_2
import app.trips.g_2
import xh.Task
import xh.f_2
import xh.n_2
import yn.d_2
import app.parcel.x_2

/**
 * Out of the build: the kinds of the first commit's TaggedHolder that nothing of the app uses, kept
 * as they stand there. The build's shrinker merged into that class the Pangle ad listeners, the
 * measurement configuration loader, task continuations, an image cache, an event builder and a
 * location insert of another version. TaggedHolder.kt holds the location-helper kind the app uses.
 *
 * Holder whose behaviour is chosen by [type]; [delegate] is the wrapped object.
 */
class TaggedHolderLibraryCopies : PAGInterstitialAdInteractionListener,
    PAGRewardedAdInteractionListener,
    dh.b_2, o0_2, e_2, fi.a_2, tj.b_2, uj.a_2,
    xh.a_2<Any?, Any?>, f_2<Void?, Boolean> {

    /**
     * Methods branch on this code: 4 picks tf.h_2 in the ad callbacks, 11 picks the factory branch
     * of h(), and 26 picks ByteString in getSize(). Any other value takes the else path of each
     * branch.
     */
    @JvmField
    var type: Int = 0

    /**
     * Each method casts this to the class its role needs. a(resource) overwrites it after
     * construction.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Sets role 27 and passes maxSize through unchanged. The context constructor reaches this one
     * with memoryCacheSize(context).
     */
    constructor(maxSize: Int) {
        type = 27
        delegate = l_2(maxSize)
    }

    /**
     * Only type 19 gets a value here, an empty Bundle. Type 7 and every other type leave delegate
     * null, and flag is not read.
     */
    constructor(type: Int, flag: Int) {
        this.type = type
        if (type == 7) {
            delegate = null
        } else if (type == 19) {
            delegate = Bundle()
        }
    }

    /**
     * The owner is not stored, so delegate stays null.
     */
    constructor(type: Int, owner: a2.p_2) {
        this.type = type
    }

    constructor(context: Context) : this(memoryCacheSize(context)) {
        type = 27
    }

    constructor(service: WearListenerService) {
        type = 16
        delegate = service
    }

    /**
     * Goes through the (delegate, type) constructor with type 17.
     */
    constructor(group: MaterialButtonToggleGroup) : this(group, 17)

    /**
     * The source is not kept, so a type-10 holder has a null delegate.
     */
    constructor(source: Any?) {
        type = 10
    }

    /**
     * This is the only constructor that sets an arbitrary pair, and so the only way to reach types
     * such as 26 that have no constructor of their own.
     */
    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    constructor(field: Field) {
        type = 24
        delegate = field
    }

    constructor(source: jn.f_2) {
        type = 29
        delegate = source
    }

    /**
     * insertLocations casts delegate to this dao class, so it needs a holder built here.
     */
    constructor(quickRidesDao: g_2) {
        type = 1
        delegate = quickRidesDao
    }

    /**
     * i() completes this source.
     */
    constructor(completionSource: xh.g_2) {
        type = 15
        delegate = completionSource
    }

    /**
     * Type 26 reports the ByteString's size. Every other type casts to LruCache, whose size() is
     * the sum of sizeOf over its entries.
     */
    fun getSize(): Int {
        return when {
            type == 26 -> (delegate as ByteString).size()
            else -> (delegate as LruCache<*, *>).size()
        }
    }

    /**
     * Suspends until androidx.room.a_2.c returns. Null locations are passed on to v_2.j as they
     * are.
     */
    suspend fun insertLocations(
        locations: List<Location?>,
    ) {
        val dao = delegate as g_2
        val entities = v_2.j(locations)
        androidx.room.a_2.c(dao.a, xd.f_2(dao, entities, 0))
    }

    override fun onAdClicked() {
        // Type 4 forwards to tf.h_2's callback, any other type to tf.m_2's. When that callback is
        // null the event is dropped.
        if (type == 4) {
            (delegate as tf.h_2).e?.i()
        } else {
            (delegate as tf.m_2).e?.i()
        }
    }

    override fun onAdDismissed() {
        if (type == 4) {
            (delegate as tf.h_2).e?.g()
        } else {
            (delegate as tf.m_2).e?.g()
        }
    }

    override fun onAdShowed() {
        // Calls d() and then h() on the same callback. The second call reads field e again rather
        // than using the local copy.
        if (type == 4) {
            val callback = (delegate as tf.h_2).e
            if (callback != null) {
                callback.d()
                (delegate as tf.h_2).e.h()
            }
        } else {
            val callback = (delegate as tf.m_2).e
            if (callback != null) {
                callback.d()
                (delegate as tf.m_2).e.h()
            }
        }
    }

    /**
     * Called when the user earns rewards
     */
    override fun onUserEarnedReward(reward: PAGRewardItem) {
        // The delegate is cast to tf.m_2 whatever the type, so this works only on rewarded-ad
        // holders. The reward is wrapped together with this holder before it is handed on.
        val rewardItem = ta.b_2(5, this, reward)
        val rewardedAd = delegate as tf.m_2
        if (rewardedAd.e != null) {
            rewardedAd.e.e(rewardItem)
        }
    }

    /**
     * Called when the reward failed
     */
    override fun onUserEarnedRewardFail(error: Int, errorMessage: String) {
        // Only logs at debug level under the adapter's tag. No callback is told of the failure.
        val ad = i9.c_2.o(
            error,
            String.format("Failed to reward user: %s", errorMessage),
        )

        Log.d(PangleMediationAdapter.TAG, ad.toString())
    }

    override fun h(): Any? {
        // Type 11 builds p_2 from the checked factory. Every other type reads the configuration
        // through the loader's content provider.
        return when (type) {
            11 -> {
                val factory = f0_2.b
                t_2.L(factory)
                p_2(delegate as q0_2, factory)
            }

            else -> {
                val loader = delegate as v4_2
                // Returns null when the provider cannot be reached. That case, a null cursor, a
                // RemoteException and a cut-short read all give an empty map, never a partial one.
                val client = loader.a.acquireUnstableContentProviderClient(loader.b)
                if (client == null) {
                    Log.w(
                        "ConfigurationContentLdr",
                        "Unable to acquire ContentProviderClient, using default values",
                    )
                    Collections.emptyMap<String?, String?>()
                } else {
                    try {
                        val cursor = client.query(loader.b, v4_2.i, null, null, null)
                        if (cursor == null) {
                            Log.w(
                                "ConfigurationContentLdr",
                                "ContentProvider query returned null cursor, using default values",
                            )
                            Collections.emptyMap<String?, String?>()
                        } else {
                            cursor.use {
                                val count = it.count
                                // Zero rows gives an empty map without allocating.
                                if (count == 0) {
                                    Collections.emptyMap<String?, String?>()
                                } else {
                                    // Small results go into an array map, larger ones into a hash map
                                    val values: MutableMap<String?, String?> =
                                        if (count <= 256) z0.f_2<String?, String?>(count) else HashMap(count, 1.0f)
                                    // A later row with the same key overwrites an earlier one.
                                    // With 300 rows the HashMap gets capacity 300 and load factor
                                    // 1.0, so all rows fit without a rehash.
                                    while (it.moveToNext()) {
                                        values[it.getString(0)] = it.getString(1)
                                    }
                                    // moveToNext() returns false both at the end and when the read
                                    // breaks off. isAfterLast tells the two apart, and a broken
                                    // read discards everything collected so far.
                                    if (!it.isAfterLast) {
                                        Log.w(
                                            "ConfigurationContentLdr",
                                            "Cursor read incomplete (ContentProvider dead?), using default values",
                                        )
                                        Collections.emptyMap<String?, String?>()
                                    } else {
                                        values
                                    }
                                }
                            }
                        }
                    } catch (e: RemoteException) {
                        Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e)
                        Collections.emptyMap<String?, String?>()
                    } finally {
                        // Runs on every path, including the early returns and the RemoteException,
                        // after use has closed the cursor.
                        client.release()
                    }
                }
            }
        }
    }

    /**
     * Ignores the task and always yields null.
     */
    override fun l(task: Task<Any?>): Any? {
        return null
    }

    /**
     * Ignores the Void result.
     */
    override fun g(result: Void?): n_2<Boolean> {
        return yp.e_2.l(true)
    }

    override fun a(
        resource: m_2?,
    ) {
        // b() sends events only while this is non-null. The debug line is written only when the
        // FirebaseCrashlytics tag is loggable at DEBUG.
        delegate = resource

        if (Log.isLoggable(
                "FirebaseCrashlytics",
                Log.DEBUG,
            )
        ) {
            Log.d(
                /* tag = */
                "FirebaseCrashlytics",
                /* msg = */
                "Registered Firebase Analytics event receiver for breadcrumbs",
                /* tr = */
                null,
            )
        }
    }

    override fun b(name: String, params: Bundle) {
        val handler = delegate as m_2?

        if (handler != null) {
            try {
                // For name "ride" with km=5, the breadcrumb is
                // $A$:{"name":"ride","parameters":{"km":5}}.
                val breadcrumb = "\$A\$:" + buildEventJson(name, params)
                val core = handler.a
                // The timestamp is the current wall-clock time minus core.d.
                val timestamp = System.currentTimeMillis() - core.d
                val controller = core.h

                controller.e.F(
                    j_2(controller, timestamp, breadcrumb),
                )
            } catch (e: JSONException) {
                // The event is dropped. Only a warning without the exception is logged.
                Log.w(
                    /* tag = */
                    "FirebaseCrashlytics",
                    /* msg = */
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    /* tr = */
                    null,
                )
            }
        }
    }

    /**
     * d and e forward unchanged to the bh.g_2 delegate.
     */
    override fun d(checkResult: Int) {
        (delegate as bh.g_2).d(checkResult)
    }

    override fun e() {
        (delegate as bh.g_2).e()
    }

    fun registerEventListener(listener: mj.b_2) {
        val client = delegate as j1_2

        // The check and the add happen under the list's own lock, so one listener cannot be added
        // twice. The return inside the lock leaves registerEventListener entirely.
        val wrapper = synchronized(client.e) {
            for (i in 0 until client.e.size) {
                // Compares with equals against the first element of each stored pair.
                if (listener == (client.e[i] as Pair<*, *>).first) {
                    Log.w(client.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = i1_2(listener)
            client.e.add(Pair(listener, created))
            created
        }

        // Registers on the calling thread when client.i is set. The listed exceptions are logged
        // and fall through to the call at the end. Any other exception propagates, and the wrapper
        // stays in the list.
        if (client.i != null) {
            try {
                client.i.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                when (e) {
                    is RemoteException,
                    is BadParcelableException,
                    is IllegalArgumentException,
                    is IllegalStateException,
                    is NetworkOnMainThreadException,
                    is NullPointerException,
                    is SecurityException,
                    is UnsupportedOperationException,
                    -> Log.w(
                        client.a,
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                    )

                    else -> throw e
                }
            }
        }

        // Reached when client.i is null or the direct call failed. It uses the same wrapper that
        // was stored in the list.
        client.f(p1_2(client, wrapper, 2))
    }

    /**
     * The result must be an x_2. On success its b value goes to the source's b. Otherwise the
     * status, converted by lf.a_2.d, goes to the source's a.
     */
    override fun i(result: ah.j_2?) {
        val callResult = result as x_2
        val status = callResult.a
        if (status.isSuccess) {
            (delegate as xh.g_2).b(callResult.b)
            return
        }
        (delegate as xh.g_2).a(lf.a_2.d(status))
    }

    fun build(): he.f_2 {
        val builder = ta.b_2(null as q.c_2?)
        val wrapper = hh.b_2(delegate as he.j_2)
        builder.b = wrapper
        // builder.b always gets a new wrapper around the he.j_2 delegate. builder.c is set to
        // u_2(2) only when it is still unset.
        if ((builder.c as u_2?) == null) {
            builder.c = u_2(2)
        }
        return he.f_2(wrapper, builder.c as u_2)
    }

    companion object {
        /**
         * Throws JSONException for values JSONObject rejects, such as NaN. b() catches that.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(name: String, params: Bundle): String {
            val paramsJson = JSONObject()

            // Android's JSONObject.put removes the key for a null value, so null params are left
            // out.
            for (key in params.keySet()) {
                paramsJson.put(key, params[key])
            }

            return JSONObject().apply {
                put("name", name)
                put("parameters", paramsJson)
            }.toString()
        }

        /**
         * About a seventh of the app's heap, in bytes.
         */
        private fun memoryCacheSize(context: Context): Int {
            // With a memoryClass of 256 this gives 256 × 1048576 / 7 = 38347922 bytes. The Long
            // arithmetic keeps memory classes of 2048 or more from overflowing Int.
            val activityManager = context.getSystemService("activity") as ActivityManager
            val largeHeap = (context.applicationInfo.flags and 0x100000) != 0
            val memoryClass = if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
            return (memoryClass * 1048576L / 7L).toInt()
        }
    }
}
