/*
 * Calls ActivityDataTitleableContent again with the title, content, modifier and flags captured at
 * construction. The changed argument passed to invoke is ignored, and the stored changedFlags are
 * used instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.activitydetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ActivityDataTitleableContent2(
    val title: String,
    val content: @Composable (Composer?, Int) -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        ActivityDataTitleableContent(title, content, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
