/*
 * Builds the dialog that offers watching an ad to unlock a feature. It reads the "duration"
 * argument as a serialized duration, puts its whole-hour count into the locked-feature message and
 * pairs it with watch and cancel button texts.
 */
package com.quanoria.android.apps.ads.lib.android.dialog;

import android.content.Context;
import android.os.BaseBundle;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;
import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.skipal.R;

import duration.DurationUtils;

public final class RewardedDialog extends BaseDialog {
    public static final int dialogFlags = 0;

    @Override
    public final DialogData getDialogData() {
        Object creator = DialogData.CREATOR;
        Context context = AdvertHelper.getContext();
        Object[] formatArgs = new Object[1];
        BaseBundle requireArguments = requireArguments();
        String key = "duration";
        Object rawValue = requireArguments.get(key);
        String none = null;
        Object value = null;
        // A missing key and a value of any other type are both treated as absent.
        if (rawValue instanceof String) {
            value = rawValue;
        }
        Object duration = value;
        if (duration == null) {
            // The fragment must be created with a String "duration" argument, or building the
            // dialog fails with "Bundle.getValue(duration) returned null".
            throw new IllegalArgumentException("Bundle.getValue(duration".concat(") returned null").toString());
        }
        // The duration argument is a serialized duration; the message shows it as a whole number.
        formatArgs[0] = Integer.valueOf((int) DurationUtils.inWholeHours(DurationUtils.parseIsoString((String) duration)));
        String message = context.getString(R.string.thisFeatureIsLockedWatchAd, formatArgs);
        String watchText = ExtensionsKt.getFragmentString(this, R.string.watchAdvert);
        String cancelText = ExtensionsKt.getFragmentString(this, R.string.cancel);
        // The slot where SuccessRewardDialog passes its title is null here, and the watch and
        // cancel texts fill the next two text slots.
        return new DialogData(true, none, message, watchText, cancelText, none, null, null, true);
    }
}
