/*
 * Shows a filterable list of recorded activities with per-item export and delete actions.
 * ActivitiesRoute collects UI state and filters from the view model and hands them to
 * ActivitiesScreen, which shows a loading wheel or ActivitiesContent. ActivitiesContent draws one
 * card per activity, plus a floating button that opens the filter sheet; a card's more icon opens
 * the export/delete sheet. Both sheets are hand-built overlays that measure themselves, snap
 * off-screen by their own height, slide up while a scrim fades in, and slide down again before
 * calling their dismiss callback. Filter edits stay inside the sheet until confirmed, and deletes
 * pass through a confirmation dialog before reaching the view model.
 */
package com.quanoria.android.apps.activities

import android.net.Uri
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppLoadingWheel
import com.quanoria.android.apps.webcam.coredesignsystem.component.BorderButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.VerticalGrid as DataGrid
import com.quanoria.android.apps.webcam.coredesignsystem.component.SelectableChip
import com.quanoria.android.apps.webcam.coredesignsystem.component.ConfirmationDialog as showConfirmationDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.ItemCard as showItemCard
import com.projectoutdoor.coreui.extension.register as LifecycleEffect
import app.activitylist.model.ActivityListUI
import app.activitylist.model.FiltersUI
import app.trip.ui.TripCardDefaults
import items.ActivityData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.MoreVert
import app.theme.AppColors
import app.datamapping.ContentState
import app.datamapping.LoadingState
import app.datamapping.UiState
import filters.AllTimeSpan
import filters.CustomTimeSpan
import filters.MonthTimeSpan
import filters.TimeSpan
import filters.WeekTimeSpan
import filters.YearTimeSpan
import units.format.Display2 as Display
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Lays out the list, the filter button and both sheets; it holds only which sheet is open and for
 * which item, and sends every real change out through its callbacks.
 */
@Composable
fun ActivitiesContent(
    data: List<ActivityListUI>,
    filters: FiltersUI,
    display: Display,
    onSetFilters: (FiltersUI) -> Unit,
    onGoToDetails: (ActivityListUI) -> Unit,
    onExport: (ActivityListUI?, ExportType) -> Unit,
    onDelete: (ActivityListUI) -> Unit,
    onPremium: () -> Unit,
    onWatchAd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The activity whose more icon was tapped. While it is non-null the more sheet stays open, and
    // export and delete act on it; the sheet's dismiss callback clears it.
    var selected by remember { mutableStateOf<ActivityListUI?>(null) }
    var showFilters by remember { mutableStateOf(false) }
    Box(modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize().padding(top = 4.dp)) {
            // Each row gets a setter for selected as its onMore, so tapping a card's more icon
            // opens MorePickerSheet for that card's activity.
            items(data) { item -> ActivityPreview(item,onGoToDetails,{selected = it},onPremium,onWatchAd) }
        }
        // The button uses the highlight colour with black content whenever
        // filters.hasActiveFilters() is true, so an active filter shows even with the sheet
        // closed.
        FloatingActionButton(
            onClick = { showFilters = true },
            modifier = Modifier.align(Alignment.BottomEnd).padding(24.dp),
            shape = CircleShape,
            containerColor = if (filters.hasActiveFilters()) AppColors.activeFilter else MaterialTheme.colorScheme.background,
            contentColor = if (filters.hasActiveFilters()) Color.Black else MaterialTheme.colorScheme.onBackground,
        ) {
            Icon(Icons.Filled.FilterList, null)
        }
    }
    // The clear callback builds a filter with no activity types and the all-time span and sends it
    // through onSetFilters.
    FiltersBottomSheet(showFilters, filters, display,onSetFilters, { onSetFilters(FiltersUI(emptyList<ActivityType>(), AllTimeSpan.INSTANCE)) }, { showFilters = false })
    // Export and delete run before the sheet's hide animation and dismiss callback, so selected
    // still holds the item when they fire. It becomes null only after the slide-out ends.
    MorePickerSheet(selected != null, { onExport(selected, it) }, { selected?.let(onDelete) }, { selected = null })
}
/**
 * Connects the screen to ActivitiesViewModel: state and filters come from its flows, and filter,
 * export and delete actions call straight back into it.
 */
