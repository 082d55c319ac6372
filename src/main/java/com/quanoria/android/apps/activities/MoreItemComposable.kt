/*
 * Holds the arguments of one MoreItem call and replays that call with whatever Composer it is
 * given, so the item can be composed again later.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class MoreItemComposable(
    private val text: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val defaultBits: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedIn: Int) {
        // The changed value comes from the stored bits with the lowest bit set, not from
        // changedIn.
        MoreItem(
            text = text,
            onClick = onClick,
            modifier = modifier,
            composer = composer,
            changed = changedBits or 1,
            default = defaultBits
        )
    }
}
