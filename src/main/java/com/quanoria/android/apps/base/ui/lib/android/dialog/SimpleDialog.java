package com.quanoria.android.apps.base.ui.lib.android.dialog;

import androidx.annotation.NonNull;

import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.skipal.R;

public final class SimpleDialog
    extends BaseDialog {

    public static final int DEFAULT_VALUE = 0;

    @Override
    @NonNull
    public final DialogData getDialogData() {
        // Title and message are both required; only an ok button is offered.
        Object titleValue = this.requireArguments().get("title");
        String title = titleValue instanceof String ? (String) titleValue : null;
        if (title == null) {
            throw new IllegalArgumentException("Bundle.getValue(title) returned null");
        } else {
            Object messageValue = this.requireArguments().get("message");
            String message = messageValue instanceof String ? (String) messageValue : null;
            if (message == null) {
                throw new IllegalArgumentException("Bundle.getValue(message) returned null");
            } else {
                // A missing title throws before the message is read.
                return new DialogData(title, message, ExtensionsKt.getFragmentString(this, R.string.ok), null, null, null, null, 497);
            }
        }
    }

}
