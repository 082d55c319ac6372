/*
 * Composable that shows the localized camera permission rationale string as a Text when the object
 * is invoked with a RowScope.
 */
package com.quanoria.android.apps.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

internal object CameraPermissionRationaleLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = stringResource(R.string.cameraPermissionRationale))
    }
}
