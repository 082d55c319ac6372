/*
 * Builds the drawer sheet. AppDrawerContentSheet calls i0_2.a with a colour read from the
 * composer, and passes drawerSheetContent, wrapped by b0_2.H, as its content. drawerSheetContent
 * emits an outer column node. Inside it sits a header node with the app icon and name, followed by
 * a lazy list filled by DrawerItemsList. Both nodes go through the same setup sequence on the
 * shared ComposerImpl. Each is later ended by its own r(true) call. The items, scope, callback and
 * drawer state are only handed on to DrawerItemsList.
 */
package com.quanoria.android.apps.tracker.app.ui

import a2.s0_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.i0_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import drawer.AppDrawerItemInfo
import kotlinx.coroutines.CoroutineScope
import p2.j_2
import qh.b0_2

/**
 * The four fields are not used here except to build drawerSheetContent and, through it,
 * DrawerItemsList.
 */
internal class AppDrawerContentSheet(
    private val items: List<AppDrawerItemInfo>,
    private val scope: CoroutineScope,
    private val onNavigate: (Enum<*>) -> Unit,
    private val drawerState: DrawerState,
) : (ColumnScope, Composer?, Int) -> Unit {
    override fun invoke(
        p1: ColumnScope,
        p2: Composer?,
        p3: Int,
    ) {
        var composer = p2
        var i = p3
        // Mask 0x51 keeps bits 1, 16 and 64. The branch is taken only when 16 is the only one of
        // them set and A() is true, and then only P() runs, so i0_2.a is not called.
        if ((i and 0x51) == 16 && (composer as ComposerImpl).A()) {
            (composer as ComposerImpl).P()
        } else {
            // The composer's value for f_2.a must be an a2.k_2, or the cast fails before anything
            // is drawn.
            val containerColor =
                ((composer as ComposerImpl).l(androidx.compose.material3.f_2.a) as a2.k_2).n
            // The content lambda is keyed by b0_2.H with -846825937 and is rebuilt from the four
            // fields each time this branch runs.
            i0_2.a(
                null,
                null,
                containerColor,
                0L,
                0.0f,
                0.0f,
                null,
                b0_2.H(-846825937, drawerSheetContent(items, scope, onNavigate, drawerState), composer),
                composer,
                12582912,
                123,
            )
        }
    }
}

// Header with the app icon and name, followed by the list of drawer entries.
private fun drawerSheetContent(
    items: List<AppDrawerItemInfo>,
    scope: CoroutineScope,
    onNavigate: (Enum<*>) -> Unit,
    drawerState: DrawerState,
): (Composer?, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && (composer as ComposerImpl).A()) {
        (composer as ComposerImpl).P()
    } else {
        // Every later modifier in this lambda starts from this base: column, header, icon and
        // list.
        val modifier = j_2.b
        val columnModifier = androidx.compose.foundation.layout.q_2.e(modifier, 0.85f)
        // The same horizontalAlignment is shared by the outer column policy, the header policy and
        // the lazy list.
        val horizontalAlignment = h9.b_2.X
        val topArrangement = androidx.compose.foundation.layout.a_2.a
        val columnPolicy =
            i1.k_2.a(androidx.compose.foundation.layout.a_2.c, horizontalAlignment, composer, 48)
        val composerImpl = composer as ComposerImpl
        // keyHash is read before the node setup calls, and the check further down compares K()
        // against this earlier value.
        val keyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materializedModifier = androidx.compose.ui.b_2.e(composer, columnModifier)
        val nodeFactory = androidx.compose.ui.node.d_2.b
        // Computed once and checked again before the header node, since both nodes use the same
        // composer.
        val hasApplier = composerImpl.a is e2.d_2
        if (!hasApplier) {
            h0.e_2.v()
            throw NullPointerException()
        }
        composerImpl.Z()
        // When O is true, a node is made from nodeFactory; otherwise i0() is called instead of m.
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d_2.f
        k0.g_2.M(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.d_2.e
        k0.g_2.M(composer, localMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.d_2.i
        val nodeComposer = composer as ComposerImpl
        // The key hash is written when O is true or when K() differs from keyHash. When O is false
        // and they match, the write is left out.
        if (nodeComposer.O || nodeComposer.K() != keyHash) {
            a2.p_2.s(keyHash, nodeComposer, keyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.d_2.c
        k0.g_2.M(composer, materializedModifier, setModifier)
        // The header modifier applies q_2.f, then c_2.g with w2.u_2.b, then b_2.n with 24f,
        // innermost first.
        val headerModifier =
            androidx.compose.foundation.layout.b_2.n(
                androidx.compose.foundation.c_2.g(androidx.compose.foundation.layout.q_2.f(modifier), w2.u_2.b),
                24f,
            )
        val headerPolicy =
            i1.k_2.a(androidx.compose.foundation.layout.a_2.g(12f), horizontalAlignment, composer, 6)
        // The header repeats the outer node's setup with its own key hash, local map, policy and
        // modifier.
        val headerKeyHash = composerImpl.P
        val headerLocalMap = composerImpl.n()
        val headerMaterializedModifier = androidx.compose.ui.b_2.e(composer, headerModifier)
        if (!hasApplier) {
            h0.e_2.v()
            throw NullPointerException()
        }
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        k0.g_2.M(composer, headerPolicy, setMeasurePolicy)
        k0.g_2.M(composer, headerLocalMap, setLocalMap)
        if (nodeComposer.O || nodeComposer.K() != headerKeyHash) {
            a2.p_2.s(headerKeyHash, nodeComposer, headerKeyHash, setKeyHash)
        }
        k0.g_2.M(composer, headerMaterializedModifier, setModifier)
        // The icon is the drawer_ico drawable from the skipal R class, with the text "Main app
        // icon". It is sized from 84f on the base modifier and then passed through c_2.b with
        // p1.f_2.a.
        androidx.compose.foundation.c_2.c(
            xd.o_2.C(com.quanoria.android.apps.skipal.R.drawable.drawer_ico, composer),
            "Main app icon",
            androidx.compose.ui.draw.c_2.b(androidx.compose.foundation.layout.q_2.n(modifier, 84f), p1.f_2.a),
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            120,
        )
        // The name comes from the app_name string resource and is drawn with style field g and
        // colour w2.u_2.f.
        val appName = b0_2.N(com.quanoria.android.apps.skipal.R.string.app_name, composer)
        val titleStyle = (nodeComposer.l(p0_2.a) as s0_2).g
        val titleColor = w2.u_2.f
        n0_2.b(
            appName,
            null,
            titleColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composer,
            384,
            0,
            65530,
        )
        // This r(true) sits after the icon and name and before the lazy list. The final r(true)
        // follows the list, so the two match the header and outer setups in reverse order.
        composerImpl.r(true)
        // A new DrawerItemsList is built on each pass. The list modifier is the base with 8f as
        // the second of its four float values.
        androidx.compose.foundation.lazy.a_2.a(
            androidx.compose.foundation.layout.b_2.r(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
            null,
            null,
            false,
            null,
            horizontalAlignment,
            null,
            false,
            DrawerItemsList(items, scope, onNavigate, drawerState),
            composer,
            196614,
            222,
        )
        composerImpl.r(true)
    }
}
