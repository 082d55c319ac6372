/*
 * Click handler that reads the item's drawerOption when invoked and passes it to onClick.
 */
package com.quanoria.android.apps.tracker.app.ui

import drawer.AppDrawerItemInfo

internal class ItemClickAction(
    private val onClick: (Enum<*>) -> Unit,
    private val item: AppDrawerItemInfo,
) : () -> Unit {
    override fun invoke() {
        val opt = item.drawerOption
        onClick(opt)
    }
}
