package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog

// The app's dialogs, in the shape of their decompiled pieces (the *DialogLambda* files): each shows
// while visible, a button runs its action and then onDismiss, and tapping outside does nothing.

/** A spinner over the screen while [visible]. */
@Composable
fun ProgressDialog(visible: Boolean) {
    if (visible) Dialog(onDismissRequest = {}) { LoadingBox() }
}

@Composable
fun YesNoDialog(title: String, message: String, visible: Boolean, onYes: () -> Unit, onNo: () -> Unit, onDismiss: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton({ onYes(); onDismiss() }) { FirstYesButtonText() } },
        dismissButton = { TextButton({ onNo(); onDismiss() }) { NoButtonText() } },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/** A message with an OK button; the title shows when there is one. */
@Composable
fun InfoDialog(title: String, text: String, showDialog: Boolean, onDismiss: () -> Unit) {
    if (!showDialog) return
    if (title.isNotEmpty()) {
        AlertDialog({}, { TextButton(onDismiss) { SecondOkButtonText() } }, title = { Text(title) }, text = { Text(text) })
    } else {
        AlertDialog({}, { TextButton(onDismiss) { FirstOkButtonText() } }, text = { Text(text) })
    }
}

/** A message ([title]) with an OK button, while [show]. */
@Composable
fun showSimpleInfoDialog(title: String, show: Boolean, onDismiss: () -> Unit) = InfoDialog("", title, show, onDismiss)

/** A question ([title]) with Yes and Cancel. */
@Composable
fun ConfirmationDialog(title: String, visible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton({ onConfirm(); onDismiss() }) { SecondYesButtonText() } },
        dismissButton = { TextButton(onDismiss) { FirstCancelButtonText() } },
        text = { Text(title) },
    )
}

/** A titled question whose buttons run only their action: the caller closes it. */
@Composable
fun TitledConfirmDialog(title: String, message: String, visible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    YesNoDialog(title, message, visible, onConfirm, onDismiss) {}

/** A message with OK ([onClose]) and Cancel. */
@Composable
fun SimpleAlertDialog(text: String, visible: Boolean, onClose: () -> Unit, onDismiss: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton(onClose) { FirstOkButtonText() } },
        dismissButton = { TextButton(onDismiss) { FirstCancelButtonText() } },
        text = { Text(text) },
    )
}

/** A titled question with Yes and Cancel. */
@Composable
fun ConfirmationDialog(title: String, message: String, visible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton({ onConfirm(); onDismiss() }) { ThirdYesButtonText() } },
        dismissButton = { TextButton(onDismiss) { SecondCancelButtonText() } },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/** A text typed in, starting from [initialValue], handed to [onConfirm]. */
@Composable
fun TextFieldDialog(
    title: String,
    label: String,
    initialValue: String = "",
    confirmText: String,
    dismissText: String,
    visible: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    if (!visible) return
    var text by remember { mutableStateOf(initialValue) }
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton({ onConfirm(text); onDismiss() }) { Text(confirmText) } },
        dismissButton = { TextButton(onDismiss) { Text(dismissText) } },
        title = { Text(title) },
        text = { TextField(text, { text = it }, label = { Text(label) }, keyboardOptions = KeyboardOptions(keyboardType = keyboardType), singleLine = true) },
    )
}

/** [TextFieldDialog] under the names of the main screen's waypoint dialog. */
@Composable
fun TextInputDialog(
    title: String,
    description: String,
    text: String,
    addLabel: String,
    cancelLabel: String,
    isVisible: Boolean,
    onAdd: (String) -> Unit,
    onCancel: () -> Unit,
) = TextFieldDialog(title, description, text, addLabel, cancelLabel, isVisible, onAdd, onCancel)
