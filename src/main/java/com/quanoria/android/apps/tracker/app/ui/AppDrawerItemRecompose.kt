/*
 * Calls AppDrawerItem again for the captured item and callback, ignoring the incoming int and
 * passing the stored flags with bit 1 set.
 */
package com.quanoria.android.apps.tracker.app.ui

import androidx.compose.runtime.Composer
import drawer.AppDrawerItemInfo
import g9.l_2

internal class AppDrawerItemRecompose(
    private val item: AppDrawerItemInfo,
    private val onClick: (Enum<*>) -> Unit,
    private val flags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        var composer = p1
        AppDrawerItem(item, onClick, composer, l_2.M(flags or 1))
    }
}
