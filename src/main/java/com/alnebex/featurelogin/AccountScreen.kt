/*
 * Lays out the signed-in profile as a scrolling column and keeps five remembered flags that decide
 * which picker or question is showing. Each row or button sets its flag through a handler built
 * from it. The weight and height pickers are composed only while their flag holds, while the two
 * questions are always composed and take their flag as their visibility. Picked values go out
 * through the callbacks, and every value shown is read from user.
 */
package com.alnebex.featurelogin

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.core.TextStateHolder
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.webcam.coredesignsystem.component.ConfirmationDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.Picker
import forms.UserUi
import kotlin.jvm.internal.Ref

/**
 * The signed-in user's profile: the photo, name and address, the weight and height (each opens its
 * picker), saving them, and signing out or asking for the account's deletion, each after a question.
 */
@Composable
fun AccountScreen(
    user: UserUi,
    onImage: (Uri) -> kotlin.Unit,
    onWeightChange: (Int) -> kotlin.Unit,
    onHeightChangeCm: (Int) -> kotlin.Unit,
    onHeightChangeFtIn: (Int, Int) -> kotlin.Unit,
    onRequestAccountDelete: () -> kotlin.Unit,
    onConfirm: () -> kotlin.Unit,
    onLogout: () -> kotlin.Unit,
    modifier: Modifier = Modifier,
) {
    // The flags survive recomposition but start false whenever the screen enters composition
    // again, so no dialog reopens by itself.
    val isWeightCMDialogOpened = remember { mutableStateOf(false) }
    val isMSheetOpened = remember { mutableStateOf(false) }
    val isFtSheetOpened = remember { mutableStateOf(false) }
    val isFirstSheetOpened = remember { mutableStateOf(false) }
    val isSecondSheetOpened = remember { mutableStateOf(false) }
    // The system photo picker's result goes to onImage through photoCallback. The launcher has to
    // be created here, during composition, before the photo button can launch it.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), photoCallback(onImage))
    Column(
        modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally,
    ) {
        // A photo picked on this device comes before the account's stored URL. With neither, the
        // button gets Uri.EMPTY and shows its placeholder.
        PhotoButton(user.imageUri ?: user.photoUrl?.let(Uri::parse) ?: Uri.EMPTY, launchPhotoPicker(launcher))
        // A missing surname is dropped rather than shown: name Ann with no surname reads "Ann",
        // with no trailing space.
        Text(listOfNotNull(user.name, user.surname).joinToString(" "), color = Color.White, style = MaterialTheme.typography.titleLarge)
        Text(user.email.orEmpty(), color = Color.White)
        ProfileRow(stringResource(R.string.weight), onValueClick(isWeightCMDialogOpened), weightValueText(user))
        // The height row's handler receives both sheet flags. The metric picker below shows while
        // isMSheetOpened is set, and the imperial one while isFtSheetOpened is.
        ProfileRow(stringResource(R.string.height), onHeightUnitClick(user, isMSheetOpened, isFtSheetOpened), heightValueText(user))
        Button(onConfirm, Modifier.fillMaxWidth()) { with(AccountScreenLambda1) { invoke() } }
        TextButton(onFirstAction(isFirstSheetOpened)) { with(AccountScreenLambda3) { invoke() } }
        TextButton(onSecondAction(isSecondSheetOpened)) { with(AccountScreenLambda2) { invoke() } }
    }
    if (isWeightCMDialogOpened.value) WeightPickerDialog(user, onWeightDismiss(isWeightCMDialogOpened), onWeightChange)
    if (isMSheetOpened.value) HeightPickerDialog(user, false, onMetricListDismiss(isMSheetOpened), onHeightChangeCm, onHeightChangeFtIn)
    if (isFtSheetOpened.value) HeightPickerDialog(user, true, onImperialListDismiss(isFtSheetOpened), onHeightChangeCm, onHeightChangeFtIn)
    // The questions take their flag as their visibility. Sign-out goes to onLogout and the
    // deletion request to onRequestAccountDelete.
    ConfirmationDialog(stringResource(R.string.logout), isFirstSheetOpened.value, onLogout, onFirstSheetDismissRequest(isFirstSheetOpened))
    ConfirmationDialog(
        stringResource(R.string.request_account_delete), isSecondSheetOpened.value, onRequestAccountDelete,
        onSecondSheetDismissRequest(isSecondSheetOpened),
    )
}

