/*
 * A zero-argument function object whose invoke only calls the stored onDismiss.
 */
package com.quanoria.android.apps.settings

import kotlin.jvm.internal.Lambda

internal class UnitPickerDialogCloseLambda(
    private val onDismiss: () -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
