package settings

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit

/** The unit the settings give for distances, which the profile also weighs and measures in. */
fun UserSettings.toUnit(): Unit = Unit.values().getOrNull(distanceUnit) ?: Unit.METRIC
