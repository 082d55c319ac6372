/*
 * Replays TextFieldDialog from eleven captured fields. Title, label, initialValue, the two button
 * texts, flag, both callbacks and keyboardType pass straight through.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import e2.g_2
import g9.l_2

// Restarts TextFieldDialog with the captured arguments.
internal class TextFieldDialogLambda1(
    private val title: String,
    private val label: String,
    private val initialValue: String,
    private val confirmText: String,
    private val dismissText: String,
    private val flag: Boolean,
    private val onConfirm: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val keyboardType: Int,
    private val changed: Int,
    private val defaults: Int
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, flags: Int) {
        // Only changed is altered, gaining bit 0 so 6 becomes 7. defaults is passed as stored, so
        // a defaults of 3 stays 3.
        DialogKt.TextFieldDialog(
            title,
            label,
            initialValue,
            confirmText,
            dismissText,
            flag,
            onConfirm,
            onDismiss,
            keyboardType,
            composer,
            l_2.M(changed or 1),
            defaults
        )
    }
}
