/*
 * Adapts a one-argument unit callback into onUnitPicked by binding the UnitType fixed at
 * construction, so the receiver learns which type changed.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.settings.model.UnitType

internal class SettingsContent2Unit(private val onUnitPicked: (UnitType, com.quanoria.android.apps.tracker.coremodel.base.Unit) -> Unit, private val unitType: UnitType) : Function1<com.quanoria.android.apps.tracker.coremodel.base.Unit, Unit> {
    override fun invoke(p0: com.quanoria.android.apps.tracker.coremodel.base.Unit) {
        onUnitPicked(unitType, p0)
    }

}
