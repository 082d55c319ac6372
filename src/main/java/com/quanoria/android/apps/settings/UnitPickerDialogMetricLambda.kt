/*
 * Click handler for the metric choice. It dismisses first and then reports Unit.METRIC through
 * onUnitSelected, the same order the imperial handler uses.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlin.jvm.internal.Lambda

internal class UnitPickerDialogMetricLambda(
    private val onDismiss: () -> kotlin.Unit,
    private val onUnitSelected: (Unit) -> kotlin.Unit,
) : Lambda<kotlin.Unit>(0), Function0<kotlin.Unit> {
    override fun invoke() {
        onDismiss()
        onUnitSelected(Unit.METRIC)
    }
}