@Composable
fun ActivitiesRoute(
    onGoToDetails: (ActivityListUI) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier,
    model: ActivitiesViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // updates arrive while the screen is in the background.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val filters by model.filters.collectAsStateWithLifecycle()
    // Arguments after state are positional and must follow ActivitiesScreen's parameter order. The
    // export lambda drops a null item, so model.export is only called with a real activity.
    ActivitiesScreen(
        state = uiState, filters,model.display,model::onSetFilters, { item, type -> item?.let { model.export(it, type) } }, model::delete, onGoToDetails, onGoToPremium, ActivitiesRouteShowAds(model),
        modifier
    )
    LifecycleEffect(ActivitiesRouteLifecycle)
}

/**
 * Chooses between the loading wheel and the list, and owns the delete confirmation that sits
 * between the list's delete action and the real onDelete.
 */
@Composable
fun ActivitiesScreen(
    state: UiState,
    filters: FiltersUI,
    display: Display,
    onSetFilters: (FiltersUI) -> Unit,
    onExport: (ActivityListUI?, ExportType) -> Unit,
    onDelete: (ActivityListUI) -> Unit,
    onGoToDetails: (ActivityListUI) -> Unit,
    onPremium: () -> Unit,
    onWatchAd :() -> Unit,
    modifier: Modifier = Modifier,
) {
    // The activity waiting for delete confirmation; non-null shows the dialog and null hides it.
    var toDelete by remember { mutableStateOf<ActivityListUI?>(null) }
    Box(modifier.fillMaxSize()) {
        // This when is a statement, so a UiState that is neither LoadingState nor ContentState
        // leaves the box empty.
        when (state) {
            is LoadingState -> {
                AppLoadingWheel(
                    "",
                    Modifier.fillMaxSize()
                )
            }

            is ContentState -> {
                // The content's delete callback only stores the item in toDelete, so nothing is
                // removed until the dialog is confirmed.
                ActivitiesContent(
                    state.activities as List<ActivityListUI>,
                    filters,
                    display,
                    onSetFilters,
                    onGoToDetails,
                    onExport,
                    { toDelete = it },
                    onPremium,
                    onWatchAd,
                    Modifier.fillMaxSize(),
                )
            }
        }
    }
    // The dialog is composed on every pass, and its visibility comes from toDelete. With no
    // pending item the title falls back to an empty string.
    showConfirmationDialog(
        toDelete?.name ?: "",
        stringResource(R.string.do_you_want_to_delete),
        toDelete != null,
        {
            // The item must reach onDelete before toDelete is cleared; in the other order the let
            // would see null and skip the delete.
            toDelete?.let(onDelete)
            toDelete = null
        },
        { toDelete = null },
    )
}



@Composable
fun ActivityPreview(
    data: ActivityListUI,
    onClick: (ActivityListUI) -> Unit,
    onMore: (ActivityListUI) -> Unit,
    onPremium: () -> Unit,
    onWatchAd: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole card is clickable and opens the item's details; its figures are locked unless
    // premium or unlocked by an ad.
    showItemCard(modifier.fillMaxWidth().padding(bottom = 8.dp).clickable { onClick(data) }) {
        // ActivityPreviewScaffoldLambda is called with the item and the callbacks, and the
        // composable it returns is invoked at once as the card's content.
        ActivityPreviewScaffoldLambda(data, onPremium, onWatchAd, onMore)()
    }
}
/**
 * Header row of a card: the type icon, then name, date and an optional watch mark, then the more
 * icon pinned to the right.
 */
@Composable
fun ActivityPreviewTop(data: ActivityListUI,onMore: () -> Unit,modifier: Modifier = Modifier) {
    Row (
        modifier.padding(horizontal = 16.dp).padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        ActivityTypeIcon(false,true,false,data.activityType, Modifier.size(42.dp))
        // weight(1F) gives the text block all the width left over after both 42 dp icons, which
        // keeps the more icon at the row's end.
        Row(
            Modifier.weight(1F),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // Name and date are each limited to one line, so long names do not make cards
                // taller.
                Text(data.name, fontWeight = FontWeight.Medium, maxLines = 1, style = MaterialTheme.typography.titleMedium)
                Text(
                    data.date,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5F),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The watch icon is drawn only for activities marked as coming from a watch.
            if (data.isFromWatch) {
                Image(painterResource(R.drawable.watch_ico), null, Modifier.size(18.dp), contentScale = ContentScale.FillHeight)
            }
        }
        // The more icon has its own clickable inside the card's clickable; a tap on it is consumed
        // here and does not also open details.
        Image(
            Icons.Filled.MoreVert,
            null,
            Modifier.size(42.dp).clickable { onMore() },
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
        )
    }
}



