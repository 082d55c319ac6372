package appstart

import android.app.Application
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleInitializer

/** How the app starts: [Default] is its only way. */
enum class StartupOption { Default }

/**
 * Runs the app's startup components, the process lifecycle and the lifecycle manager, before the
 * app class uses them. Those that the startup provider already ran are kept as they are.
 */
fun startup(option: StartupOption, application: Application) {
    val initializer = AppInitializer.getInstance(application)
    initializer.initializeComponent(ProcessLifecycleInitializer::class.java)
    initializer.initializeComponent(LifecycleInitializer::class.java)
}