@Composable
private fun ProfileRow(label: String, onClick: () -> kotlin.Unit, value: @Composable RowScope.() -> kotlin.Unit) {
    // Background comes before clickable and padding after it, so the white rounded box and the
    // touch area both cover the padded row.
    Row(Modifier.fillMaxWidth().background(Color.White, MaterialTheme.shapes.small).clickable(onClick = onClick).padding(16.dp)) {
        Text(label, Modifier.padding(end = 16.dp), Color.Black)
        value()
    }
}

/** The weight in the user's unit: 20 to 200 kg, or the whole pounds within them. */
@Composable
fun WeightPickerDialog(user: UserUi, onDismiss: () -> kotlin.Unit, onConfirm: (Int) -> kotlin.Unit) {
    // The imperial bounds are pounds, 45 to 440. The starting value (154 lb or 70 kg when none is
    // stored) is clamped into them, so a stored 500 in imperial opens at 440.
    val imperial = user.unit == Unit.IMPERIAL
    val (min, max) = if (imperial) 45 to 440 else 20 to 200
    // The remembered holder travels in a Ref, so WeightPickerContent receives the same holder on
    // every recomposition.
    val weightRef = Ref.ObjectRef<TextStateHolder>()
    weightRef.element = remember { TextStateHolder() }
    Dialog(onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            WeightPickerContent(
                min, max, weightRef, (user.weightInput ?: if (imperial) 154 else 70).coerceIn(min, max),
                stringResource(if (imperial) R.string.lbs else R.string.kg), onDismiss, onConfirm,
            )()
        }
    }
}

/** The height in the user's unit: 50 to 250 cm, or feet and inches. */
@Composable
fun HeightPickerDialog(
    user: UserUi,
    imperial: Boolean,
    onDismiss: () -> kotlin.Unit,
    onHeightChangeCm: (Int) -> kotlin.Unit,
    onHeightChangeFtIn: (Int, Int) -> kotlin.Unit,
) {
    // These hold the picker texts: feet and inches in imperial mode, or centimetres in the first
    // holder alone otherwise.
    val first = remember { TextStateHolder() }
    val second = remember { TextStateHolder() }
    // Text that does not parse as a whole number reads as null, and then the confirm button does
    // nothing.
    val picked = { first.textState.value.toIntOrNull() to second.textState.value.toIntOrNull() }
    Dialog(onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(Modifier.padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 12.dp)) {
                Text(stringResource(R.string.choose_your_height), Modifier.padding(bottom = 16.dp), style = MaterialTheme.typography.titleLarge)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (imperial) {
                        // The start index is the value's place in its list. Feet are clamped to
                        // 1..8 and shifted down by one, so 5 ft starts at index 4. Inches start at
                        // their own value, which is 9 when none is stored.
                        Picker((1..8).map { "$it" }, first, Modifier.weight(1f), (user.heightFeetInput ?: 5).coerceIn(1, 8) - 1, 5)
                        Text(stringResource(R.string.feet))
                        Picker((0..11).map { "$it" }, second, Modifier.weight(1f), user.heightInchesInput ?: 9, 5)
                        Text(stringResource(R.string.inch))
                    } else {
                        // Centimetres start at the value minus 50. The default 175 gives index
                        // 125, and a stored 300 is clamped to 250, giving index 200.
                        Picker((50..250).map { "$it" }, first, Modifier.weight(1f), (user.heightCmInput ?: 175).coerceIn(50, 250) - 50, 5)
                        Text(stringResource(R.string.cm))
                    }
                }
                Row(Modifier.fillMaxWidth().padding(top = 24.dp), Arrangement.End) {
                    // Set hands on the picked height, then closes.
                    if (imperial) {
                        TextButton(onDismiss) { with(HeightPickerDialogLambda3) { invoke() } }
                        // Both feet and inches must parse before the height is sent and the dialog
                        // closed. If either fails, the dialog stays open.
                        TextButton({ picked().let { (ft, inches) -> if (ft != null && inches != null) { onHeightChangeFtIn(ft, inches); onDismiss() } } }) {
                            with(HeightPickerDialogLambda4) { invoke() }
                        }
                    } else {
                        TextButton(onDismiss) { with(HeightPickerDialogLambda1) { invoke() } }
                        TextButton({ picked().first?.let { onHeightChangeCm(it); onDismiss() } }) { with(HeightPickerDialogLambda2) { invoke() } }
                    }
                }
            }
        }
    }
}
