@file:JvmName("Cards")

package material

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material3's card colours for Java callers, which cannot pass colours (value classes): packed colours. */
@Composable
@JvmName("cardColors")
fun cardColors(containerColor: Long, contentColor: Long): CardColors =
    CardDefaults.cardColors(Color(containerColor.toULong()), Color(contentColor.toULong()))

/** material3's card elevation for Java callers: its resting elevation in dp. */
@Composable
@JvmName("cardElevation")
fun cardElevation(defaultElevation: Float): CardElevation = CardDefaults.cardElevation(defaultElevation.dp)
