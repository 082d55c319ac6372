/*
 * Holds the arguments of a SwitchButton call so Compose can call it again with a Composer. The
 * integer enabled value, modifier and click handler are stored. The lowest bit is set on changed
 * before updateChangedFlags, and fl is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SwitchButtonContent(
    private val enabled: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, fl: Int) {
        SwitchButton(
            enabled,
            modifier,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }

}
