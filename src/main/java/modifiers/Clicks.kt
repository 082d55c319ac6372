@file:JvmName("Clicks")

package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** Modifier.clickable for Java callers, which cannot name it (a value-class parameter). */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** The same, without the pressed indication, its presses going to [interactionSource]. */
fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier =
    modifier.clickable(interactionSource, null, onClick = onClick)
