package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.webcam.coredesignsystem.component.TopUserAppBarWithMenu
import segmentsstate.SegmentsUiState as AdvertDataState
import segmentsstate.SegmentsSuccess as SuccessState

@Composable
internal fun SegmentsScreenBodyLambda(
    uiState: AdvertDataState,
    onRefresh: () -> Unit
) {
    // A user is passed only in SuccessState; other states give null. The back button calls
    // onRefresh, the screen's back. The bar is padded only by the top safe-drawing inset.
    TopUserAppBarWithMenu(
        user = (uiState as? SuccessState)?.user,
        showBackButton = true,
        settingIcon = null,
        listItems = null,
        modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
        onSettingAction = SegmentsScreenEmptyLambda,
        onBack = onRefresh
    )
}
