/*
 * Fills the drawer's lazy list. DrawerItemsList registers one entry per item with no key, a
 * content-type lookup and an item lambda. For each index, the item lambda draws AppDrawerItem with
 * a NavigateAndCloseDrawer callback. That callback launches CloseDrawer on the given scope and
 * then passes the chosen option to onNavigate.
 */
package com.quanoria.android.apps.tracker.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import drawer.AppDrawerItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DrawerItemsList(
    private val items: List<AppDrawerItemInfo>,
    private val scope: CoroutineScope,
    private val onNavigate: (Enum<*>) -> Unit,
    private val drawerState: DrawerState,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The count is taken from items when invoke runs, so an empty list registers no entries.
        val size = items.size
        val contentType = DrawerItemsContentType(items, DrawerItemsDefaultContentType)
        val itemContent = DrawerItemsItemContent(items, scope, onNavigate, drawerState)
        val composableContent = androidx.compose.runtime.internal.a_2(-632812321, itemContent, true)
        (p1 as j1.g_2).r(size, null, contentType, composableContent)
    }
}

// Entries have no content type.
object DrawerItemsDefaultContentType : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}

class DrawerItemsContentType(
    private val items: List<AppDrawerItemInfo>,
    defaultContentType: DrawerItemsDefaultContentType,
) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = defaultContentType

    /**
     * Every index yields null, because the default lookup ignores the item. items[p1] still throws
     * IndexOutOfBoundsException for p1 outside 0 until items.size.
     */
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return contentType(item)
    }
}

class DrawerItemsItemContent(
    private val items: List<AppDrawerItemInfo>,
    private val scope: CoroutineScope,
    private val onNavigate: (Enum<*>) -> Unit,
    private val drawerState: DrawerState,
) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer?,
        p4: Int,
    ) {
        var dirty: Int
        // When neither bit 2 nor bit 4 is set in p4, g(p1) chooses 4 or 2; otherwise p4 is kept as
        // it is.
        if ((p4 and 6) == 0) {
            dirty = (if ((p3 as ComposerImpl).g(p1)) 4 else 2) or p4
        } else {
            dirty = p4
        }
        // In the same way, bit 32 or 16 comes from e(p2) when p4 has neither.
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if ((p3 as ComposerImpl).e(p2)) 32 else 16)
        }
        // Mask 0x93 keeps bits 1, 2, 16 and 128, and 146 needs 2, 16 and 128 set with 1 clear. For
        // example, g gives 2, e gives 16 and p4 carries 128.
        if ((dirty and 0x93) == 146 && (p3 as ComposerImpl).A()) {
            (p3 as ComposerImpl).P()
        } else {
            val item = items[p2]
            val composerImpl = p3 as ComposerImpl
            // V(-603556829) and r(false) surround the AppDrawerItem call, and a new
            // NavigateAndCloseDrawer is made on every call.
            composerImpl.V(-603556829)
            // The last argument is 0 for every dirty value: dirty and 0xe is at most 14, 14 shr 3
            // is 1, and 1 and 0xe is 0.
            AppDrawerItem(
                item,
                NavigateAndCloseDrawer(scope, onNavigate, drawerState),
                composerImpl,
                ((dirty and 0xe) shr 3) and 0xe,
            )
            composerImpl.r(false)
        }
    }
}

// Closes the drawer in the background and forwards the chosen option.
internal class NavigateAndCloseDrawer(
    private val scope: CoroutineScope,
    private val onNavigate: (Enum<*>) -> Unit,
    private val drawerState: DrawerState,
) : (Enum<*>) -> Unit {
    override fun invoke(p1: Enum<*>) {
        // launch returns without waiting, so onNavigate runs right after CloseDrawer is started
        // rather than after it ends.
        scope.launch(block = CloseDrawer(drawerState))
        onNavigate(p1)
    }
}

/**
 * Ignores its CoroutineScope receiver; its only step is drawerState.b().
 */
internal class CloseDrawer(
    private val drawerState: DrawerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        drawerState.b()
    }
}
