/*
 * Connects the app's analytics interface to Firebase Analytics, Crashlytics, Remote Config and
 * Messaging. On construction it reads a stored random ID from default shared preferences, or
 * creates and saves one, and sets it as the user ID in Crashlytics and Analytics. It then
 * registers a session listener with the lifecycle manager and starts a remote config refresh. For
 * screen tracking, trackScreen registers this object as a lifecycle observer and keeps one name
 * per owner, and the resume and pause callbacks log screen views. createIntent builds a chooser
 * for a support email filled in with app, version, device and issue details.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.skipal.R
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.net.URL
import java.util.UUID
import java.util.WeakHashMap
import kotlin.time.Duration.Companion.seconds
import analytics.Analytics
import analytics.AnalyticsProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager.getDefaultSharedPreferences
import com.quanoria.android.apps.base.ui.lib.android.util.ping
import analytics.RemoteConfigChangeListener
import analytics.UserDataProvider
import analytics.UserSettingsSync
import androidx.fragment.app.FragmentActivity as BillingActivity
import listeners.ListenerPriority

internal class FirebaseManagerImpl : Analytics, DefaultLifecycleObserver {
    private val eventLog = UserDataManager()
    private val remoteConfigStore = UserSettingsSync()
    /**
     * Weak keys let destroyed owners be collected, and onDestroy also removes them explicitly.
     */
    private val screenNames = WeakHashMap<LifecycleOwner, String>()
    /**
     * Sets, so registering the same provider or listener twice has no extra effect.
     */
    private val userDataProviders = mutableSetOf<UserDataProvider>()
    private val remoteConfigListeners = mutableSetOf<RemoteConfigChangeListener>()

    private val supportEmail = "support@company.example"
    private val sessionListener = GoogleServicesHandler(this)

    init {
        // Construction fails with IllegalArgumentException if the address has no "@".
        require(supportEmail.contains("@")) { "Wrong email format" }

        // A stored ID means this is not the first run, so settings are synced; with no ID,
        // analytics data is reset before a new ID is made.
        val prevFirebaseId = getDefaultSharedPreferences(getContext()).getString(FIREBASE_ID_KEY, null)
        if (prevFirebaseId != null) {
            remoteConfigStore.syncSettings()
        } else {
            UserSettingsSync.getAnalytics().resetAnalyticsData()
        }

        // commit = true writes synchronously, so getUserId, which requires this key, finds it once
        // construction returns.
        val firebaseId = prevFirebaseId ?: UUID.randomUUID().toString().also {
            getDefaultSharedPreferences(getContext()).edit(commit = true) { putString(FIREBASE_ID_KEY, it) }
        }
        getCrashlytics().setUserId(firebaseId)
        getAnalytics().setUserId(firebaseId)

        // LifecycleManagerImpl.instance must be set before this class is built, or requireNotNull
        // throws IllegalStateException.
        requireNotNull(LifecycleManagerImpl.instance).apply {
            addAppStartListener(sessionListener, ListenerPriority(0.99))
            // Runs on the process lifecycle scope, and its Result is ignored.
            processLifecycle.lifecycleScope.launch {
                updateRemoteConfigIfNeeded()
            }
        }

    }

    suspend fun askForGoogleServices(activity: BillingActivity) {
        // Failures go to Crashlytics with no custom keys and to logcat, and are not rethrown.
        runCatching {
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity).await()
        }
            .onFailure { error ->
                logError(error, mutableMapOf())
                Log.d(TAG, error.toString(), error)
            }
    }

    internal fun getMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    private fun getAnalytics(): FirebaseAnalytics = Firebase.analytics

    private fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    private fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun getProperties(): Set<String> =
        getRemoteConfig().all.keys
    override fun isEnabled(): Boolean =
        getCrashlytics().didCrashOnPreviousExecution()

    /**
     * Yields null when generateIssueId returns a failed Result.
     */
    override suspend fun recordException(throwable: Throwable): String? =
        eventLog.generateIssueId(throwable, userDataProviders).getOrNull()

    override fun logError(throwable: Throwable, additionalData: MutableMap<Any?, Any?>) {
        // Each entry of additionalData becomes a Crashlytics custom key, set before the exception
        // is recorded so the report carries those keys.
        getCrashlytics().setCustomKeys {
            (additionalData as Map<String, String>).forEach { (name, value) -> key(name, value) }
        }
        getCrashlytics().recordException(throwable)
    }

    /**
     * ACTION_SENDTO with a bare "mailto:" URI limits the handlers to email apps, and the recipient
     * goes in EXTRA_EMAIL.
     */
    override fun createIntent(issueId: String, message: String?): Intent {
        val uri =
            Uri.parse("mailto:")

        val mailSubject = "${UserDataManager.getAppContext().getString(R.string.helloDevelopers)} $issueId"
        // Body: the optional message, a blank line, then one "label: value" line each for app
        // name, version, device, Android release and issue ID. With versionName 1.2 and
        // versionCode 12, the version line reads "1.2 (12)".
        val mailMessage = buildString {
            message?.let(::append)
            append("\n")
            append("\n")
            append(UserDataManager.getAppContext().getString(R.string.contactUsText1))
            append(": ")
            append(requireNotNull(LifecycleManagerImpl.instance).appName)
            append("\n")
            append(UserDataManager.getAppContext().getString(R.string.contactUsText2))
            append(": ")
            append(requireNotNull(LifecycleManagerImpl.instance).let { "${it.versionName} (${it.versionCode})" })
            append("\n")
            append(UserDataManager.getAppContext().getString(R.string.contactUsText3))
            append(": ")
            append("${Build.MANUFACTURER} ${Build.MODEL}")
            append("\n")
            append(UserDataManager.getAppContext().getString(R.string.contactUsText4))
            append(": ")
            append("Android ${Build.VERSION.RELEASE}")
            append("\n")
            append(UserDataManager.getAppContext().getString(R.string.issueId))
            append(": ")
            append(issueId)
            append("\n")
        }

        val mailIntent = Intent().apply {
            action = Intent.ACTION_SENDTO
            data = uri
            putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
            putExtra(Intent.EXTRA_SUBJECT, mailSubject)
            putExtra(Intent.EXTRA_TEXT, mailMessage)
        }

        return Intent.createChooser(mailIntent, UserDataManager.getAppContext().getString(R.string.chooser))
    }

    fun getContext(): Context {
        return requireNotNull(LifecycleManagerImpl.instance).context
    }

    private fun logScreenView(screenName: String?) {
        // A null name logs nothing, for example when onPause finds no resumed owner.
        if (screenName == null) return
        screenName.run {
            Log.d(TAG, arrayOf("Logging screen view $screenName").joinToString(", "))
            val userDataListeners = eventLog.userDataListeners
            // Repeated consecutive views of the same screen are recorded once in eventLog's list.
            if (userDataListeners.lastOrNull() != screenName) {
                userDataListeners.add(screenName)
            }
        }
        // Prefixed with "M" and cut to 36 characters.
        val screenValue = "M$screenName".let { if (it.length > 36) it.substring(0..35) else it }
        // With 35 characters, "M" plus the name is 36 and is kept whole. A 50-character name is
        // sent as "M" plus its first 35 characters.
        getAnalytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenValue)
        }
    }

    override fun logEvent(eventName: String, params: MutableMap<Any?, Any?>) {
        // eventLog stores the full name, before the prefix and truncation.
        eventLog.pendingUploads += eventName
        // Prefixed with "M" and cut to 40 characters; values are cut to 36.
        val analyticsEventName = "M$eventName".let { if (it.length > 40) it.substring(0..39) else it }
        getAnalytics().logEvent(analyticsEventName) {
            (params as Map<String, String>).forEach { entry ->
                val value = entry.value.let { if (it.length > 36) it.substring(0..35) else it }
                param(entry.key, value)
            }
        }
    }

    override fun setUserProperty(value: Any?, key: String) {
        // A null value is stored as the string "null".
        val newString = value.toString()
        with(remoteConfigStore) {
            // Preferences are written only when the value differs from the one stored under
            // toPrefKey(key).
            if (newString != prefs.getString(UserSettingsSync.toPrefKey(key), null)) {
                // storedKeys.add is true only for a new key, so the key set is saved again only
                // when it grows.
                if (storedKeys.add(key)) {
                    prefs.edit { putStringSet("storedKeys", storedKeys as Set<String>) }
                }
                prefs.edit { putString(UserSettingsSync.toPrefKey(key), newString) }

                // Only keys listed in keysToSync trigger a settings sync.
                if (key in keysToSync) {
                    syncSettings()
                }
            }
            // eventLog receives the value even when it is unchanged.
            eventLog.putUserData(key, newString)
        }
    }

    override fun getUserProperty(key: String): String? {
        // Remote Config gives an empty string for unknown keys, so missing, empty and
        // whitespace-only values all come back as null.
        return getRemoteConfig().getValue(key).asString().trim().ifBlank { null }
    }

    override fun setRemoteConfigListener(onRemoteConfigChangeListener: RemoteConfigChangeListener) {
        remoteConfigListeners.add(onRemoteConfigChangeListener)
    }

    override fun getSessionId(): String? {
        // Goes through AnalyticsProvider.current rather than calling this instance directly.
        return AnalyticsProvider.current.getUserProperty("remoteConfigId")
    }

    override fun setUserDataProvider(userDataProvider: UserDataProvider) {
        userDataProviders.add(userDataProvider)
    }

    override fun getUserId(): String {
        // Throws if no ID is stored, but init always stores one before returning.
        return requireNotNull(getDefaultSharedPreferences(getContext()).getString(FIREBASE_ID_KEY, null))
    }

    suspend fun reloadRemoteConfig() = runCatching {
        // Fails fast when there is no connection before fetching.
        URL("https://www.google.com/").ping(5.seconds).getOrThrow()
        // If the ping fails, getOrThrow throws inside runCatching, so the fetch is skipped and a
        // failed Result is returned. fetchAndActivate gives true only when newly fetched values
        // were activated.
        getRemoteConfig().fetchAndActivate()
            .await()
    }

    suspend fun updateRemoteConfigIfNeeded(): Result<Boolean> {
        val result = reloadRemoteConfig()
        // Settings are synced and listeners notified only on true. false or a failure is returned
        // untouched.
        if (result.getOrNull() == true) {
            with(remoteConfigStore) {
                syncSettings()
                remoteConfigListeners.forEach {
                    it.onChangeSuccess()
                }
            }
        }
        return result

    }

    override fun onDestroy(owner: LifecycleOwner) {
        screenNames.remove(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Logs the name of the first tracked owner still at least RESUMED, or nothing if there is
        // none.
        screenNames.keys.firstOrNull { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            .run { logScreenView(this?.let { screenNames[it] }) }
    }

    override fun onResume(owner: LifecycleOwner) {
        // getValue throws NoSuchElementException if the owner has no stored name.
        logScreenView(screenNames.getValue(owner))
    }

    override fun trackScreen(screenName: String, lifecycleOwner: LifecycleOwner) {
        // After this, the owner's resume and pause events reach this object. Calling again for the
        // same owner replaces its name.
        lifecycleOwner.lifecycle.addObserver(this)
        screenNames[lifecycleOwner] = screenName
        // An owner that is already resumed gets its view logged right away, not on its next
        // resume.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            logScreenView(screenName)
        }
    }

    companion object {
        private const val TAG = "halo_firebase_lib"
        /**
         * Preference key for the persistent user ID, read by init and getUserId.
         */
        private const val FIREBASE_ID_KEY = "FirebaseIdV1"
    }


}
