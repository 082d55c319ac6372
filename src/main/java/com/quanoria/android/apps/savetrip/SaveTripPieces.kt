/*
 * Builds the save-trip screen's pieces as composable lambdas that take their state and callbacks
 * as parameters. saveTripBody shows the uploaded message, the uploading message or the trip's
 * content. The card contents come from topMap (map and figures), middleFields (name and activity
 * type) and bottomActions (Delete and save). topMap wraps the map in a ScreenshotBox, and
 * captureMap uses the same ScreenshotState to take the picture later and hand on the bitmap.
 * Delete does nothing here but set showDialog to true.
 */
package com.quanoria.android.apps.savetrip

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.location.PermissionsHandler
import app.trips.save.SaveTripUi
import com.quanoria.android.apps.map.MainMap
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.uitrip.TripDataCard
import com.quanoria.android.apps.uitrip.getTitle
import com.quanoria.android.apps.webcam.coredesignsystem.component.AccentRoundedButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import com.smarttoolfactory.screenshot.ScreenshotBox
import com.smarttoolfactory.screenshot.ScreenshotState
import items.ActivityData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The save-trip screen's content lambdas, which SaveTripScreenKt hands to Compose, written from
// its decompiled pieces (SaveTripScreenKt/*): each keeps the piece's layout and behaviour.

/** The bottom card: Delete, which asks first ([showDialog]), above the full-width save button. */
internal fun bottomActions(onSave: () -> Unit, showDialog: MutableState<Boolean>): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(12.dp), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
        // Setting showDialog is the button's only action. The onBackground container colour keeps
        // it visually apart from the accent save button below.
        Button({ showDialog.value = true }, colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.onBackground)) {
            Text(stringResource(R.string.delete))
        }
        // fillMaxWidth stretches the save button across the column inside its 12 dp padding.
        // Delete keeps its content width and is centred by the column's horizontal alignment.
        AccentRoundedButton(stringResource(R.string.save_activity), onSave, Modifier.fillMaxWidth())
    }
}

/** The middle card: the trip's name and its activity type, whose row opens the picker. */
internal fun middleFields(
    data: SaveTripUi,
    modifier: Modifier,
    onSetName: (String) -> Unit,
    onActivityTypeClick: () -> Unit,
    context: Context,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(12.dp), Arrangement.spacedBy(8.dp)) {
        // The field is controlled: it shows data.name, or an empty string while that is null, and
        // sends each edit to onSetName. The text changes on screen only after the caller updates
        // data.
        OutlinedTextField(
            data.name ?: "", onSetName, modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.name)) },
            placeholder = { Text(stringResource(R.string.enter_name)) },
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences, keyboardType = KeyboardType.Text),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(12.dp),
        )
        // When showActivityTypeSelect is false, the card holds the name field alone.
        if (data.showActivityTypeSelect) {
            // clickable comes before the two paddings, so the touch area and ripple cover the
            // padded row, not only its icon and text.
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onActivityTypeClick).padding(vertical = 8.dp).padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the icon and title all the width the chevron does not need,
                // which pushes the chevron to the row's end.
                Row(Modifier.weight(1f), Arrangement.spacedBy(16.dp), Alignment.CenterVertically) {
                    ActivityTypeIcon(true, true, false, data.activityType, Modifier.size(28.dp))
                    Text(data.activityType.getTitle(context), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                }
                // The chevron is tinted with onBackground so it follows the theme. Its null
                // description leaves it unread by accessibility services.
                Image(
                    Icons.Filled.ChevronRight, null, Modifier.size(22.dp), contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
                )
            }
        }
    }
}

/** The top card: the trip on a map 240 dp tall, which the screenshot takes, and its figures below it. */
internal fun topMap(screenshotState: ScreenshotState, data: SaveTripUi): @Composable ColumnScope.() -> Unit = {
    Column {
        // screenshotState captures only what is inside ScreenshotBox, so the picture holds the map
        // and not the figures under it.
        ScreenshotBox(screenshotState = screenshotState) {
            // clipToBounds at both levels keeps the map from drawing outside its 240 dp box and
            // into the captured area.
            Box(Modifier.height(240.dp).clipToBounds()) {
                // With isMainScreen and isCentered false, and the tracker-in-background flag
                // false, the map shows data.mapRouteData without the device's position. Its click
                // and move callbacks do nothing.
                MainMap(Modifier.clipToBounds(), false, false, {}, {}, data.mapRouteData, false)
            }
        }
        SaveTripScreenKt.tripData(data.tripData, Modifier.fillMaxWidth(), currentComposer, 0, 0)
    }
}

/** One figure of the trip in a card 56 dp tall. */
internal fun tripDataItem(item: ActivityData): @Composable () -> Unit = { TripDataCard(item, Modifier.height(56.dp)) }

/** Takes the map's picture once it has drawn for 2 s, and hands it to [onScreenshot]. */
internal fun captureMap(scope: CoroutineScope, screenshotState: ScreenshotState, onScreenshot: (Bitmap) -> Unit): () -> Unit = {
    scope.launch {
        // captureMap only returns a function, and nothing runs until it is invoked. Each call
        // launches its own coroutine: for a call at time 0, capture happens at about 2000 ms and
        // the bitmap is read at about 2200 ms.
        delay(2000L)
        screenshotState.capture()
        // The bitmap is read 200 ms after capture() returns rather than straight away.
        delay(200L)
        // If the bitmap is still null at that point, onScreenshot is not called and no retry
        // follows.
        screenshotState.bitmap?.let(onScreenshot)
    }
}

/** The scaffold's body: the uploaded or uploading message, else the trip's cards. */
internal fun saveTripBody(
    isUploading: Boolean,
    isUploaded: Boolean,
    permissionsHandler: PermissionsHandler,
    data: SaveTripUi,
    onSetName: (String) -> Unit,
    onSetActivityType: (ActivityType) -> Unit,
    onScreenshot: (Bitmap) -> Unit,
    onSave: () -> Unit,
    onDelete: () -> Unit,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        Modifier.padding(start = innerPadding.calculateStartPadding(LocalLayoutDirection.current), end = innerPadding.calculateEndPadding(LocalLayoutDirection.current))
            .consumeWindowInsets(innerPadding).fillMaxSize(),
    ) {
        // isUploaded is checked before isUploading, so when both are true the uploaded message
        // wins. The trip's content shows only when both are false. The surrounding box applies
        // only the scaffold's start and end padding, leaving top and bottom to whatever each
        // branch draws.
        when {
            isUploaded -> SaveTripScreenKt.uploadedContent(null, currentComposer, 0, 1)
            isUploading -> SaveTripScreenKt.uploadingContent(null, currentComposer, 0, 1)
            else -> SaveTripScreenKt.saveTripContent(
                permissionsHandler, data, onSetName, onSetActivityType, onScreenshot, onSave, onDelete, null, currentComposer, 0, 128,
            )
        }
    }
}
