/*
 * Collects app-wide helpers: device and emulator detection, reflective ViewModel creation, Play
 * Billing signature and response checks, connection type, guard functions that throw on failed
 * preconditions, calendar and period arithmetic, a lazily built vector icon, and conversion of
 * Retrofit responses into Result. The companion keeps process-wide state: two device-feature flags
 * filled on first use, the reflected UnityPlayer class, and the built icon. Once set, none of
 * these are recomputed. parseResponse is a member extension, so only code running inside a
 * CommonUtils instance can call it. The top-level extensions map billing offers, grid sizes and
 * API resort records into values the UI and models use.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingResult as BillingResultWrapper
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails as OfferDetails
import com.android.billingclient.api.ProductDetails.PricingPhase as PricePhase
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.vector.PathBuilder as ProductListBuilder
import androidx.compose.ui.graphics.Color
import app.crypto.PublicKeyHolder
import androidx.compose.ui.graphics.vector.ImageVector as AccessibilityNodeCache
import androidx.compose.ui.graphics.vector.ImageVector.Builder as VectorIconBuilder
import android.os.Handler as LooperHandler
import com.google.gson.Gson as JsonConverter
import com.google.gson.JsonElement
import retrofit2.Response as ApiResponse
import okhttp3.internal.readBomAsCharset
import org.json.JSONObject
import com.google.android.gms.common.util.PlatformVersion as SdkVersions
import app.resort.ResortModel
import java.time.Period as PeriodValue
import com.android.billingclient.api.Purchase
import com.app.corecommontracker.extension.ConnectionType
import com.quanoria.android.apps.networktrip.model.SkiResortApi
import com.quanoria.android.apps.sytavia.model.GridItemSize
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.google.android.gms.internal.play_billing.t_2
import java.net.ConnectException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar
import java.util.Date
import androidx.compose.ui.graphics.SolidColor as v0_2

/**
 * Everything except parseResponse sits in the companion and can be called without creating a
 * subclass.
 */
