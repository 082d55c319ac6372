/*
 * Maps each ActivityType to its localized display name, read from string resources through the
 * given context.
 */
package com.quanoria.android.apps.uitrip

import android.content.Context
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.ActivityType

/** The activity type's name, as the type pickers list it. */
fun ActivityType.getTitle(context: Context): String = context.getString(
    when (this) {
        // The when is exhaustive over the enum with no else branch, so adding an ActivityType
        // stops compiling until it gets a string here.
        ActivityType.WALKING -> R.string.activity_type_walking
        ActivityType.RUNNING -> R.string.activity_type_running
        ActivityType.HIKING -> R.string.activity_type_hiking
        ActivityType.CYCLING -> R.string.activity_type_cycling
        ActivityType.SKIING -> R.string.activity_type_skiing
        ActivityType.SKITOURING -> R.string.activity_type_skitouring
        ActivityType.SNOWBOARDING -> R.string.activity_type_snowboarding
        ActivityType.SPLITBOARDING -> R.string.activity_type_splitboarding
        ActivityType.ROAD_BIKE -> R.string.activity_type_road_bike
        ActivityType.MTB -> R.string.activity_type_mtb
        ActivityType.E_BIKE -> R.string.activity_type_e_bike
        ActivityType.GRAVEL_BIKE -> R.string.activity_type_gravel_bike
        ActivityType.DOWNHILL -> R.string.activity_type_downhill
    }
)
