/*
 * Draws the label inside one segmented-control item button. Padding and two looked-up values
 * depend on the selected and enabled states, and everything goes to n0_2.b in a single call.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.f_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import f4.h_2
import z3.n_2

internal class SegmentedControlItemButtonContent(
    private val text: String,
    private val selected: Boolean,
    private val enabled: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        button: RowScope,
        composer: Composer,
        intValue: Int,
    ) {
        // This only skips when bit 0 is clear, bit 4 is set and bit 6 is clear. For example, 0x10
        // masks to 0x10 and may skip, but 0x11 always redraws.
        if ((intValue and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Selected items take field i from p0_2.a and unselected items take field h. The
            // result is passed as the last value before the flag words.
            val colors =
                if (selected) {
                    composer.consume(p0_2.a).i
                } else {
                    composer.consume(p0_2.a).h
                }
            val textColor =
                if (enabled) {
                    composer.consume(f_2.a).a
                } else {
                    composer.consume(f_2.a).q
                }
            val fontWeight = n_2.i
            // Selected items get 4dp vertical and 2dp horizontal padding, and unselected items get
            // 6dp and 4dp. So selected=true with enabled=false gives 4dp/2dp padding and f_2.a's
            // q.
            n0_2.b(
                text,
                Modifier
                    .padding(vertical = if (selected) 4.dp else 6.dp)
                    .padding(horizontal = if (selected) 2.dp else 4.dp),
                textColor,
                0L,
                null,
                fontWeight,
                null,
                0L,
                null,
                h_2(3),
                0L,
                0,
                true,
                1,
                0,
                null,
                colors,
                composer,
                196608,
                3456,
                52696,
            )
        }
    }
}
