/*
 * Renders the details of one recorded activity as a Compose screen and connects it to its view
 * model. ActivityDetailsRoute collects the view model's UI state and dialog flag. It shows a
 * spinner while loading, and otherwise hands the loaded ActivityDetailsUI to
 * ActivityDetailsScreen. There, each child callback becomes either a navigation call keyed by the
 * activity id or a view model call. Apart from the export picker flag held by
 * ActivityDetailsScreen, the sections keep only local UI state: the selected photo, the pending
 * screenshot request and the picker's slide animation, each held with remember and lost when its
 * composable leaves composition.
 */
package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import theme.HighlightColor
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import androidx.compose.material3.Surface
import com.quanoria.android.apps.webcam.coredesignsystem.component.CircleVectorButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.VerticalGrid
import com.quanoria.android.apps.webcam.coredesignsystem.component.FullScreen
import com.quanoria.android.apps.webcam.coredesignsystem.component.showSimpleInfoDialog
import com.projectoutdoor.coreui.extension.OnResumeEffect
import com.smarttoolfactory.screenshot.ScreenshotBox
import com.smarttoolfactory.screenshot.rememberScreenshotState
import icons.AppIcons
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import items.ActivityData as TripUI
import app.ui.ActivityDetailsUI
import app.ui.PhotoUI
import app.ui.state.Content as ActivityDetailsUIState
import app.ui.state.LoadingState
import analytics.AnalyticsProvider
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppLoadingWheel
import com.quanoria.android.apps.activitydetails.ExportType as ExportFormat
import java.util.UUID
import tracking.AnalyticsTracker
import units.format.Display2

/**
 * Activity details screen.
 *
 * Main content: map preview, charts, photos, segments and quick rides cards.
 *
 * Overlays: full screen photo preview and export picker sheet.
 */

@Composable
fun ActivityDetailsScreen(
    state: ActivityDetailsUIState,
    display: Display2,
    onExport: (ExportFormat) -> Unit,
    onShowCharts: (ActivityDetailsUI) -> Unit,
    onShowSegments: (ActivityDetailsUI) -> Unit,
    onShowQuickRides: (ActivityDetailsUI) -> Unit,
    onShowMap: (ActivityDetailsUI) -> Unit,
    onBack: () -> Unit,
    onScreenshot: (Bitmap, ActivityDetailsUI) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Exists only in this composition. The share icon sets it and the picker's onDismiss clears
    // it. Because ExportPickerSheet returns early while this is false, the sheet's remembered
    // state is rebuilt each time it reopens.
    var showScreenshotSheet by remember { mutableStateOf(false) }

        // The caller's modifier is not applied to the Scaffold. It goes to the content, combined
        // with the Scaffold's inner padding, so the top bar does not cover the first section.
        Scaffold(
            topBar = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                    // weight(1f) gives the header whatever width is left after the back button,
                    // the GO TO label and the share icon, which keep their natural sizes.
                    ActivityDataTop(
                        data = state.data,
                        modifier = Modifier.weight(1f),
                    )
                    // Tapping this label opens the same segments destination as tapping the
                    // segments card, with the current data.
                    Text("GO TO", modifier = Modifier.clickable(onClick = { onShowSegments(state.data) }))
                    // Opens the export picker rather than taking a screenshot; bitmaps come only
                    // from the share button inside ActivityMapData.
                    IconButton(onClick = { showScreenshotSheet = true }) {
                        Icon(
                            imageVector = Icons.Filled.Share,
                            contentDescription = null,
                        )
                    }
                }
            },
            content = { padding ->
                ActivityDetailsContent(
                    data = state.data,
                    display = display,
                    onShowCharts = { onShowCharts(state.data) },
                    onShowSegments = { onShowSegments(state.data) },
                    onShowQuickRides = { onShowQuickRides(state.data) },
                    onShowMap = { onShowMap(state.data) },
                    onScreenshot = onScreenshot,
                    onGoToPremium = onGoToPremium,
                    modifier = modifier.padding(padding),
                )
            },
        )

    // Emitted as a sibling after the Scaffold. Choosing a format forwards it to onExport, and the
    // sheet's own slide-out later calls onDismiss, which clears the flag.
    ExportPickerSheet(
        show = showScreenshotSheet,
        onExport = { format ->
            onExport(format)
        },
        onDismiss = { showScreenshotSheet = false },
    )
}

/**
 * Lays the sections out top to bottom in one scrolling column with 8dp between them. Every
 * callback except onScreenshot arrives already bound to the current data; onScreenshot still
 * receives the data from ActivityMapData.
 */