/**
 * One icon per supported activity type; an icon is drawn as selected when the current filter's
 * type list contains its type.
 */
@Composable
fun ActivityTypesRow(data: FiltersUI,onSelected:  (ActivityType) -> Unit, modifier: Modifier = Modifier) {
    // map is used only to emit an icon for each type; its result list is not used.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        (TripCardDefaults.supportedActivityTypes as List<ActivityType>).map { activityType ->
            ActivityTypeIcon(false,data.activityTypes.contains(activityType),false,activityType,Modifier.size(36.dp).clickable { onSelected(activityType) })
        }
    }
}

/**
 * A slide-up sheet for editing filters. It works on a local copy and passes the copy to onSet only
 * when the select button is pressed.
 */
@Composable
fun FiltersBottomSheet(
    show: Boolean,
    default: FiltersUI,
    display: Display,
    onSet: (FiltersUI) -> Unit,
    onClear: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning early when hidden drops every remember below from the composition, so each opening
    // starts again with zero sizes, no animation state and a fresh copy of default.
    if (!show) return
    val scope = rememberCoroutineScope()
    // The sheet's measured height in pixels, used as the y offset for both the off-screen start
    // and the slide-out target.
    var offset by remember { mutableFloatStateOf(0F) }
    // Current offset of the sheet; it starts at zero, so it must be snapped off-screen before the
    // first visible frame.
    var animatable = remember { Animatable(Offset(0F, 0F), Offset.VectorConverter) }
    var sheetSize by remember { mutableStateOf(IntSize.Zero) }
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    // Makes sure the slide-in starts only once, although both onSizeChanged callbacks can fire
    // many times.
    var sizesChecked by remember { mutableStateOf(false) }
    var hiding by remember { mutableStateOf(false) }
    var visible by remember { mutableStateOf(false) }
    // Working copy of the filters, seeded from default. Tapping the scrim closes the sheet without
    // applying it.
    var current by remember { mutableStateOf(default) }
    // The scrim moves linearly between 0 and 0.3 alpha over 300 ms whenever visible flips.
    val scrimAlpha by animateFloatAsState(
        if (visible) 0.3F else 0F,
        tween(300, easing = LinearEasing),
        label = ""
    )

    // Starts the slide-in once both the sheet and its container have been measured.
    fun checkSizes() {
        // Whichever of the two size callbacks arrives second starts the animation. Example: sheet
        // 600 px tall in a 2000 px container gives offset 600, so the bottom-aligned sheet snaps
        // 600 px down, just out of view, then slides back to 0.
        if (sheetSize.height != 0 && containerSize.height != 0 && !sizesChecked && !hiding) {
            sizesChecked = true
            offset = sheetSize.height.toFloat()
            scope.launch {
                // Snapping comes before visible is set, so the scrim starts fading only once the
                // sheet is already off-screen.
                animatable.snapTo(Offset(0F, offset))
                visible = true
                animatable.animateTo(Offset(0F, 0F))
            }
        }
    }

    Box(
        Modifier.fillMaxSize()
            .onSizeChanged {
                containerSize = it
                checkSizes()
            }
            .alpha(if (sheetSize.height == 0) 0F else 1F),
        contentAlignment = Alignment.BottomCenter
    ) {
        Box(
            Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // Fades the scrim, slides the sheet down by its own height, and calls
                    // onDismiss only after that animation ends.
                    scope.launch {
                        visible = false
                        animatable.animateTo(Offset(0F, offset))
                        onDismiss()
                    }
                }
        )
        Column(
            Modifier.offset { animatable.value.round() }
                .shadow(24.dp)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            Column(
                Modifier.onSizeChanged {
                    sheetSize = it
                    checkSizes()
                }
            ) {
                FiltersContent(
                    current,
                    display,
                    { current = FiltersUI(current.activityTypes, it) },
                    { type ->
                        val types = current.activityTypes as List<ActivityType>
                        // Toggles one type. Example: with types [A], tapping A gives [] and
                        // tapping B gives [A, B]; the time span is kept.
                        current = FiltersUI(if (types.contains(type)) types - type else types + type, current.timeSpan)
                    },
                    {
                        // Applies the working copy, then closes at once without the slide-out
                        // animation.
                        onSet(current)
                        onDismiss()
                    }
                )
            }
        }
    }
}
/**
 * The filter form: preset time-span chips, a custom from/to range chosen in date pickers,
 * activity-type toggles and a confirm button. Every choice goes straight out through the callbacks
 * and no filter state is held here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FiltersContent(
    data: FiltersUI,
    display: Display,
    onSelectTimeSpan: (TimeSpan) -> Unit,
    onSelectActivityType: (ActivityType) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // These flags decide which date picker dialog is open; at most one is opened per tap.
    var showFrom by remember { mutableStateOf(false) }
    var showTo by remember { mutableStateOf(false) }
    // Picker states are remembered for as long as the form is shown and start with no date
    // selected.
    var fromState = rememberDatePickerState()
    var toState = rememberDatePickerState()
    Column(
        modifier.fillMaxWidth().padding(16.dp)
            // Consumes clicks so they don't reach the scrim behind the sheet.
            .clickable(interactionSource = MutableInteractionSource(), indication = null) {},
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            Icons.Filled.FilterList,
            null,
            Modifier.size(42.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
        )
        Text(stringResource(R.string.select_range_of_time), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each preset chip is selected when the span equals that preset's INSTANCE, so a
            // CustomTimeSpan leaves all four unselected.
            SelectableChip(stringResource(R.string.time_this_week), data.timeSpan == WeekTimeSpan.INSTANCE, { onSelectTimeSpan(WeekTimeSpan.INSTANCE) }, Modifier, true)
            SelectableChip(stringResource(R.string.time_month), data.timeSpan == MonthTimeSpan.INSTANCE, { onSelectTimeSpan(MonthTimeSpan.INSTANCE) }, Modifier, true)
            SelectableChip(stringResource(R.string.time_year), data.timeSpan == YearTimeSpan.INSTANCE, { onSelectTimeSpan(YearTimeSpan.INSTANCE) }, Modifier, true)
            SelectableChip(stringResource(R.string.time_all), data.timeSpan == AllTimeSpan.INSTANCE, { onSelectTimeSpan(AllTimeSpan.INSTANCE) }, Modifier, true)
        }
        Text(stringResource(R.string.time_range), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The chosen date is formatted in UTC to match the UTC midnight millis from
            // DatePicker, so it shows the picked day whatever the device time zone; with no from
            // date the chip shows the plain label.
            SelectableChip(
                (data.timeSpan as? CustomTimeSpan)?.from?.let { DateFormat.getDateInstance(DateFormat.SHORT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it)) }
                    ?: stringResource(R.string.from),
                (data.timeSpan as? CustomTimeSpan)?.from != null,
                { showFrom = true },
                Modifier,
                true
            )
            Text(" - ", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            SelectableChip(
                (data.timeSpan as? CustomTimeSpan)?.to?.let { DateFormat.getDateInstance(DateFormat.SHORT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it)) }
                    ?: stringResource(R.string.to),
                (data.timeSpan as? CustomTimeSpan)?.to != null,
                { showTo = true },
                Modifier,
                true
            )
        }
        // Type toggles reuse the row from the card list, with selection driven by
        // data.activityTypes.
        ActivityTypesRow(data,onSelectActivityType,)
        // Confirm hands control back to the sheet, which applies the working copy and closes.
        BorderButton(stringResource(R.string.select), onConfirm)
    }
    if (showFrom) {
        DatePickerDialog(
            onDismissRequest = { showFrom = false },
            confirmButton = {
                TextButton({
                    showFrom = false
                    // Keeps the existing end date only if the span is already custom. Example:
                    // from Week, picking a start gives CustomTimeSpan(start, null); confirming
                    // with no day picked sets from to null.
                    onSelectTimeSpan(CustomTimeSpan(fromState.selectedDateMillis, (data.timeSpan as? CustomTimeSpan)?.to))
                }) { Text(stringResource(R.string.select)) }
            }
        ) {
            DatePicker(fromState)
        }
    }
    if (showTo) {
        DatePickerDialog(
            onDismissRequest = { showTo = false },
            confirmButton = {
                TextButton({
                    showTo = false
                    // Mirrors the start picker: the current custom start is kept and only the end
                    // is replaced by the picked date, or by null if none was picked.
                    onSelectTimeSpan(CustomTimeSpan((data.timeSpan as? CustomTimeSpan)?.from, toState.selectedDateMillis))
                }) { Text(stringResource(R.string.select)) }
            }
        ) {
            DatePicker(toState)
        }
    }
}



/**
 * One full-width text action row in the more sheet.
 */