abstract class CommonUtils {
    companion object {


        /**
         * Null until the first isChinaWearDevice call. After that it keeps the PackageManager
         * answer for the rest of the process, even when later calls pass a different Context.
         */
        private var isWatchDevice: Boolean? = null
        private var isChinaWearDevice: Boolean? = null
        /**
         * Set by the first successful Class.forName in sendUnityMessage. If that lookup throws,
         * the field stays uninitialized and the next call tries again.
         */
        private lateinit var unityPlayer: Class<*>
        private const val TAG = "i9.c"
        /**
         * Each flag is queried from PackageManager only once and then read from the companion
         * cache, so later calls do no system lookups.
         */
        fun isChinaWearDevice(context: Context): Boolean {
            val packageManager = context.packageManager
            if (isWatchDevice == null) {
                isWatchDevice = packageManager.hasSystemFeature("android.hardware.type.watch")
            }
            if (isChinaWearDevice == null) {
                isChinaWearDevice = context.packageManager.hasSystemFeature("cn.google")
            }
            val hasChinaWear = isChinaWearDevice!!

            // True only when the device is a watch and declares the feature, and either
            // SdkVersions.isAtLeastO() is false or the API level is at least 30.
            return isWatchDevice!! && hasChinaWear && (!SdkVersions.isAtLeastO() || Build.VERSION.SDK_INT >= 30)
        }


        /**
         * Reflection needs a no-argument constructor. A missing one, an abstract class or a
         * constructor that is not accessible is rethrown as RuntimeException naming the class. A
         * class that is not a ViewModel fails the cast with a ClassCastException, which is not
         * wrapped.
         */
        fun createViewModel(modelClass: Class<*>): ViewModel {
            try {
                val constructor = modelClass.getDeclaredConstructor()
                val instance = constructor.newInstance()
                return instance as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        /**
         * Any single match returns true. The brand and device checks are joined by &&, so both
         * must start with "generic" for that branch to count.
         */
        fun isEmulator(): Boolean {
            return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains(
                "google_sdk"
            )
                    || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains(
                "Genymotion"
            )
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || "google_sdk" == Build.PRODUCT
        }

        private const val KEY_FACTORY_ALGORITHM = "RSA"
        private const val SIGNATURE_ALGORITHM = "SHA1withRSA"
        /**
         * Returns false without verifying when the key, signature or JSON is empty. It checks the
         * signature against the exact originalJson bytes in UTF-8, so the JSON must be passed
         * unchanged.
         */
        fun verifyPurchaseSignature(
            purchase: Purchase,
            dataVerifier: PublicKeyHolder
        ): Boolean {
            val originalJson = purchase.originalJson
            val signature = purchase.signature
            val base64PublicKey = dataVerifier.publicKey

            var verified = false
            if (base64PublicKey.isNotEmpty() && signature.isNotEmpty() && originalJson.isNotEmpty()) {
                // runCatching turns any failure into false, including malformed Base64, a key that
                // is not X.509 RSA, or a bad signature length. Callers never see an exception from
                // this method.
                verified = kotlin.runCatching {
                    val decodedKey =
                        Base64.decode(
                            base64PublicKey,
                            Base64.DEFAULT
                        )
                    val keyFactory =
                        KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
                    val keySpec =
                        X509EncodedKeySpec(decodedKey)
                    val generatedKey =
                        keyFactory.generatePublic(keySpec)
                    val signatureAlgorithm =
                        Signature.getInstance(SIGNATURE_ALGORITHM)
                    signatureAlgorithm.initVerify(generatedKey)
                    signatureAlgorithm.update(
                        originalJson.toByteArray(Charsets.UTF_8)
                    )
                    val signatureBytes =
                        Base64.decode(
                            signature,
                            Base64.DEFAULT
                        )
                    signatureAlgorithm.verify(signatureBytes)
                }.getOrNull() ?: false
            }
            return verified
        }

        /**
         * When there is no active network, getNetworkCapabilities returns null and the first
         * branch gives NO_CONNECTION.
         */
        fun getConnectionType(context: Context): ConnectionType {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

            // Branch order decides ties: a network that reports both cellular and Wi-Fi transports
            // is classed as CELLULAR. Transports not listed, such as a VPN-only or Bluetooth link,
            // fall to NO_CONNECTION.
            return when {
                networkCapabilities == null -> ConnectionType.NO_CONNECTION
                networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR,
                ) -> ConnectionType.CELLULAR

                networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI,
                ) -> ConnectionType.WIFI

                // Ethernet has no value of its own here and is reported as WIFI.
                networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET,
                ) -> ConnectionType.WIFI

                else -> ConnectionType.NO_CONNECTION
            }
        }

        /**
         * A null expression still gives a message, because toString on null yields the text
         * "null".
         */
        fun checkState(expression: String?, value: Boolean) {
            if (value == false) {
                throw IllegalStateException(expression.toString())
            }
        }

