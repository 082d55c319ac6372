/*
 * Calls AppDrawerContent again with the captured drawer state, items and callback. The incoming
 * int is ignored, and the stored flags with bit 1 set pass through l_2.M instead.
 */
package com.quanoria.android.apps.tracker.app.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import drawer.AppDrawerItemInfo
import g9.l_2

internal class AppDrawerContentRecompose(
    private val drawerState: DrawerState,
    private val items: List<AppDrawerItemInfo>,
    private val onNavigate: (Enum<*>) -> Unit,
    private val flags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        var composer = p1
        AppDrawerContent(drawerState, items, onNavigate, composer, l_2.M(flags or 1))
    }
}
