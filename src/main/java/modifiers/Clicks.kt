@file:JvmName("Clicks")

package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Modifier.clickable for Java callers, which cannot name it (a value-class parameter). */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
