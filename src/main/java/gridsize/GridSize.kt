package gridsize

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.quanoria.android.apps.sytavia.model.GridItemSize

/** The value's font size in a grid cell of [size]. */
fun gridFontSize(size: GridItemSize): TextUnit = when (size) {
    GridItemSize.SMALL -> 16.sp
    GridItemSize.MEDIUM -> 24.sp
    GridItemSize.LARGE -> 40.sp
    GridItemSize.HUGE -> 64.sp
}