@Composable
fun ActivityDetailsContent(
    data: ActivityDetailsUI,
    display: Display2,
    onShowCharts: () -> Unit,
    onShowSegments: () -> Unit,
    onShowQuickRides: () -> Unit,
    onShowMap: () -> Unit,
    onScreenshot: (Bitmap, ActivityDetailsUI) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is applied outside the scroll container, so the 8dp bottom gap stays fixed while the
    // sections scroll.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Map preview
        ActivityMapData(data, onShowMap, onScreenshot, onGoToPremium)

        // Charts
        ActivityChartData(data, display, onShowCharts)

        // Photos
        if (data.photos.isNotEmpty()) {
            // Skipped for an empty list, so no empty Surface is drawn; the segments card below has
            // no such check and always renders.
            ActivityPhotosData(data)
        }

        // Segments
        ActivitySegmentsData(data, onShowSegments)

        // Quick rides
        data.quickRidesData?.let {
            // Rendered only when quickRidesData is non-null; a non-null empty list still shows the
            // titled card with no items passed to the grid.
            ActivityQuickRidesData(it as List<TripUI>, onShowQuickRides)
        }
    }
}

// --- Map preview ------------------------------------------------------------

@Composable
fun ActivityMapData(
    data: ActivityDetailsUI,
    onShowMap: () -> Unit,
    onScreenshot: (Bitmap, ActivityDetailsUI) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scope for the capture coroutine. It is tied to this composable, so a capture still running
    // is cancelled when the section leaves composition.
    val scope = rememberCoroutineScope()
    // Holds the capture request and the bitmap last taken from the ScreenshotBox below.
    val screenshotState = rememberScreenshotState()
    // Set by the share button and cleared before capturing, so each tap leads to at most one
    // capture.
    var capturing by remember { mutableStateOf(false) }

    Surface(modifier = modifier) {
        Column {
            // Only what is inside this box is captured, which here is the time span row. Tapping
            // anywhere on the box opens the map.
            ScreenshotBox(
                screenshotState = screenshotState,
                modifier = Modifier.clickable(onClick = onShowMap),
            ) {
                ActivityTimeSpan(data = data, modifier = Modifier.fillMaxWidth())
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { capturing = true }) {
                    Text(text = stringResource(R.string.share))
                }
                // The premium action is forwarded unchanged; this section adds no state around it.
                TextButton(onClick = onGoToPremium) {
                    Text(text = stringResource(R.string.go_to_premium))
                }
            }
        }
    }

    // Captures the map preview once a screenshot has been requested. The flag is read here, while
    // composing, so that a tap recomposes this block and its SideEffect runs.
    if (capturing) SideEffect {
        // The flag is cleared before the coroutine starts, so a later recomposition skips this
        // block and cannot launch a second capture for the same tap.
        if (capturing) {
            capturing = false
            scope.launch {
                screenshotState.capture()
                // The bitmap is read after capture() returns; when it is null, no callback is
                // made, so the caller never receives an empty image.
                screenshotState.bitmap?.let { onScreenshot(it, data) }
            }
        }
    }
}

// --- Charts -----------------------------------------------------------------

@Composable
fun ActivityChartData(
    data: ActivityDetailsUI,
    display: Display2,
    onShowMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole titled card opens the charts page; its body reuses the time span row rather than
    // drawing chart content.
    Surface(modifier = modifier) {
        ActivityDataTitleableContent(
            title = stringResource(R.string.charts),
            content = { ActivityTimeSpan(data = data) },
            modifier = Modifier.clickable(onClick = onShowMore),
        )
    }
}

// --- Photos carousel --------------------------------------------------------

@Composable
fun ActivityPhotosData(
    data: ActivityDetailsUI,
    modifier: Modifier = Modifier,
) {
    // The selection state for the fullscreen preview lives inside PhotosList, not here.
    Surface(modifier = modifier) {
        PhotosList(
            photos = data.photos as List<PhotoUI>,
        )
    }
}

// --- Segments carousel ------------------------------------------------------

@Composable
fun ActivitySegmentsData(
    data: ActivityDetailsUI,
    onShowMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier) {
        // Each segment entry is shown as a value over its label through TripData; the whole card,
        // title included, is the tap target for onShowMore.
        ActivityDataTitleableContent(
            title = stringResource(R.string.segments),
            content = { TripData(data = data.segmentsData as List<TripUI>) },
            modifier = Modifier.clickable(onClick = onShowMore),
        )
    }
}

// --- Quick rides carousel ---------------------------------------------------

@Composable
fun ActivityQuickRidesData(
    data: List<TripUI>,
    onShowMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier) {
        // Same titled-card layout as segments, but fed the already non-null quick rides list from
        // ActivityDetailsContent.
        ActivityDataTitleableContent(
            title = stringResource(R.string.quick_rides),
            content = { TripData(data = data) },
            modifier = Modifier.clickable(onClick = onShowMore),
        )
    }
}

// --- Export picker sheet ----------------------------------------------------

