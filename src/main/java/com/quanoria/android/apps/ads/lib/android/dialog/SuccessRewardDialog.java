/*
 * Builds a reward dialog from a fixed title, the text passed in the "message" argument and a
 * single OK button text, failing fast when that argument is missing or is not a String.
 */
package com.quanoria.android.apps.ads.lib.android.dialog;

import android.os.BaseBundle;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;
import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.skipal.R;

public final class SuccessRewardDialog extends BaseDialog {
    public static final int dialogFlags = 0;

    @Override
    public final DialogData getDialogData() {
        final String key = "message";
        Object creator = DialogData.CREATOR;
        String title = ExtensionsKt.getFragmentString(this, R.string.reward);
        BaseBundle requireArguments = requireArguments();
        Object value = requireArguments.get(key);
        String none = null;
        // A missing key and a non-String value both end up as null, which the check below turns
        // into an exception.
        if (!(value instanceof String)) {
            value = null;
        }
        String message = (String) value;
        if (message == null) {
            throw new IllegalArgumentException("Bundle.getValue(message".concat(") returned null").toString());
        }
        String okText = ExtensionsKt.getFragmentString(this, R.string.ok);
        // Only one button text is supplied; the following two text slots are null.
        return new DialogData(true, title, message, okText, none, none, null, null, true);
    }
}
