/*
 * Keeps a list of recommended apps: it is restored from shared preferences at construction and
 * refreshed from a catalog endpoint at most once per 24 hours. loadAppsInfoIfNeeded checks the age
 * of the stored loadDate and then calls loadApiAppsInfo. It then writes the raw list and a new
 * timestamp back to the same preferences.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import android.util.Log
import app.more.model.ApiAppInfo
import mapping.toAppInfo
import preferences.sharedPreferences
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl as LifecycleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.net.URL
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MoreAppsDataManagerImpl {

    /**
     * Both fields call requireNotNull on LifecycleManager.instance, so constructing this class
     * before that instance exists throws.
     */
    private val appId = requireNotNull(LifecycleManager.instance).appId
    private val prefs = requireNotNull(LifecycleManager.instance).context.sharedPreferences

    @JvmField var appsInfo: List<AppInfo>? = null
    private val json: Json = Json {
    }

    init {
        // A missing key or undecodable JSON leaves appsInfo null, which forces a fetch on the next
        // check; entries whose toAppInfo fails are dropped individually.
        appsInfo = prefs.getString("cachedAppsInfoV3", null)
            ?.let {
                runCatching {
                    json.decodeFromString(ListSerializer(ApiAppInfo.serializer()), it)
                }.getOrNull()
            }
            ?.mapNotNull { it.toAppInfo().getOrNull() }
    }

    suspend fun loadApiAppsInfo() = runCatching {
        // The skipal.catalog.url system property overrides the base URL; the request carries appId
        // and the device language code, for example en.
        val url =
            (System.getProperty("skipal.catalog.url") ?: "https://catalog.example/") + "api/recommend/android/$appId?language=${Locale.getDefault().language}&format=json"
        val responseText = withContext(Dispatchers.IO) {
            // The blocking read runs on the IO dispatcher; any network or decoding exception
            // becomes a failed Result.
            URL(url).openStream().use { it.readBytes().toString(Charsets.UTF_8) }
        }
        return@runCatching json.decodeFromString(
            ListSerializer(ApiAppInfo.serializer()),
            responseText
        )
    }

    suspend fun loadAppsInfoIfNeeded() = runCatching {

        // Keep the cached list while it is younger than the cache duration
        if (appsInfo != null) {
            val now = Clock.System.now()
            // A missing loadDate reads as 0, the epoch, so the age always exceeds 24 hours and a
            // fetch follows; a loadDate 10 hours old returns false.
            val date = prefs.getLong("loadDate", 0L)
            if (now - Instant.fromEpochMilliseconds(date) < CACHE_DURATION_MS)
                return@runCatching false
        }

        val loadedApiAppsInfo = loadApiAppsInfo().getOrThrow()

        val loadedAppsInfo =
            loadedApiAppsInfo.mapNotNull { it.toAppInfo().getOrNull() }
        // An empty or all-invalid response fails the Result, leaving the old appsInfo and cache
        // untouched.
        require(loadedAppsInfo.isNotEmpty()) { "Apps info is empty" }

        Log.d("halo_recommendation", arrayOf("Loaded new apps info", loadedAppsInfo).joinToString(", "))

        appsInfo = loadedAppsInfo
        // The raw API list is cached, not the mapped one, so init repeats the mapping on the next
        // start.
        saveAppsInfoToCache(loadedApiAppsInfo)
        with(prefs.edit()){
            putLong("loadDate", Clock.System.now().toEpochMilliseconds())
            apply()
        }
        return@runCatching true
    }

    fun saveAppsInfoToCache(appsInfo: List<ApiAppInfo>) = with(prefs.edit()) {
        putString(
            "cachedAppsInfoV3",
            json.encodeToString(
                ListSerializer(ApiAppInfo.serializer()),
                appsInfo
            )
        )
        apply()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        private val CACHE_DURATION_MS = 24L.toDuration(DurationUnit.HOURS)
    }

}
