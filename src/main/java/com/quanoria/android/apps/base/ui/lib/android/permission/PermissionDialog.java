/*
 * Permission request dialog whose message is the String stored under messageKey in the arguments,
 * with allow and no thanks buttons under the infoRaw title. A missing or non-String messageKey
 * makes getDialogData throw IllegalArgumentException.
 */
package com.quanoria.android.apps.base.ui.lib.android.permission;

import android.os.BaseBundle;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;
import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.skipal.R;

public final class PermissionDialog extends BaseDialog {
    @Override
    public final DialogData getDialogData() {
        String fragmentString = ExtensionsKt.getFragmentString(this, R.string.infoRaw);
        BaseBundle requireArguments = requireArguments();
        Object obj = requireArguments.get("messageKey");
        if (!(obj instanceof String)) {
            obj = null;
        }
        String str = (String) obj;
        if (str != null) {
            // The no thanks label fills the fifth argument, leaving the fourth null.
            return new DialogData(fragmentString, str, ExtensionsKt.getFragmentString(this, R.string.allow), null, ExtensionsKt.getFragmentString(this, R.string.noThanks), null, null, 209);
        }
        throw new IllegalArgumentException("Bundle.getValue(messageKey) returned null".toString());
    }
}
