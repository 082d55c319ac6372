/*
 * Shows the camera flow, choosing between capturing a photo and reviewing the captured one.
 * CameraRoute collects the view model's state, error and loading flows and passes its callbacks
 * down to CameraScreen. CameraScreen checks whether the state carries a bitmap: with one it shows
 * CameraContent with close, share, next and save buttons, and without one it shows
 * CameraTakePhoto. CameraTakePhoto keeps the camera permission in local Compose state and only
 * shows the camera preview once that flag is true. A captured Uri goes up through onPhotoCaptured,
 * and a non-null error sends the user back.
 */
package com.quanoria.android.apps.camera

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.NavigateNext as Next
import androidx.compose.material.icons.filled.SaveAlt
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.graphics.Color.Companion.LightGray as LIGHT_GRAY
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.CameraView
import com.quanoria.android.apps.webcam.coredesignsystem.component.CircleVectorButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.FullScreen as FullScreenDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.ProgressDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.SimpleAlertDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.WebCamTopAppBar
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.quanoria.android.apps.webcam.coredesignsystem.component.WebCamBackground
import androidx.compose.material.icons.Icons.Filled as FilledIcons
import app.ui.state2.ContentState
import app.ui.state2.UiState

@Composable
fun CameraRoute(
    isFullScreen: Boolean,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: CameraViewModel = hiltViewModel()
) {
    // Each flow becomes Compose state collected with lifecycle awareness, so any change in state,
    // error or loading recomposes this route.
    val state by model.state.collectAsStateWithLifecycle()
    val error by model.error.collectAsStateWithLifecycle()
    val isLoading by model.isLoading.collectAsStateWithLifecycle()

    // Both branches pass the same arguments, and only the FullScreenDialog wrapper differs, so a
    // change to one call must be made to the other too.
    if (isFullScreen) {
        FullScreenDialog {
            // onClose and onBack are both bound to the route's onBack, so the close button and the
            // top-bar back action lead to the same place.
            CameraScreen(
                state = state,
                onPhotoCaptured = model::onPhotoCaptured,
                onClose = onBack,
                onNext = model::onNext,
                onShare = model::onShare,
                onSave = model::onSave,
                onBack = onBack,
                modifier = modifier
            )
        }
    } else {
        CameraScreen(
            state = state,
            onPhotoCaptured = model::onPhotoCaptured,
            onClose = onBack,
            onNext = model::onNext,
            onShare = model::onShare,
            onSave = model::onSave,
            onBack = onBack,
            modifier = modifier
        )
    }

    // Sits outside both branches, so loading is shown the same way whether or not the screen is
    // full screen.
    ProgressDialog(isLoading)

    // The effect is keyed on error, so it runs again each time the error value changes. Any
    // non-null value calls onBack, and a reset to null does nothing.
    LaunchedEffect(error) {
        if (error != null) {
            onBack()
        }
    }

    WebCamBackground { }
}

@Composable
fun CameraScreen(
    state: UiState,
    onPhotoCaptured: (Uri) -> Unit,
    onClose: () -> Unit,
    onNext: (String) -> Unit,
    onShare: (Bitmap) -> Unit,
    onSave: (Bitmap) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The top bar always offers back, whatever the state, and the content padding from Scaffold is
    // applied to whichever body is shown.
    Scaffold(
        topBar = { WebCamTopAppBar(text = Icons.AutoMirrored.Filled.ArrowBack, onClick = onBack) },
        content = { padding ->
            val photo = (state as? ContentState)?.bitmap
            if (photo != null) {
                // Any state that is not a ContentState, or a ContentState whose bitmap is null,
                // falls to the capture branch instead. These lambdas capture the bitmap that is on
                // screen, so share and save act on exactly that image.
                CameraContent(
                    data = photo,
                    onClose = onClose,
                    onShare = { onShare(photo) },
                    onNext = { onNext("") },
                    onSave = { onSave(photo) },
                    modifier = modifier.padding(padding)
                )
            } else {
                CameraTakePhoto(
                    onPhotoCaptured = onPhotoCaptured,
                    modifier = modifier.padding(padding)
                )
            }
        }
    )
}

