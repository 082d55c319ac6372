/*
 * Reads its DialogData as-is from the "dialogData" argument rather than building one;
 * requireArguments throws with no arguments set, and a missing or wrong-typed value raises
 * IllegalArgumentException.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.os.BaseBundle;

import androidx.annotation.NonNull;

public final class ConfirmDialog
    extends BaseDialog {

    @Override
    @NonNull
    public final DialogData getDialogData() {
        BaseBundle arguments = this.requireArguments();
        Object value = arguments.get("dialogData");
        DialogData o = value instanceof DialogData ? (DialogData) value : null;
        if (o == null) {
            throw new IllegalArgumentException("Bundle.getValue(dialogData) returned null");
        }
        return o;
    }

}
