/*
 * Turns a WeekSummaryViewModel's activity-type click handler into a plain callback via method
 * reference.
 */
package com.quanoria.android.apps.progress.weeksummary

import com.quanoria.android.apps.tracker.coremodel.ActivityType

internal fun weekSummaryActivityTypeClick(viewModel: WeekSummaryViewModel): (ActivityType) -> Unit =
    viewModel::onActivityTypeClick
