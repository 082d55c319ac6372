/*
 * Chooses the quick rides body from the UI state: a loading wheel, the rides content, or nothing.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.state3.Content
import app.state3.Loading
import app.state3.UiState
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppLoadingWheel

/**
 * Both drawn branches fill the available size. Content passes its data to QuickRidesContent, and
 * any state other than Loading or Content renders empty.
 */
@Suppress("FunctionName")
internal fun QuickRidesScreenBody(state: UiState): @Composable () -> Unit = {
    when (state) {
        is Loading -> AppLoadingWheel(contentDescription = "", modifier = Modifier.fillMaxSize())
        is Content -> QuickRidesScreenKt.QuickRidesContent(state.data, Modifier.fillMaxSize(), currentComposer, 0, 0)
        else -> Unit
    }
}
