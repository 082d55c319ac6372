/*
 * Wraps onDismiss as a zero-argument function object, and invoking it calls onDismiss and nothing
 * else.
 */
package com.quanoria.android.apps.settings

import kotlin.jvm.internal.Lambda

internal class UnitPickerDialogDismissLambda(
    private val onDismiss: () -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