@Composable
fun ExportPickerSheet(
    show: Boolean,
    onExport: (ExportFormat) -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning before any remember call drops all sheet state below while hidden, so each opening
    // measures and animates from scratch.
    if (!show) return

    val scope = rememberCoroutineScope()
    // Distance in pixels the sheet travels. It is set from the measured sheet height and reused by
    // hide() as the off-screen target.
    var sheetOffset by remember { mutableFloatStateOf(0f) }
    // Sheet offset animation. It starts at zero and is snapped below the visible area by
    // checkSizes before sliding up.
    var sheetAnimatable = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }
    var sheetSize by remember { mutableStateOf(IntSize.Zero) }
    // Both sizes start at zero, which checkSizes treats as not yet measured.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    // Ensures the entry animation runs once; later size changes of the sheet or container do not
    // restart it.
    var sizesChecked by remember { mutableStateOf(false) }
    var isAnimating by remember { mutableStateOf(false) }
    var scrimVisible by remember { mutableStateOf(false) }
    // Fades the scrim between transparent and 0.3 alpha black over 300ms, linearly, following
    // scrimVisible.
    val scrimAlpha by animateFloatAsState(
        targetValue = if (scrimVisible) 0.3f else 0f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "",
    )

    // Starts the entry animation once both the sheet and its container are measured
    fun checkSizes() {
        // Runs only when both heights are non-zero, and only once. Example: a sheet measured at
        // 480px gets sheetOffset 480, is snapped to y=480 (just below the bottom edge, since
        // content is bottom-aligned) and then animated to y=0 while the scrim fades in.
        if (sheetSize.height != 0 && containerSize.height != 0 && !sizesChecked && !isAnimating) {
            sizesChecked = true
            sheetOffset = sheetSize.height.toFloat()
            scope.launch {
                isAnimating = true
                sheetAnimatable.snapTo(Offset(0f, sheetOffset))
                scrimVisible = true
                sheetAnimatable.animateTo(Offset(0f, 0f))
                isAnimating = false
            }
        }
    }

    // Slides the sheet out and dismisses it afterwards
    fun hide() {
        // Fades the scrim and slides the sheet back down by the same sheetOffset. The caller's
        // onDismiss runs only after the slide finishes.
        scope.launch {
            scrimVisible = false
            sheetAnimatable.animateTo(Offset(0f, sheetOffset))
            onDismiss()
        }
    }

    // The container stays transparent until the sheet reports a height, so the unmeasured sheet is
    // never shown at offset zero.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                containerSize = it
                checkSizes()
            }
            .alpha(if (sheetSize.height == 0) 0f else 1f),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Scrim
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { hide() },
                ),
        )

        // Sheet
        Column(
            modifier = Modifier
                .offset { IntOffset(0, sheetAnimatable.value.y.roundToInt()) }
                .shadow(24.dp)
                .background(
                    MaterialTheme.colorScheme.surface,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // Size is measured here, inside the offset and shadow, so sheetSize is the height of
            // the list content itself.
            Column(
                modifier = Modifier.onSizeChanged {
                    sheetSize = it
                    checkSizes()
                },
            ) {
                LazyColumn {
                    // One row per ExportFormat entry, titled with the enum constant's name.
                    // onExport is called before the slide-out starts.
                    items(ExportFormat.entries) { format ->
                        MoreItem(
                            title = format.name,
                            onClick = {
                                onExport(format)
                                hide()
                            },
                        )
                    }
                }
            }
        }
    }
}

// --- Photos list (carousel item) --------------------------------------------

@Composable
fun PhotosList(
    photos: List<PhotoUI>,
    modifier: Modifier = Modifier,
) {
    // Null while no preview is open. A tap stores the photo, and the preview's dismiss sets it
    // back to null.
    var selectedPhoto by remember { mutableStateOf<PhotoUI?>(null) }

    // Horizontal photo scroller
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Each photo reports itself through onClick, which opens the fullscreen preview for that
        // photo.
        items(photos) { photo ->
            PhotoItem(
                photo = photo,
                onClick = { selectedPhoto = it },
            )
        }
    }

    // Fullscreen photo preview
    selectedPhoto?.let { photo ->
        FullScreen {
            FullScreenPhotoItem(photo, onDismiss = { selectedPhoto = null })
        }
    }
}