@Composable
fun MoreItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before the padding, so the touch area covers the whole row including its
    // padding.
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
    }
}
/**
 * Per-activity action sheet with the same measure, snap and slide mechanics as the filter sheet;
 * every action fires its callback and then slides the sheet out.
 */
@Composable
fun MorePickerSheet(show: Boolean, onExport: (ExportType) -> Unit, onDelete: () -> Unit, onDismiss: () -> Unit) {
    if (!show) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var offset by remember { mutableFloatStateOf(0F) }
    var animatable = remember { Animatable(Offset(0F, 0F), Offset.VectorConverter) }
    var sheetSize by remember { mutableStateOf(IntSize.Zero) }
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    var sizesChecked by remember { mutableStateOf(false) }
    var hiding by remember { mutableStateOf(false) }
    var visible by remember { mutableStateOf(false) }
    val scrimAlpha by animateFloatAsState(
        if (visible) 0.3F else 0F,
        tween(300, easing = LinearEasing),
        label = ""
    )

    // Starts the slide-in once both the sheet and its container have been measured.
    fun checkSizes() {
        if (sheetSize.height != 0 && containerSize.height != 0 && !sizesChecked && !hiding) {
            sizesChecked = true
            offset = sheetSize.height.toFloat()
            scope.launch {
                animatable.snapTo(Offset(0F, offset))
                visible = true
                animatable.animateTo(Offset(0F, 0F))
            }
        }
    }

    // Slides the sheet out, then dismisses it.
    fun hide() {
        scope.launch {
            visible = false
            animatable.animateTo(Offset(0F, offset))
            onDismiss()
        }
    }

    Box(
        Modifier.fillMaxSize()
            .onSizeChanged {
                containerSize = it
                checkSizes()
            }
            .alpha(if (sheetSize.height == 0) 0F else 1F),
        contentAlignment = Alignment.BottomCenter
    ) {
        Box(
            Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { hide() }
        )
        Column(
            Modifier.offset { animatable.value.round() }
                .shadow(24.dp)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            Column(
                Modifier.onSizeChanged {
                    sheetSize = it
                    checkSizes()
                }
            ) {
                LazyColumn {
                    // Each pair joins an export format to its label string and is destructured per
                    // row.
                    items(listOf(ExportType.GPX to R.string.export_to_gpx, ExportType.KML to R.string.export_to_kml,
                        ExportType.KMZ to R.string.export_to_kmz)) { (type, title) ->
                        MoreItem(stringResource(title), {
                            // The export fires before hide, so the caller still holds the selected
                            // item; onDismiss runs only after the animation.
                            onExport(type)
                            hide()
                        })
                    }
                    item {
                        MoreItem(stringResource(R.string.delete), {
                            // In ActivitiesContent this only hands the item to the confirmation
                            // dialog; the sheet then closes whatever the user decides there.
                            onDelete()
                            hide()
                        })
                    }
                }
            }
        }
    }
}

/**
 * With no URI the bundled preview drawable is shown directly; otherwise the image loads
 * asynchronously with that drawable as placeholder. Both crop to fill the given bounds.
 */
@Composable
fun PreviewImage(imageUri: Uri?, modifier: Modifier = Modifier) {
    if (imageUri == null) {
        Image(painterResource(R.drawable.activity_preview), null, modifier, contentScale = ContentScale.Crop)
    } else {
        AsyncImage(
            imageUri,
            null,
            modifier,
            placeholder = painterResource(R.drawable.activity_preview),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Values and units that are null or empty are dropped before joining with a space, so value "12.3"
 * with unit "km" gives "12.3 km", and a missing unit gives just "12.3". Entries are laid out three
 * per row.
 */
@Composable
fun TripData(data: List<ActivityData>, modifier: Modifier = Modifier) {
    // Each entry shows its label above its value and unit.
    DataGrid(data.map { item -> @Composable { Column { Text(item.label); Text(listOf(item.value, item.unit).filter { !it.isNullOrEmpty() }.joinToString(" ")) } } }, 3, modifier)
}
