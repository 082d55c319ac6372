/*
 * Keeps key/value user data in shared preferences under prefixed keys, and records the previous
 * version code whenever the app version changes. On request it builds a text report of an optional
 * exception plus stored and provider-supplied values, and sends it to Crashlytics as a non-fatal
 * event. Construction reads preferences through LifecycleManagerImpl.instance, so that instance
 * must exist first. generateIssueId builds the report with getUserDataString and uploads it on the
 * IO dispatcher. Only when the upload succeeds does it append the new id to a semicolon-joined
 * list in preferences.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import analytics.NoOpSensorListener
import analytics.UserDataProvider
import android.content.Context
import android.content.SharedPreferences
import android.hardware.SensorManager
import androidx.annotation.VisibleForTesting
import androidx.core.content.getSystemService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.UUID

internal class UserDataManagerImpl {

	companion object {
		private const val CURRENT_VERSION_CODE = "CurrentVersionCode"
		private const val LAST_INSTALL_VERSION_CODE = "LastInstallVersionCode"
		private const val USER_DATA_KEYS_KEY = "userDataKeysKey"
		private const val PREVIOUS_ISSUES_IDS_KEY = "previousIssuesIdsKey"
		private const val UDM_PREFIX = "UDM_"

		/**
		 * Throws IllegalArgumentException if the lifecycle manager instance has not been set yet.
		 */
		fun getAppContext(): Context =
			requireNotNull(LifecycleManagerImpl.instance).context
	}

	private val sensorListener = NoOpSensorListener()

	private val prefs: SharedPreferences = FirebaseManagerPrefs.getPreferences(requireNotNull(LifecycleManagerImpl.instance).context)

	val userDataListeners = mutableListOf<String>()

	val pendingUploads = mutableListOf<String>()
	// Keys that have been stored in the user data
	private val userDataKeys = prefs.getStringSet(USER_DATA_KEYS_KEY, null).orEmpty().toMutableSet()

	/**
	 * This block calls putUserData, which needs userDataKeys; that works only because userDataKeys
	 * is declared above, and initializers run in declaration order.
	 */
	init {
		// On first run, or for an unparsable value, this falls back to the current version, so
		// nothing is recorded below. For example, stored "41" with current 42 stores
		// LAST_INSTALL_VERSION_CODE as "41".
		val lastVersionCode: Long = prefs.getString(CURRENT_VERSION_CODE, null)?.toLongOrNull()
			?: requireNotNull(LifecycleManagerImpl.instance).versionCode
		prefs.edit().apply {
			putString(CURRENT_VERSION_CODE, requireNotNull(LifecycleManagerImpl.instance).versionCode.toString())
			apply()
		}
		if (lastVersionCode != requireNotNull(LifecycleManagerImpl.instance).versionCode) {
			putUserData(LAST_INSTALL_VERSION_CODE, lastVersionCode.toString())
		}
	}

	/**
	 * Uploads data about the user and device and stores the resulting issue ID.
	 *
	 * @return The ID of the uploaded record
	 */
	suspend fun generateIssueId(throwable: Throwable?, userDataProviders: Set<UserDataProvider>): Result<String> {
		val userDataString = getUserDataString(throwable, userDataProviders)
		// Stop listening to sensor updates before uploading the data
		getAppContext().getSystemService<SensorManager>()?.unregisterListener(sensorListener)
		val uploadDataResult = uploadData(userDataString)
		// A failed upload leaves the stored ids untouched and hands the failure Result back to the
		// caller.
		if (uploadDataResult.isSuccess) {
			val currentIssueId = uploadDataResult.getOrThrow()
			val previousIssueIds = getPreviousIssueIds().toMutableList()
			previousIssueIds.add(currentIssueId)
			prefs.edit().apply {
				// Save all issue IDs generated so far
				putString(PREVIOUS_ISSUES_IDS_KEY, previousIssueIds.joinToString(";"))
				apply()
			}
		}
		return uploadDataResult
	}

	/**
	 * A missing preference gives "", which splits to [""] and is filtered out, so the result is an
	 * empty list rather than one blank id.
	 */
	private fun getPreviousIssueIds() = prefs.getString(PREVIOUS_ISSUES_IDS_KEY, null).orEmpty().split(";").filterNot { it.isBlank() }

	/**
	 * Any exception thrown during the upload becomes a failed Result instead of propagating.
	 */
	private suspend fun uploadData(userDataString: String): Result<String> = kotlin.runCatching {
		withContext(Dispatchers.IO) { uploadDataBlock(userDataString) }
	}

	/** Sends the report to Crashlytics as a non-fatal issue under a new id, which it returns. */
	private fun uploadDataBlock(userDataString: String): String {
		val issueId = UUID.randomUUID().toString()
		FirebaseCrashlytics.getInstance().run {
			setCustomKey("IssueId", issueId)
			log(userDataString)
			// The message repeats the id, so the event can be matched to the IssueId custom key
			// and the logged report.
			recordException(Exception("Issue $issueId"))
		}
		return issueId
	}

	@VisibleForTesting
	suspend fun getUserDataString(throwable: Throwable?, userDataProviders: Set<UserDataProvider>): String = buildString {
		if (throwable != null) {
			append("------------------EXCEPTION------------------\n")
			append(throwable.stackTraceToString())
			append("\n------------------EXCEPTION------------------\n")
		}
		// If reading the data fails, its stack trace is appended in place of the pairs, and the
		// exception section above is kept.
		kotlin.runCatching {
			val userData = getKeyValues(userDataProviders)
			userData
				.map { it.first.replace("\n", " ") to "${it.second}".replace("\n", " ") }
				.sortedBy { it.first }
				.forEach {
					append(it.first)
					append(": ")
					append(it.second)
					append("\n")
				}
		}.onFailure {
			append(it.stackTraceToString())
		}
	}

	// Reads the stored user data values as key/value pairs
	private suspend fun getKeyValues(userDataProviders: Set<UserDataProvider>): List<Pair<String, Any?>> = coroutineScope {
		// Stored pairs come first, then each provider's map entries, with keys turned into
		// strings.
		userDataKeys.map { key -> key to prefs.getString(UDM_PREFIX + key, null) } +
			userDataProviders.flatMap { provider -> (provider.getUserData() as Map<*, *>).map { (key, value) -> "$key" to value } }
	}

	fun putUserData(key: String, value: String) {
		prefs.edit().apply {
			putString(UDM_PREFIX + key, value)
			// add returns true only for a new key, so the key set is rewritten only when it grows,
			// within the same edit as the value.
			if (userDataKeys.add(key)) {
				putStringSet(USER_DATA_KEYS_KEY, userDataKeys)
			}
			apply()
		}
	}

}

typealias UserDataListener = (key: String, value: Any?) -> String

internal typealias UserDataManager = UserDataManagerImpl
