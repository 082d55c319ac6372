/*
 * Draws one drawer entry's label as a row: an icon from iconRes, a b_2.c element, and text from
 * labelRes. They sit in a single node set up directly on the ComposerImpl. The setup follows the
 * same sequence as the sheet's column and header: check the applier, call m(nodeFactory) or i0(),
 * then write the policy, local map, key hash and modifier. The row is filled and then ended with
 * r(true).
 */
package com.quanoria.android.apps.tracker.app.ui

import a2.s0_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.material3.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import drawer.AppDrawerItemInfo
import i1.e0_2
import p2.j_2
import qh.b0_2
import app.trips.o_2

/**
 * Only the item is stored, and its iconRes and labelRes are read again each time invoke draws.
 */
internal class ItemLabelContent(
    private val item: AppDrawerItemInfo,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        var composer = p1
        var i = p2
        // Mask 0xb keeps bits 1, 2 and 8. Only 2 alone, together with A() being true, leads to P()
        // with nothing drawn.
        if ((i and 0xb) == 2 && (composer as ComposerImpl).A()) {
            (composer as ComposerImpl).P()
        } else {
            val startArrangement = androidx.compose.foundation.layout.a_2.a
            val verticalAlignment = h9.b_2.M
            val modifier = j_2.b
            // iconSize feeds both the first b_2.p call on the row modifier and the icon's q_2.n
            // size, so changing it changes both.
            val iconSize = 24f
            val rowModifier =
                androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.b_2.p(modifier, iconSize, 0.0f, 2),
                    0.0f,
                    12f,
                    1,
                )
            val rowPolicy = e0_2.a(startArrangement, verticalAlignment, composer, 54)
            val composerImpl = composer as ComposerImpl
            val keyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materializedModifier = androidx.compose.ui.b_2.e(composer, rowModifier)
            val nodeFactory = androidx.compose.ui.node.d_2.b
            // When the applier is not an e2.d_2, h0.e_2.v() is called and a NullPointerException
            // is thrown before any node setup.
            if (composerImpl.a !is e2.d_2) {
                h0.e_2.v()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            k0.g_2.M(composer, rowPolicy, androidx.compose.ui.node.d_2.f)
            k0.g_2.M(composer, localMap, androidx.compose.ui.node.d_2.e)
            val setKeyHash = androidx.compose.ui.node.d_2.i
            val nodeComposer = composer as ComposerImpl
            // As in the sheet, the key hash is written only when O is true or when K() differs
            // from keyHash.
            if (nodeComposer.O || nodeComposer.K() != keyHash) {
                a2.p_2.s(keyHash, nodeComposer, keyHash, setKeyHash)
            }
            k0.g_2.M(composer, materializedModifier, androidx.compose.ui.node.d_2.c)
            val entry = item
            // The icon is loaded from the entry's iconRes on every draw and gets null as its
            // second argument.
            t_2.a(
                o_2.C(entry.iconRes, composer),
                null,
                androidx.compose.foundation.layout.q_2.n(modifier, iconSize),
                0L,
                composer,
                440,
                8,
            )
            // Built from the base modifier, not rowModifier, with q_2.r and 16f, and placed
            // between the icon and the label.
            androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.q_2.r(modifier, 16f), composer)
            val label = b0_2.N(entry.labelRes, composer)
            val labelStyle = (nodeComposer.l(p0_2.a) as s0_2).k
            // Apart from the label and style, only f4.h_2(5) and the 1 in the fourteenth position
            // differ from the defaults used elsewhere. 3072 and 56830 are passed as fixed ints.
            n0_2.b(
                label,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                f4.h_2(5),
                0L,
                0,
                false,
                1,
                0,
                null,
                labelStyle,
                composer,
                0,
                3072,
                56830,
            )
            // This r(true) follows the label and matches the single node setup above.
            composerImpl.r(true)
        }
    }
}