@Composable
fun CameraContent(
    data: Bitmap,
    onClose: () -> Unit,
    onShare: () -> Unit,
    onNext: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(Color.Black),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the image all the height the button row leaves free. Crop fills the
        // width and trims edges when the aspect ratios differ.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            bitmap = data.asImageBitmap(),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        // Four buttons with weight 1 split the width equally. For example, on a 360dp width, 48dp
        // of padding and three 12dp gaps leave 276dp, or 69dp per button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Close is the only button tinted red, which sets it apart from share, next and save.
            CircleVectorButton(
                modifier = Modifier.weight(1f),
                icon = FilledIcons.Close,
                backgroundColor = Color.Black,
                contentColor = Color.Red,
                onClick = onClose
            )

            CircleVectorButton(
                modifier = Modifier.weight(1f),
                icon = FilledIcons.Share,
                backgroundColor = Color.Black,
                contentColor = Color.White,
                onClick = onShare
            )

            CircleVectorButton(
                modifier = Modifier.weight(1f),
                icon = FilledIcons.Next,
                backgroundColor = Color.Black,
                contentColor = Color.White,
                onClick = onNext
            )

            CircleVectorButton(
                modifier = Modifier.weight(1f),
                icon = FilledIcons.SaveAlt,
                backgroundColor = Color.Black,
                contentColor = LIGHT_GRAY,
                onClick = onSave
            )
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraTakePhoto(
    onPhotoCaptured: (Uri) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // Starts false, so the first frame shows the permission button until the effect below confirms
    // the grant.
    var cameraPermissionGranted by remember { mutableStateOf(false) }
    // Held as a MutableState object rather than only as a delegate, so the same state can be
    // passed to CameraTakePhotoSettings. The delegate on the next line reads and writes that same
    // state.
    val permissionDeniedState = remember { mutableStateOf(false) }
    var permissionDeniedDialog by permissionDeniedState

    // A grant turns on the preview and hides the dialog. A refusal keeps the preview off and opens
    // the denial dialog.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            cameraPermissionGranted = granted
            permissionDeniedDialog = !granted
        }
    )

    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)

    // Check the camera permission once, when composable is first shown
    LaunchedEffect(cameraPermissionState) {
        // The checks run in order. An existing grant skips any request. A case where the platform
        // wants a rationale shows the dialog without asking. Otherwise the system permission
        // prompt is launched.
        when {
            cameraPermissionState.status.isGranted -> cameraPermissionGranted = true
            cameraPermissionState.status.shouldShowRationale -> permissionDeniedDialog = true
            else -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // Visibility follows permissionDeniedDialog. Dismissing only hides the dialog, while onClose
    // gets the shared state object so it can change it too.
    SimpleAlertDialog(
        text = stringResource(R.string.camera_denied),
        visible = permissionDeniedDialog,
        onClose = CameraTakePhotoSettings(context, permissionDeniedState),
        onDismiss = { permissionDeniedDialog = false }
    )

    Box(modifier = modifier.fillMaxSize()) {
        // This flag is set only by the launch-time check and the launcher result, not by reading
        // cameraPermissionState again during later recompositions.
        if (cameraPermissionGranted) {
            // Show the camera preview once permission is granted
            CameraView(
                onImageCaptured = CameraTakePhotoCaptureLambda(onPhotoCaptured),
                onError = CameraTakePhotoCaptureError
            )
        } else {
            // Offer to ask for the camera permission again
            Button(
                onClick = { cameraPermissionLauncher.launch(Manifest.permission.CAMERA) },
                modifier = Modifier.padding(32.dp)
            ) {
                // Pressing this button launches the same system request as the first check, and
                // its result goes through the same onResult handler.
                Text(text = stringResource(R.string.enable_camera_permission))
            }
        }
    }
}