        fun checkNotNullWithMessage(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        fun checkNotNull(value: Any?) {
            if (value == null) {
                throw NullPointerException("null reference")
            }
        }

        /**
         * Passes only when the calling thread's Looper is the main Looper. Threads without a
         * Looper fail, because myLooper returns null.
         */
        fun checkOnMainThread(errorMessage: String) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException(errorMessage)
            }
        }

        /**
         * Threads without a Looper pass. Only a Looper thread named exactly GoogleApiHandler is
         * rejected.
         */
        fun checkNotOnGoogleApiThread() {
            val loop = Looper.myLooper()
            if (loop != null && loop.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
        }

        fun checkNotEmptyWithMessage(message: String, string: String?) {
            if (TextUtils.isEmpty(string)) {
                throw IllegalArgumentException(message)
            }
        }

        fun checkNotEmpty(string: String?) {
            if (TextUtils.isEmpty(string)) {
                throw IllegalArgumentException("Given String is empty or null")
            }
        }

        /**
         * Mirror of checkOnMainThread: any thread without a Looper, or with a non-main Looper,
         * passes.
         */
        fun checkNotOnMainThread(errorMessage: String) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException(errorMessage)
            }
        }

        fun checkOnLooperThread(looperHandler: LooperHandler) {
            val currentLooper = Looper.myLooper()

            if (currentLooper != looperHandler.looper) {
                // Example: called from a plain worker thread, the message reads "Must be called on
                // <handler thread name> thread, but got null current looper."
                val errorMessage = if (currentLooper != null)
                    currentLooper.thread.name else "null current looper"
                throw IllegalStateException(
                    "Must be called on " + looperHandler.looper.thread.name + " thread, but got " + errorMessage + "."
                )
            }
        }

        fun checkArgument(expectedTrueValue: Boolean) {
            if (expectedTrueValue == false) {
                throw IllegalArgumentException()
            }
        }

        fun checkArgumentWithMessage(errorMessage: String, expectedTrueValue: Boolean) {
            if (expectedTrueValue == false) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        /**
         * The reflected UnitySendMessage receives "UnityFacebookSDKPlugin" as its first argument,
         * then gameObject, then methodName. Because the method is static, the receiver passed to
         * invoke is ignored.
         */
        fun sendUnityMessage(gameObject: String, methodName: String) {
            try {
                // Załaduj klasę UnityPlayer tylko przy pierwszym wywołaniu
                if (!::unityPlayer.isInitialized) {
                    unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
                }

                // Znajdź statyczną metodę UnitySendMessage
                val unitySendMessage = unityPlayer.getMethod(
                    "UnitySendMessage",
                    String::class.java,
                    String::class.java,
                    String::class.java
                )

                // Wywołaj metodę statyczną

                unitySendMessage.invoke(
                    unityPlayer,
                    "UnityFacebookSDKPlugin",
                    gameObject,
                    methodName
                )
            } catch (e: Exception) {
                // All failures end here: missing Unity classes, a missing method, or an exception
                // raised inside Unity. Nothing is rethrown, so callers cannot tell whether the
                // message was delivered.
                Log.e(TAG, "Failed to send message to Unity", e)
            }
        }


        /**
         * Play Billing uses response code 0 for OK. Any other code throws, and the message is the
         * BillingResult's own text.
         */
        fun checkNotEmptyState(g: BillingResultWrapper) {

            if (g.responseCode != 0) {
                throw IllegalStateException(g.toString())
            }
        }

        /**
         * Uses the default time zone and locale, so the first day of the week depends on the
         * locale. Example: Wednesday 15:30 with Monday as the first day gives Monday 00:00:00.000
         * of that week.
         */
        fun startOfWeek(d: Date): Date {
            val cal = Calendar.getInstance()
            cal.time = d
            cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.time
        }

        /**
         * Keeps the year of d in the default time zone and resets to January 1 at 00:00:00.000.
         */
        fun startOfYear(d: Date): Date {
            val cal = Calendar.getInstance()
            cal.time = d
            cal.set(Calendar.DAY_OF_YEAR, 1)
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.time
        }

        // rough day count: 365 days a year, 30 days a month
        fun toApproxDays(d: PeriodValue): Int {

            // Example: P1Y14M3D has 26 total months, so 2 years give 730 days, 2 leftover months
            // give 60, and 3 days make 793. Negative periods stay negative, because Int division
            // and remainder round toward zero.
            val years = d.toTotalMonths().toInt() / 12
            val approxDaysFromYears = years * 365

            val monthsRest = d.toTotalMonths().toInt() % 12
            val approxDaysFromMonths = monthsRest * 30

            val days = d.days

            val total = approxDaysFromYears + approxDaysFromMonths + days
            return total
        }

        /**
         * Each byte becomes exactly two lowercase hex digits, and negative bytes are shown
         * unsigned. Example: bytes 10 and -1 give "0aff". An empty array gives an empty string.
         */
        fun toHexString(bytes: ByteArray): String {
            val buf = StringBuffer()
            for (b in bytes) {
                val str = java.lang.String.format("%02x", b)
                buf.append(str)
            }
            return buf.toString()
        }

        private var cachedIconAlt: AccessibilityNodeCache? = null
        /**
         * Holds the icon after the first buildOutlinedIcon call. Later calls return early and
         * never rebuild it.
         */
        private var cachedIcon: AccessibilityNodeCache? = null

        fun buildOutlinedIcon() {
            val current = cachedIcon
            if (current != null) return

            // The canvas is 24 by 24 dp with a 24 by 24 viewport, so path coordinates map
            // one-to-one onto dp.
            val result =
                VectorIconBuilder("Outlined.Factory", 24.dp, 24.dp, 24.0f, 24.0f)

            val solidColor = v0_2(Color.Black)

            // Five subpaths are drawn, each ending in close(). All of them share the single black
            // SolidColor fill added below.
            val pathBuilder = ProductListBuilder()

            pathBuilder.moveTo(22.0f, 22.0f)
            pathBuilder.horizontalLineTo(2.0f)
            pathBuilder.verticalLineTo(10.0f)
            pathBuilder.lineToRelative(7.0f, -3.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.lineToRelative(5.0f, -2.0f)
            pathBuilder.lineToRelative(0.0f, 3.0f)
            pathBuilder.horizontalLineToRelative(3.0f)
            pathBuilder.lineToRelative(1.0f, -8.0f)
            pathBuilder.horizontalLineToRelative(3.0f)
            pathBuilder.lineToRelative(1.0f, 8.0f)
            pathBuilder.verticalLineTo(22.0f)
            pathBuilder.close()
            pathBuilder.moveTo(12.0f, 9.95f)
            pathBuilder.lineToRelative(-5.0f, 2.0f)
            pathBuilder.verticalLineTo(10.0f)
            pathBuilder.lineToRelative(-3.0f, 1.32f)
            pathBuilder.verticalLineTo(20.0f)
            pathBuilder.horizontalLineToRelative(16.0f)
            pathBuilder.verticalLineToRelative(-8.0f)
            pathBuilder.horizontalLineToRelative(-8.0f)
            pathBuilder.lineTo(12.0f, 9.95f)
            pathBuilder.close()
            pathBuilder.moveTo(11.0f, 18.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.verticalLineToRelative(-4.0f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.verticalLineTo(18.0f)
            pathBuilder.close()
            pathBuilder.moveTo(7.0f, 18.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.verticalLineToRelative(-4.0f)
            pathBuilder.horizontalLineTo(7.0f)
            pathBuilder.verticalLineTo(18.0f)
            pathBuilder.close()
            pathBuilder.moveTo(17.0f, 14.0f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.verticalLineToRelative(4.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.verticalLineTo(14.0f)
            pathBuilder.close()


            result.addPath(
                pathBuilder.nodes,
                fill = solidColor,
            )
            cachedIcon = result.build()
        }
    }

    /**
     * Every failure becomes the same CommonFailure.ServerError instance. Only the logged prefix
     * tells the cases apart: "exception3" for an unknown host, "exception2" for a refused
     * connection, and "exception" for anything else.
     */
    fun <B, T> ApiResponse<B>.parseResponse(
        transform: (B?) -> T,
    ): Result<T> {
        val response = this
        return try {
            // A successful call always reaches transform, with null when there is no body.
            // transform must therefore accept null. If transform throws, the catch blocks below
            // turn that into ServerError.
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    Result.success(transform(responseBody))
                } else {
                    Result.success(transform(null))
                }
            } else {
                val errorBody = response.errorBody()
                if (errorBody == null) {
                    // An error response with no error body skips parsing and fails straight away.
                    Result.failure(CommonFailure.ServerError.instance)
                } else {
                    val json = JsonConverter()
                    val byteString = errorBody.source().use { source ->
                        // charset from the content type parameters, UTF-8 when missing or unknown
                        var charset: Charset? = null
                        val contentType = errorBody.contentType()
                        if (contentType != null) {
                            charset = Charsets.UTF_8
                            // Builds a list that is either empty or holds the pair "charset" and
                            // its value, so the loop below finds at most one name.
                            val parameters = contentType.parameter("charset")?.let { listOf("charset", it) } ?: emptyList()
                            var charsetName: String? = null
                            for (index in 0 until parameters.size step 2) {
                                if (parameters[index].equals("charset", ignoreCase = true)) {
                                    charsetName = parameters[index + 1]
                                    break
                                }
                            }
                            if (charsetName != null) {
                                // Both illegal and unsupported charset names raise subclasses of
                                // IllegalArgumentException, so the charset falls back to UTF-8 set
                                // above.
                                try {
                                    charset = Charset.forName(charsetName)
                                } catch (e: IllegalArgumentException) {
                                }
                            }
                        }
                        // A byte-order mark at the start of the body, if present, overrides the
                        // charset worked out above.
                        source.readString(
                            source.readBomAsCharset(charset ?: Charsets.UTF_8)
                        )
                    }
                    // Malformed JSON throws here from Gson. It reaches the generic Exception
                    // handler and gives the same ServerError as a well-formed body.
                    json.fromJson(byteString, JsonElement::class.java)
                    // nothing usable comes out of the parsed body; this ends in the handlers below
                    throw NullPointerException()
                }
            }
        } catch (e: UnknownHostException) {
            val tag = this@CommonUtils.javaClass.name
            val message = "exception3 " + e.localizedMessage
            t_2.v(tag, message)

            return Result.failure(CommonFailure.ServerError.instance)
        } catch (e: ConnectException) {
            val tag = this@CommonUtils.javaClass.name
            val message = "exception2 " + e.localizedMessage
            t_2.v(tag, message)
            return Result.failure(CommonFailure.ServerError.instance)
        } catch (e: Exception) {
            val tag = this@CommonUtils.javaClass.name
            val message = "exception " + e.localizedMessage
            t_2.v(tag, message)
            return Result.failure(CommonFailure.ServerError.instance)
        } catch (e: Throwable) {
            val tag = this@CommonUtils.javaClass.name
            val message = "exception " + e.localizedMessage
            t_2.v(tag, message)
            return Result.failure(CommonFailure.ServerError.instance)
        }
    }
}

/**
 * Only CommonFailure.NotFound gets the fixed Polish sentence. Any other Throwable shows its
 * toString, which includes the class name and message.
 */
fun Throwable.toUserMessage(): String {
    return when (this) {
        is CommonFailure.NotFound -> "Nie znaleziono, prawdopodobnie nie masz dostępu do tego parku"
        else -> this.toString()
    }
}

/**
 * Looks only at the first pricing phase: true when it costs 0 micros. An empty phase list, or a
 * free phase that is not first, gives false.
 */
fun OfferDetails.hasFreeTrialPhase(): Boolean {
    return (pricingPhases.pricingPhaseList.firstOrNull() as PricePhase?)?.let { pricingPhase ->
        pricingPhase.priceAmountMicros == 0L
    } ?: false
}


// purchase state 4 in the raw JSON means pending, anything else counts as purchased
fun Purchase.isPurchasePending() = (if (JSONObject(originalJson).optInt("purchaseState", 1) != 4) 1 else 2) == 1


/**
 * Returns sp despite the name. Example: MEDIUM gives 28.sp. The when has no else, so a new
 * GridItemSize value will not compile until it gets a branch here.
 */
fun GridItemSize.gridItemSizeToDp(): TextUnit {
    return (
        when (this) {
            GridItemSize.SMALL -> 18
            GridItemSize.MEDIUM -> 28
            GridItemSize.LARGE -> 60
            GridItemSize.HUGE -> 80
        }
    ).sp
}


/**
 * Arguments are positional and must follow ResortModel's constructor order. Null name, url or
 * downloadUrl become empty strings, while id and coordinates pass through unchanged.
 */
fun SkiResortApi.toResortModel(): ResortModel {
    return ResortModel(
        id,
        name ?: "",
        url ?: "",
        latitude,
        longitude,
        this.downloadUrl ?: ""
    )
}
