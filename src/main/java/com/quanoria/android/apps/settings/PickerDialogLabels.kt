/*
 * Ready-made button contents for the theme and unit picker dialogs. Each value is a RowScope
 * lambda, the shape a button's content slot takes, and draws one string resource through Label in
 * the bodyLarge style. Both pickers use the same close string.
 */
package com.quanoria.android.apps.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

/** The theme picker's button labels: system, light, dark, then close. */
internal object ThemePickerDialogLambdas {
    val lambda1: @Composable RowScope.() -> Unit = { Label(R.string.system_based) }
    val lambda2: @Composable RowScope.() -> Unit = { Label(R.string.light) }
    val lambda3: @Composable RowScope.() -> Unit = { Label(R.string.dark) }
    val lambda4: @Composable RowScope.() -> Unit = { Label(R.string.close) }
}

/** The unit picker's button labels. */
internal object UnitPickerDialogContents {
    val metricButton: @Composable RowScope.() -> Unit = { Label(R.string.metric) }
    val imperialButton: @Composable RowScope.() -> Unit = { Label(R.string.imperial) }
    val closeButton: @Composable RowScope.() -> Unit = { Label(R.string.close) }
}

/**
 * The resource is looked up during composition, so the label follows the current locale and
 * configuration.
 */
@Composable
private fun Label(text: Int) = Text(stringResource(text), style = MaterialTheme.typography.bodyLarge)
