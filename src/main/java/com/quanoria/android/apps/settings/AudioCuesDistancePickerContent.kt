/*
 * Builds the content of a picker that offers AudioCuesDistance values, drawn through the composer
 * passed to invoke. An outer column holds three things: a title row, a column of eight options
 * (NONE plus seven distances) with c_2.d calls between them, and a bottom row with a dismiss
 * button. Each option click calls onDismiss and then onSelect with that option's fixed
 * AudioCuesDistance. The dismiss button only calls onDismiss. Click lambdas are stored through f0
 * and read back through K, and are rebuilt only when g reports a changed callback. Distance labels
 * pick a metric or an imperial string from unit.
 */
package com.quanoria.android.apps.settings

import a2.p_2
import a2.s0_2

import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.d_2

import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.base.Unit

import e2.g_2

import i1.e0_2
import i1.f0_2
import i1.g0_2
import i1.k_2

import qh.b0_2

import w2.u_2

/**
 * Holds the two callbacks and the unit system for one render, and is called like a function with a
 * composer and an Int of change flags. Unit here is the imported coremodel type, so every function
 * type has to spell out kotlin.Unit.
 */
internal class AudioCuesDistancePickerContent(
    private val onDismiss: () -> kotlin.Unit,
    private val onSelect: (AudioCuesDistance) -> kotlin.Unit,
    private val unit: Unit,
) : (g_2, Int) -> kotlin.Unit {
    /**
     * Values read back through K() are cast to () -> kotlin.Unit, and function types are erased,
     * so these casts cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: g_2, changed: Int) {
        // The changed bits are masked before the A() test. With changed = 2, 2 and 0xB is 2, so if
        // A() also holds, P() runs and nothing below is emitted. With changed = 3 the masked value
        // is 3, so the full layout is built.
        if ((changed and 0xB) == 2 && (composer as d_2).A()) {
            (composer as d_2).P()
        } else {
            // Shared starting value that every modifier chain below begins from, including the
            // option and label modifiers.
            val modifier = p2.j_2.b
            val background = androidx.compose.foundation.c_2.g(modifier, u_2.b(u_2.e, 0.3f))
            val horizontalPadding = 20f
            // horizontalPadding is passed twice, in the first and third slots, with 28f and 12f in
            // the other two.
            val padded = androidx.compose.foundation.layout.b_2.q(
                background, horizontalPadding, 28f, horizontalPadding, 12f
            )
            // Outer column
            val columnPolicy = k_2.a(androidx.compose.foundation.layout.a_2.e, h9.b_2.Y, composer, 54)
            // The composer is cast to d_2 once and the same impl drives all four node blocks. The
            // key hash is read from P before Z() opens the node and is later compared with K().
            val impl = composer as d_2
            val columnKeyHash = impl.P
            val columnLocalMap = impl.n()
            val columnModifier = androidx.compose.ui.b_2.e(composer, padded)
            val nodeFactory = androidx.compose.ui.node.d_2.b
            // Computed once and reused by all four node blocks. Whenever impl.a is not an e2.d_2,
            // h0.e_2.v() is called before each node is opened.
            val hasApplier = impl.a is e2.d_2
            if (!hasApplier) {
                h0.e_2.v()
            }
            // Opens the outer column. It stays open until the last r(true), so everything emitted
            // after this is nested inside it.
            impl.Z()
            // When O is true, a new node is created through nodeFactory. Otherwise i0() is called
            // and the existing node is kept. The setters below run in both cases.
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.i0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d_2.f
            // The measure policy, local map and modifier are each pushed through k0.g_2.M with
            // their own setter. The setter references are kept in locals and reused by the later
            // blocks.
            k0.g_2.M(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.d_2.e
            k0.g_2.M(composer, columnLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.d_2.i
            // The key hash setter runs only when a node was just created or the value from K()
            // differs from columnKeyHash, so an unchanged node skips it.
            if (impl.O || impl.K() != columnKeyHash) {
                p_2.s(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.d_2.c
            k0.g_2.M(composer, columnModifier, setModifier)

            // Title row
            val fillWidth = q_2.f(modifier)
            val rowArrangement = androidx.compose.foundation.layout.a_2.a
            val rowAlignment = h9.b_2.L
            // The title row repeats the open, set and close sequence of the outer column, using
            // the row policy from e0_2.a and the fillWidth modifier.
            val titleRowPolicy = e0_2.a(rowArrangement, rowAlignment, composer, 0)
            val titleRowKeyHash = impl.P
            val titleRowLocalMap = impl.n()
            val titleRowModifier = androidx.compose.ui.b_2.e(composer, fillWidth)
            if (!hasApplier) {
                h0.e_2.v()
            }
            impl.Z()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.i0()
            }
            k0.g_2.M(composer, titleRowPolicy, setMeasurePolicy)
            k0.g_2.M(composer, titleRowLocalMap, setLocalMap)
            if (impl.O || impl.K() != titleRowKeyHash) {
                p_2.s(titleRowKeyHash, impl, titleRowKeyHash, setKeyHash)
            }
            k0.g_2.M(composer, titleRowModifier, setModifier)
            val rowScope = g0_2.a
            // The title text comes from R.string.by_distance. Its style is field g of the s0_2
            // value read at p0_2.a, while option labels use field j.
            val title = b0_2.N(R.string.by_distance, composer)
            val titleStyle = (impl.l(p0_2.a) as s0_2).g
            val titlePadding = 16f
            // Two r calls are chained, each putting titlePadding into a different slot, so the
            // title gets 16f of spacing in two places.
            val titleModifier = androidx.compose.foundation.layout.b_2.r(
                androidx.compose.foundation.layout.b_2.r(modifier, titlePadding, 0f, 0f, 0f, 14),
                0f, 0f, 0f, titlePadding, 7
            )
            n0_2.b(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                composer, 48, 0, 65532
            )
            // After the title, b_2.c is given a modifier built by f0_2.a from rowScope with factor
            // 1.0f, and it sits in the same row.
            androidx.compose.foundation.layout.b_2.c(f0_2.a(rowScope, modifier, 1.0f), composer)
            // Closes the title row. The outer column is still open.
            impl.r(true)

            // Distance options
            val optionsPolicy = k_2.a(androidx.compose.foundation.layout.a_2.c, h9.b_2.X, composer, 0)
            val optionsKeyHash = impl.P
            val optionsLocalMap = impl.n()
            val optionsModifier = androidx.compose.ui.b_2.e(composer, modifier)
            if (!hasApplier) {
                h0.e_2.v()
            }
            impl.Z()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.i0()
            }
            k0.g_2.M(composer, optionsPolicy, setMeasurePolicy)
            k0.g_2.M(composer, optionsLocalMap, setLocalMap)
            if (impl.O || impl.K() != optionsKeyHash) {
                p_2.s(optionsKeyHash, impl, optionsKeyHash, setKeyHash)
            }
            k0.g_2.M(composer, optionsModifier, setModifier)

            // Every option follows the same steps: V with its own key, g checks on the callbacks,
            // reuse or rebuild of the click lambda, the c_2.g button, and then c_2.d before the
            // next option.
            impl.V(626403340)
            // Local copies, so the click lambdas capture the two callbacks themselves rather than
            // this instance.
            val dismiss = onDismiss
            val select = onSelect
            // Uses or, not ||, so g runs for both callbacks on every pass whatever the first
            // returns. If either reports a change, the stored lambda is replaced.
            val noneChanged = impl.g(dismiss) or impl.g(select)
            var noneClick = impl.K()
            // K() is compared with this value. A match means no usable lambda is stored, so one is
            // built.
            val empty = b9.a_2.c
            if (noneChanged || noneClick == empty) {
                // onDismiss runs before onSelect, so if onDismiss throws, onSelect is never called
                // for this choice.
                noneClick = {
                    dismiss()
                    select(AudioCuesDistance.NONE)
                }
                // Stores the new lambda so that a later pass can read it back with K() and reuse
                // it instead of building another.
                impl.f0(noneClick)
            }
            val noneOnClick = noneClick as () -> kotlin.Unit
            impl.r(false)
            val noneModifier = q_2.f(modifier)
            val buttonPadding = 4f
            // NONE uses the fixed AudioCuesDistancePickerLabels.noneLabel, which does not depend
            // on unit. Its modifier is fillWidth with buttonPadding applied through b_2.p.
            androidx.compose.material3.c_2.g(
                noneOnClick, androidx.compose.foundation.layout.b_2.p(noneModifier, 0f, buttonPadding, 1), false,
                null, null, null, null, null, null, AudioCuesDistancePickerLabels.noneLabel, composer, 805306416, 508
            )
            // c_2.d is called after each option except the last: seven calls for eight options.
            androidx.compose.material3.c_2.d(null, 0f, 0L, composer, 0, 7)

            impl.V(626426963)
            // Same double g check as for NONE, this time guarding a lambda that selects
            // EVERY_100_M.
            val every100mChanged = impl.g(dismiss) or impl.g(select)
            var every100mClick = impl.K()
            if (every100mChanged || every100mClick == empty) {
                every100mClick = {
                    dismiss()
                    select(AudioCuesDistance.EVERY_100_M)
                }
                impl.f0(every100mClick)
            }
            // Distance labels are built inline through b0_2.H, so each one reads unit when it
            // draws. The modifier comes from p_2.r with impl and false rather than from b_2.p.
            androidx.compose.material3.c_2.g(
                every100mClick as () -> kotlin.Unit, p_2.r(impl, false, modifier, 0f, buttonPadding, 1), false,
                null, null, null, null, null, null,
                b0_2.H(
                    -1806375487,
                    { _: f0_2, labelComposer: g_2, labelChanged: Int ->
                        if ((labelChanged and 0x51) == 16 && (labelComposer as d_2).A()) {
                            (labelComposer as d_2).P()
                        } else {
                            // The when has no else branch, so it must cover every Unit value. With
                            // METRIC this option shows every_100_m, and with IMPERIAL it shows
                            // every_300_ft.
                            val label = b0_2.N(
                                when (unit) {
                                    Unit.METRIC -> R.string.every_100_m
                                    Unit.IMPERIAL -> R.string.every_300_ft
                                },
                                labelComposer
                            )
                            // Option labels use field j of the s0_2 value, whereas the title uses
                            // field g.
                            val labelStyle = ((labelComposer as d_2).l(p0_2.a) as s0_2).j
                            n0_2.b(
                                label, q_2.f(p2.j_2.b), 0L, 0L, null, null, null, 0L, null, f4.h_2(3), 0L, 0, false,
                                0, 0, null, labelStyle, labelComposer, 48, 0, 65020
                            )
                        }
                    },
                    composer
                ),
                composer, 805306416, 508
            )
            androidx.compose.material3.c_2.d(null, 0f, 0L, composer, 0, 7)

            impl.V(626459187)
            val every200mChanged = impl.g(dismiss) or impl.g(select)
            var every200mClick = impl.K()
            if (every200mChanged || every200mClick == empty) {
                // Captures EVERY_200_M. The value passed to onSelect is the same whichever unit
                // the label was shown in.
                every200mClick = {
                    dismiss()
                    select(AudioCuesDistance.EVERY_200_M)
                }
                impl.f0(every200mClick)
            }
            androidx.compose.material3.c_2.g(
                every200mClick as () -> kotlin.Unit, p_2.r(impl, false, modifier, 0f, buttonPadding, 1), false,
                null, null, null, null, null, null,
                b0_2.H(
                    -1093177568,
                    { _: f0_2, labelComposer: g_2, labelChanged: Int ->
                        if ((labelChanged and 0x51) == 16 && (labelComposer as d_2).A()) {
                            (labelComposer as d_2).P()
                        } else {
                            val label = b0_2.N(
                                when (unit) {
                                    Unit.METRIC -> R.string.every_200_m
                                    Unit.IMPERIAL -> R.string.every_600_ft
                                },
                                labelComposer
                            )
                            val labelStyle = ((labelComposer as d_2).l(p0_2.a) as s0_2).j
                            n0_2.b(
                                label, q_2.f(p2.j_2.b), 0L, 0L, null, null, null, 0L, null, f4.h_2(3), 0L, 0, false,
                                0, 0, null, labelStyle, labelComposer, 48, 0, 65020
                            )
                        }
                    },
                    composer
                ),
                composer, 805306416, 508
            )
            androidx.compose.material3.c_2.d(null, 0f, 0L, composer, 0, 7)

            impl.V(626491411)
            val every500mChanged = impl.g(dismiss) or impl.g(select)
            var every500mClick = impl.K()
            if (every500mChanged || every500mClick == empty) {
                every500mClick = {
                    dismiss()
                    select(AudioCuesDistance.EVERY_500_M)
                }
                impl.f0(every500mClick)
            }
            androidx.compose.material3.c_2.g(
                every500mClick as () -> kotlin.Unit, p_2.r(impl, false, modifier, 0f, buttonPadding, 1), false,
                null, null, null, null, null, null,
                b0_2.H(
                    -379979649,
                    { _: f0_2, labelComposer: g_2, labelChanged: Int ->
                        if ((labelChanged and 0x51) == 16 && (labelComposer as d_2).A()) {
                            (labelComposer as d_2).P()
                        } else {
                            val label = b0_2.N(
                                when (unit) {
                                    // Only the text depends on unit: an IMPERIAL user sees
                                    // every_1500_ft, yet EVERY_500_M is still what gets selected.
                                    Unit.METRIC -> R.string.every_500_m
                                    Unit.IMPERIAL -> R.string.every_1500_ft
                                },
                                labelComposer
                            )
                            val labelStyle = ((labelComposer as d_2).l(p0_2.a) as s0_2).j
                            n0_2.b(
                                label, q_2.f(p2.j_2.b), 0L, 0L, null, null, null, 0L, null, f4.h_2(3), 0L, 0, false,
                                0, 0, null, labelStyle, labelComposer, 48, 0, 65020
                            )
                        }
                    },
                    composer
                ),
                composer, 805306416, 508
            )
            androidx.compose.material3.c_2.d(null, 0f, 0L, composer, 0, 7)

            impl.V(626523666)
            val every1KmChanged = impl.g(dismiss) or impl.g(select)
            var every1KmClick = impl.K()
            if (every1KmChanged || every1KmClick == empty) {
                every1KmClick = {
                    dismiss()
                    select(AudioCuesDistance.EVERY_1_KM)
                }
                impl.f0(every1KmClick)
            }
            androidx.compose.material3.c_2.g(
                every1KmClick as () -> kotlin.Unit, p_2.r(impl, false, modifier, 0f, buttonPadding, 1), false,
                null, null, null, null, null, null,
                b0_2.H(
                    333218270,
                    { _: f0_2, labelComposer: g_2, labelChanged: Int ->
                        if ((labelChanged and 0x51) == 16 && (labelComposer as d_2).A()) {
                            (labelComposer as d_2).P()
                        } else {
                            val label = b0_2.N(
                                when (unit) {
                                    // With unit = METRIC this shows every_1_km, and with IMPERIAL
                                    // it shows every_3000_ft. Either way, EVERY_1_KM is passed on.
                                    Unit.METRIC -> R.string.every_1_km
                                    Unit.IMPERIAL -> R.string.every_3000_ft
                                },
                                labelComposer
                            )
                            val labelStyle = ((labelComposer as d_2).l(p0_2.a) as s0_2).j
                            n0_2.b(
                                label, q_2.f(p2.j_2.b), 0L, 0L, null, null, null, 0L, null, f4.h_2(3), 0L, 0, false,
                                0, 0, null, labelStyle, labelComposer, 48, 0, 65020
                            )
                        }
                    },
                    composer
                ),
                composer, 805306416, 508
            )
            androidx.compose.material3.c_2.d(null, 0f, 0L, composer, 0, 7)

            impl.V(626555858)
            val every2KmChanged = impl.g(dismiss) or impl.g(select)
            var every2KmClick = impl.K()
            if (every2KmChanged || every2KmClick == empty) {
                every2KmClick = {
                    dismiss()
                    select(AudioCuesDistance.EVERY_2_KM)
                }
                impl.f0(every2KmClick)
            }
            androidx.compose.material3.c_2.g(
                every2KmClick as () -> kotlin.Unit, p_2.r(impl, false, modifier, 0f, buttonPadding, 1), false,
                null, null, null, null, null, null,
                b0_2.H(
                    1046416189,
                    { _: f0_2, labelComposer: g_2, labelChanged: Int ->
                        if ((labelChanged and 0x51) == 16 && (labelComposer as d_2).A()) {
                            (labelComposer as d_2).P()
                        } else {
                            val label = b0_2.N(
                                when (unit) {
                                    // EVERY_2_KM is labelled every_1_mile in IMPERIAL, so the
                                    // displayed distance and the stored value use different units.
                                    Unit.METRIC -> R.string.every_2_km
                                    Unit.IMPERIAL -> R.string.every_1_mile
                                },
                                labelComposer
                            )
                            val labelStyle = ((labelComposer as d_2).l(p0_2.a) as s0_2).j
                            n0_2.b(
                                label, q_2.f(p2.j_2.b), 0L, 0L, null, null, null, 0L, null, f4.h_2(3), 0L, 0, false,
                                0, 0, null, labelStyle, labelComposer, 48, 0, 65020
                            )
                        }
                    },
                    composer
                ),
                composer, 805306416, 508
            )
            androidx.compose.material3.c_2.d(null, 0f, 0L, composer, 0, 7)

            impl.V(626588018)
            val every5KmChanged = impl.g(dismiss) or impl.g(select)
            var every5KmClick = impl.K()
            if (every5KmChanged || every5KmClick == empty) {
                every5KmClick = {
                    dismiss()
                    select(AudioCuesDistance.EVERY_5_KM)
                }
                impl.f0(every5KmClick)
            }
            androidx.compose.material3.c_2.g(
                every5KmClick as () -> kotlin.Unit, p_2.r(impl, false, modifier, 0f, buttonPadding, 1), false,
                null, null, null, null, null, null,
                b0_2.H(
                    1759614108,
                    { _: f0_2, labelComposer: g_2, labelChanged: Int ->
                        if ((labelChanged and 0x51) == 16 && (labelComposer as d_2).A()) {
                            (labelComposer as d_2).P()
                        } else {
                            val label = b0_2.N(
                                when (unit) {
                                    // The imperial labels every_2_miles here and every_5_miles for
                                    // the last option map onto EVERY_5_KM and EVERY_10_KM.
                                    Unit.METRIC -> R.string.every_5_km
                                    Unit.IMPERIAL -> R.string.every_2_miles
                                },
                                labelComposer
                            )
                            val labelStyle = ((labelComposer as d_2).l(p0_2.a) as s0_2).j
                            n0_2.b(
                                label, q_2.f(p2.j_2.b), 0L, 0L, null, null, null, 0L, null, f4.h_2(3), 0L, 0, false,
                                0, 0, null, labelStyle, labelComposer, 48, 0, 65020
                            )
                        }
                    },
                    composer
                ),
                composer, 805306416, 508
            )
            androidx.compose.material3.c_2.d(null, 0f, 0L, composer, 0, 7)

            impl.V(626620211)
            val every10KmChanged = impl.g(dismiss) or impl.g(select)
            var every10KmClick = impl.K()
            // Last option. Its button is not followed by c_2.d, so no divider call trails the
            // list.
            if (every10KmChanged || every10KmClick == empty) {
                every10KmClick = {
                    dismiss()
                    select(AudioCuesDistance.EVERY_10_KM)
                }
                impl.f0(every10KmClick)
            }
            androidx.compose.material3.c_2.g(
                every10KmClick as () -> kotlin.Unit, p_2.r(impl, false, modifier, 0f, buttonPadding, 1), false,
                null, null, null, null, null, null,
                b0_2.H(
                    -1822155269,
                    { _: f0_2, labelComposer: g_2, labelChanged: Int ->
                        if ((labelChanged and 0x51) == 16 && (labelComposer as d_2).A()) {
                            (labelComposer as d_2).P()
                        } else {
                            val label = b0_2.N(
                                when (unit) {
                                    Unit.METRIC -> R.string.every_10_km
                                    Unit.IMPERIAL -> R.string.every_5_miles
                                },
                                labelComposer
                            )
                            val labelStyle = ((labelComposer as d_2).l(p0_2.a) as s0_2).j
                            n0_2.b(
                                label, q_2.f(p2.j_2.b), 0L, 0L, null, null, null, 0L, null, f4.h_2(3), 0L, 0, false,
                                0, 0, null, labelStyle, labelComposer, 48, 0, 65020
                            )
                        }
                    },
                    composer
                ),
                composer, 805306416, 508
            )
            // Closes the options column. The bottom row below is its sibling inside the outer
            // column.
            impl.r(true)

            // Bottom row with the dismiss button
            val bottomRowFill = q_2.f(androidx.compose.foundation.layout.b_2.r(modifier, 0f, 24f, 0f, 0f, 13))
            // Uses arrangement a_2.b, unlike the title row's a_2.a, but shares rowAlignment with
            // it.
            val bottomRowPolicy = e0_2.a(androidx.compose.foundation.layout.a_2.b, rowAlignment, composer, 6)
            val bottomRowKeyHash = impl.P
            val bottomRowLocalMap = impl.n()
            val bottomRowModifier = androidx.compose.ui.b_2.e(composer, bottomRowFill)
            if (!hasApplier) {
                h0.e_2.v()
            }
            impl.Z()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.i0()
            }
            k0.g_2.M(composer, bottomRowPolicy, setMeasurePolicy)
            k0.g_2.M(composer, bottomRowLocalMap, setLocalMap)
            if (impl.O || impl.K() != bottomRowKeyHash) {
                p_2.s(bottomRowKeyHash, impl, bottomRowKeyHash, setKeyHash)
            }
            k0.g_2.M(composer, bottomRowModifier, setModifier)
            // Only dismiss is checked here, because this button never calls onSelect.
            impl.V(626659618)
            val dismissChanged = impl.g(dismiss)
            var dismissClick = impl.K()
            if (dismissChanged || dismissClick == empty) {
                // DismissCallback wraps dismiss in a forwarding lambda. It is rebuilt only when
                // g(dismiss) reports a change or K() has nothing usable.
                dismissClick = DismissCallback(dismiss)
                impl.f0(dismissClick)
            }
            val dismissOnClick = dismissClick as () -> kotlin.Unit
            impl.r(false)
            // The label comes from AudioCuesDistancePickerLabels.dismissLabel. null goes in the
            // modifier slot, where the options pass a padded modifier.
            androidx.compose.material3.c_2.g(
                dismissOnClick, null, false, null, null, null, null, null, null,
                AudioCuesDistancePickerLabels.dismissLabel, composer, 805306368, 510
            )
            // Closes the bottom row. The next r(true) closes the outer column, matching the four
            // Z() calls in reverse order.
            impl.r(true)
            impl.r(true)
        }
    }
}