@Composable
fun PhotoItem(
    photo: PhotoUI,
    onClick: (PhotoUI) -> Unit,
    modifier: Modifier = Modifier,
) {
    // photoUrl wins when both sources are set. With neither set, nothing is drawn and there is
    // nothing to tap.
    if (photo.photoUrl != null) {
        AsyncImage(
            model = photo.photoUrl,
            contentDescription = null,
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = { onClick(photo) }),
            contentScale = ContentScale.Crop,
        )
    } else if (photo.localPhotoUri != null) {
        AsyncImage(
            model = photo.localPhotoUri,
            contentDescription = null,
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = { onClick(photo) }),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun FullScreenPhotoItem(
    photo: PhotoUI,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Black backdrop with the image fitted inside. The close button and the system back press both
    // call onDismiss while this preview is composed.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopEnd,
    ) {
        // Same preference as PhotoItem: the local URI is used only when photoUrl is null, because
        // a non-null URL's let yields Unit and stops the elvis.
        photo.photoUrl?.let {
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        } ?: photo.localPhotoUri?.let {
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        // Close button
        CircleVectorButton(
            AppIcons.Close,
            onDismiss,
            Modifier
                .padding(24.dp)
                .size(64.dp)
                .align(Alignment.TopEnd),
            contentColor = Color.White,
        )
    }

    // Back press handler
    BackHandler(onBack = onDismiss)
}

// --- Trip data grid ---------------------------------------------------------

@Composable
fun TripData(
    data: List<TripUI>,
    modifier: Modifier = Modifier,
) {
    // Each entry becomes a cell with its value above its label. The cells are handed to
    // VerticalGrid in list order with two columns.
    VerticalGrid(
        data.map { item ->
            @Composable {
                Column {
                    Text(
                        text = item.value,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = item.label,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        },
        columns = 2,
        modifier = modifier,
    )
}

@Composable
fun MoreItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole padded row is the tap target, so the area around the text also triggers onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}

// --- Time span indicator ----------------------------------------------------

@Composable
fun ActivityTimeSpan(
    data: ActivityDetailsUI,
    modifier: Modifier = Modifier,
) {
    // Centred time span on the highlight colour. The text is fixed to black whatever the theme's
    // text colour is.
    Row(
        modifier = modifier
            .background(HighlightColor)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = data.timeSpan,
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

// --- Activity data title container ------------------------------------------

@Composable
fun ActivityDataTitleableContent(
    title: String,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Title, a 12dp gap, then the content. The caller's modifier, here a click handler, covers the
    // title and the content together.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(12.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        content()
    }
}

// --- Activity data top (detail header) --------------------------------------

@Composable
fun ActivityDataTop(
    data: ActivityDetailsUI,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ActivityTypeIcon(false, true, activityType = data.activityType, modifier = Modifier.size(42.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = data.name,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The date is drawn at half the onSurface alpha, and like the name it is cut to
                // one line.
                Text(
                    text = data.date,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The watch icon appears only when showWatchIco is true; otherwise the row holds just
            // the name and date.
            if (data.showWatchIco) {
                Image(
                    painter = painterResource(R.drawable.watch_ico),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

// --- Root route composable --------------------------------------------------

@Composable
fun ActivityDetailsRoute(
    onBack: () -> Unit,
    onShowCharts: (UUID) -> Unit,
    onShowSegments: (UUID) -> Unit,
    onShowQuickRides: (UUID) -> Unit,
    onShowMap: (UUID) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ActivityDetailsViewModel = hiltViewModel(),
) {
    // Both flows are collected with collectAsStateWithLifecycle, so they are only collected while
    // the lifecycle is at least started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Drives the map preview update dialog below; it is shown whenever this flag is true,
    // independent of the loading state.
    val menuState by viewModel.infoVisibleFlow.collectAsStateWithLifecycle()

    // Loading shows the spinner and content the details; any other state shows nothing.
    when (val content = state) {
        is LoadingState -> AppLoadingWheel("", modifier.fillMaxSize())
        is ActivityDetailsUIState -> ActivityDetailsScreen(
        state = content,
        display = viewModel.display,
        onExport = { format ->
            viewModel.export(content.data.activityId, format)
        },
        // Each page opens after the interstitial check, with its analytics event.
        onShowCharts = { data ->
            ActivityDetailsRoute3Callback(onShowCharts)(data.activityId)
        },
        onShowSegments = { data ->
            ActivityDetailsRoute4Callback(onShowSegments)(data.activityId)
        },
        onShowQuickRides = { data ->
            ActivityDetailsRoute5Callback(onShowQuickRides)(data.activityId)
        },
        onShowMap = { data ->
            ActivityDetailsRoute6Callback(onShowMap)(data.activityId)
        },
        onBack = onBack,
        onScreenshot = { bitmap, data ->
            viewModel.onScreenshot(bitmap, data.domain, true)
        },
        onGoToPremium = ActivityDetailsRoute7Premium(onGoToPremium),
        modifier = modifier,
    )
    }

    // Map preview update dialog
    showSimpleInfoDialog(
        title = stringResource(R.string.map_preview_update),
        show = menuState,
        onDismiss = ActivityDetailsRoute8(viewModel),
    )

    // The screen's view is logged on each resume.
    OnResumeEffect {
        AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_ActivityDetails")
    }
}
