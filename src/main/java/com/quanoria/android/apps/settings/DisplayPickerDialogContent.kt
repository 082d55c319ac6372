/*
 * Emits the display-type picker's body through the composer: an outer node holding a title row, a
 * node with the advanced and simple option buttons, and a dismiss row. Each node is opened the
 * same way. The code captures P and n(), derives the modifier with b_2.e, checks the applier, and
 * calls Z() followed by m(nodeFactory) or i0(), depending on O. It then applies the policy, local
 * map, key hash and modifier setters, and closes the node with r(true). Button callbacks are the
 * Advanced, Simple and Dismiss action wrappers, kept between passes through K() and f0(). Each
 * runs onClick first, and the option buttons then pass their TripUIDisplayType to onSelect.
 */
package com.quanoria.android.apps.settings

import a2.p_2
import a2.s0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import e2.a1
import i1.e0_2
import i1.f0_2
import i1.g0_2
import i1.k_2
import p2.m_2
import qh.b0_2
import u3.c0_2
import w2.u_2

/**
 * Holds onClick and onSelect. Each call either emits the whole dialog body or, when the skip check
 * passes, only calls P().
 */
class DisplayPickerDialogContent(
    private val onClick: () -> Unit,
    private val onSelect: (TripUIDisplayType) -> Unit
) : (e2.g_2, Int) -> Unit {
    override fun invoke(composer: e2.g_2, changed: Int) {
        // Work is skipped only when the bits selected by 0xB equal exactly 2 and A() returns true.
        // With changed 2, 2 and 0xB gives 2, so A() decides; with changed 3 the result is 3, so
        // the body always runs.
        if ((changed and 0xB) != 2 || !(composer as androidx.compose.runtime.d_2).A()) {
            val modifier = p2.j_2.b
            // The outer modifier stacks the c_2.g result built from u_2.e and 0.3f, then wraps it
            // with b_2.q using 20f, 28f, 20f and 12f.
            val backgroundModifier: m_2 = androidx.compose.foundation.c_2.g(modifier, u_2.b(u_2.e, 0.3f))
            val paddedModifier: m_2 = androidx.compose.foundation.layout.b_2.q(backgroundModifier, 20f, 28f, 20f, 12f)
            val outerPolicy: androidx.compose.foundation.layout.h_2 =
                k_2.a(androidx.compose.foundation.layout.a_2.e, h9.b_2.Y, composer, 54)

            val composerImpl = composer as androidx.compose.runtime.d_2
            // P is captured before the node is opened, and the key-hash setter runs only when O is
            // set or K() no longer matches this captured value.
            val currentCompositeKeyHash = composerImpl.P
            val localMap: a1 = composerImpl.n()
            val modifierE: m_2 = androidx.compose.ui.b_2.e(composer, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.d_2.b
            // The applier check is done once and reused for all four nodes. When it fails,
            // h0.e_2.v() is called and a NullPointerException is thrown before that node is
            // opened.
            val hasValidApplier = composerImpl.a is e2.d_2
            if (!hasValidApplier) {
                h0.e_2.v()
                throw NullPointerException()
            }
            composerImpl.Z()
            // O chooses between m(nodeFactory) and i0(). The same flag also forces the key-hash
            // setter, while the other three setters go through k0.g_2.M on every pass.
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val measurePolicySetter = androidx.compose.ui.node.d_2.f
            k0.g_2.M(composer, outerPolicy, measurePolicySetter)
            val localMapSetter = androidx.compose.ui.node.d_2.e
            k0.g_2.M(composer, localMap, localMapSetter)
            val keyHashSetter = androidx.compose.ui.node.d_2.i
            if (composerImpl.O || composerImpl.K() != currentCompositeKeyHash) {
                p_2.s(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, keyHashSetter)
            }
            val modifierSetter = androidx.compose.ui.node.d_2.c
            k0.g_2.M(composer, modifierE, modifierSetter)

            // Title row
            val modifierFillMaxSize: m_2 = q_2.f(modifier)
            val titleArrangement: i1.c_2 = androidx.compose.foundation.layout.a_2.a
            val startAlignment: p2.f_2 = h9.b_2.L
            val titlePolicy: androidx.compose.foundation.layout.p_2 =
                e0_2.a(titleArrangement, startAlignment, composer, 0)
            val currentCompositeKeyHash2 = composerImpl.P
            val localMap2: a1 = composerImpl.n()
            val modifierE2: m_2 = androidx.compose.ui.b_2.e(composer, modifierFillMaxSize)
            if (!hasValidApplier) {
                h0.e_2.v()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            k0.g_2.M(composer, titlePolicy, measurePolicySetter)
            k0.g_2.M(composer, localMap2, localMapSetter)
            if (composerImpl.O || composerImpl.K() != currentCompositeKeyHash2) {
                p_2.s(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, keyHashSetter)
            }
            k0.g_2.M(composer, modifierE2, modifierSetter)
            val rowScope = g0_2.a
            // The title text comes from the ongoing_display string resource, and its style is the
            // g field of the s0_2 value that l(p0_2.a) returns.
            val title = b0_2.N(com.quanoria.android.apps.skipal.R.string.ongoing_display, composer)
            val titleStyle: c0_2 = (composerImpl.l(p0_2.a) as s0_2).g
            n0_2.b(
                title,
                androidx.compose.foundation.layout.b_2.r(
                    androidx.compose.foundation.layout.b_2.r(modifier, 16f, 0f, 0f, 0f, 14),
                    0f,
                    0f,
                    0f,
                    16f,
                    7
                ),
                0L,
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
                48,
                0,
                65532
            )
            // Placed after the title inside the same row, using the modifier that f0_2.a builds
            // from rowScope, the base modifier and 1f.
            androidx.compose.foundation.layout.b_2.c(f0_2.a(rowScope, modifier, 1f), composer)
            // Closes the title row; the outer node stays open until the final r(true).
            composerImpl.r(true)

            // Option buttons
            val optionsPolicy: androidx.compose.foundation.layout.h_2 =
                k_2.a(androidx.compose.foundation.layout.a_2.c, h9.b_2.X, composer, 0)
            val currentCompositeKeyHash3 = composerImpl.P
            val localMap3: a1 = composerImpl.n()
            val modifierE3: m_2 = androidx.compose.ui.b_2.e(composer, modifier)
            if (!hasValidApplier) {
                h0.e_2.v()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            k0.g_2.M(composer, optionsPolicy, measurePolicySetter)
            k0.g_2.M(composer, localMap3, localMapSetter)
            if (composerImpl.O || composerImpl.K() != currentCompositeKeyHash3) {
                p_2.s(currentCompositeKeyHash3, composerImpl, currentCompositeKeyHash3, keyHashSetter)
            }
            k0.g_2.M(composer, modifierE3, modifierSetter)
            // V opens a group with a fixed key that covers only fetching or rebuilding the
            // advanced callback. The group is closed with r(false) before the button itself is
            // emitted.
            composerImpl.V(784400987)
            val clickAction = this.onClick
            val selectAction = this.onSelect
            // Reuse the remembered callback unless one of the captured actions changed
            val advancedChanged = composerImpl.g(clickAction) or composerImpl.g(selectAction)
            var advancedAction = composerImpl.K()
            val emptyValue = b9.a_2.c
            // On the first pass K() yields emptyValue, so a new DisplayPickerDialogAdvancedAction
            // is built and stored with f0(). On a later pass with the same onClick and onSelect,
            // both g() checks are false and the stored instance is kept.
            if (advancedChanged || advancedAction === emptyValue) {
                advancedAction = DisplayPickerDialogAdvancedAction(clickAction, selectAction)
                composerImpl.f0(advancedAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onAdvancedClick = advancedAction as () -> Unit
            composerImpl.r(false)
            // The advanced button runs onAdvancedClick, takes the base modifier passed through
            // q_2.f and b_2.p with 0f, 4f and 1, and draws advancedContent.
            androidx.compose.material3.c_2.g(
                onAdvancedClick,
                androidx.compose.foundation.layout.b_2.p(q_2.f(modifier), 0f, 4f, 1),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                DisplayPickerDialogSingletons.advancedContent,
                composer,
                805306416,
                508
            )
            androidx.compose.material3.c_2.d(null, 0f, 0L, composer, 0, 7)
            // The simple callback follows the same rule under its own fixed key and is rebuilt
            // when g() reports that either onClick or onSelect changed.
            composerImpl.V(784423449)
            val simpleChanged = composerImpl.g(clickAction) or composerImpl.g(selectAction)
            var simpleAction = composerImpl.K()
            if (simpleChanged || simpleAction === emptyValue) {
                simpleAction = DisplayPickerDialogSimpleAction(clickAction, selectAction)
                composerImpl.f0(simpleAction)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.material3.c_2.g(
                simpleAction as () -> Unit,
                p_2.r(composerImpl, false, modifier, 0f, 4f, 1),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                DisplayPickerDialogSingletons.simpleContent,
                composer,
                805306416,
                508
            )
            // Closes the node holding both option buttons. The dismiss row that follows sits
            // beside it inside the outer node.
            composerImpl.r(true)

            // Dismiss button row
            val modifierFillMaxWidth: m_2 =
                q_2.f(androidx.compose.foundation.layout.b_2.r(modifier, 0f, 24f, 0f, 0f, 13))
            val dismissPolicy: androidx.compose.foundation.layout.p_2 =
                e0_2.a(androidx.compose.foundation.layout.a_2.b, startAlignment, composer, 6)
            val currentCompositeKeyHash4 = composerImpl.P
            val localMap4: a1 = composerImpl.n()
            val modifierE4: m_2 = androidx.compose.ui.b_2.e(composer, modifierFillMaxWidth)
            if (!hasValidApplier) {
                h0.e_2.v()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            k0.g_2.M(composer, dismissPolicy, measurePolicySetter)
            k0.g_2.M(composer, localMap4, localMapSetter)
            if (composerImpl.O || composerImpl.K() != currentCompositeKeyHash4) {
                p_2.s(currentCompositeKeyHash4, composerImpl, currentCompositeKeyHash4, keyHashSetter)
            }
            k0.g_2.M(composer, modifierE4, modifierSetter)
            composerImpl.V(784452953)
            // Only clickAction is checked here, because DisplayPickerDialogDismissAction captures
            // nothing else. A new onSelect alone leaves the stored dismiss action in place.
            val dismissChanged = composerImpl.g(clickAction)
            var dismissAction = composerImpl.K()
            if (dismissChanged || dismissAction === emptyValue) {
                dismissAction = DisplayPickerDialogDismissAction(clickAction)
                composerImpl.f0(dismissAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismissClick = dismissAction as () -> Unit
            composerImpl.r(false)
            androidx.compose.material3.c_2.g(
                onDismissClick,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                DisplayPickerDialogSingletons.dismissContent,
                composer,
                805306368,
                510
            )
            // Closes the dismiss row.
            composerImpl.r(true)
            // Closes the outer node opened first, so no node is left open.
            composerImpl.r(true)
            // Returns here so that P() is reached only when the skip check passes.
            return
        }
        (composer as androidx.compose.runtime.d_2).P()
    }
}
