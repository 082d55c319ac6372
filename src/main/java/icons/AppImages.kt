package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto

/** The account screens' images: the photo button's picture while there is no photo. */
object AppImages {
    val buttonImage = Icons.Filled.AddAPhoto
}
