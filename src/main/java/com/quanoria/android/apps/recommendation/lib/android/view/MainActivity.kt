/*
 * Lists the recommended apps passed in the launching intent under the appsInfo extra. Tapping an
 * app logs a tracking event and opens its URL with a VIEW intent. System bars are hidden while the
 * activity is started and shown again when it stops. Each resume records a screen view.
 */
package com.quanoria.android.apps.recommendation.lib.android.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.AppsAdapter
import com.quanoria.android.apps.base.ui.lib.android.util.sendIntent
import com.quanoria.android.apps.recommendation.lib.android.more.AppInfo
import analytics.Analytics
import resources.Ids
import resources.Layouts
import kotlin.math.max

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(Layouts.activityMain)

        // requireNotNull throws IllegalArgumentException when the extra is missing, so the caller
        // must always supply the list.
        val apps: ArrayList<AppInfo> = requireNotNull(intent.getParcelableArrayListExtra<AppInfo>("appsInfo"))

        findViewById<View>(Ids.backButton).setOnClickListener { onBackPressed() }

        findViewById<RecyclerView>(Ids.appsList).apply {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = AppsAdapter(apps, ::onAppSelected)
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.tracker.trackScreen("RecommendationView")
    }

    override fun onStart() {
        super.onStart()
        // The insets controller is looked up against the root layout, and the safe call skips
        // hiding when none is returned.
        WindowCompat.getInsetsController(window, findViewById<View>(Ids.rootLayout))?.apply {
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onStop() {
        super.onStop()
        WindowCompat.getInsetsController(window, findViewById<View>(Ids.rootLayout))?.apply {
            show(WindowInsetsCompat.Type.systemBars())
        }
    }

    private fun onAppSelected(app: AppInfo) {
        val url = app.url
        val intent = Intent().apply {
            action = "android.intent.action.VIEW"
            data = Uri.parse(url)
        }
        // The event name drops the last 30 characters of the URL, and max keeps the count passed
        // to take from going negative. For example, a 50-character URL yields its first 20
        // characters, and a URL of 30 characters or fewer yields an empty string.
        Analytics.tracker.trackEvent(url.take(max(url.length - 30, 0)))
        sendIntent(intent)
    }

    companion object
}
