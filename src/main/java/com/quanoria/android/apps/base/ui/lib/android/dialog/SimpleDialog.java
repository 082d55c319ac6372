/*
 * Message dialog whose getDialogData requires "title" and "message" arguments and offers only an
 * OK button. The static showDialog looks up the tag in the fragment's parent FragmentManager. It
 * either reuses what it finds there or creates a new dialog with those two arguments, then hands
 * it to the instance showDialog.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Pair;

import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.skipal.R;

public final class SimpleDialog
    extends BaseDialog {

    public static final int DEFAULT_VALUE = 0;

    @Override
    @NonNull
    public final DialogData getDialogData() {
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
                // Only the positive slot gets text, R.string.ok, and the other button and extra
                // slots stay null.
                return new DialogData(true, title, message, ExtensionsKt.getFragmentString(this, R.string.ok), null, null, null, null, true);
            }
        }
    }

    /**
     * Shows the title and description over the fragment under tag; a dialog already there keeps
     * its own text.
     */
    public static void showDialog(@NonNull Fragment fr, @NonNull String tag, @NonNull String title, @NonNull String description) {
        // A fragment that is not added is skipped silently, with no dialog and no error.
        if (!fr.isAdded()) {
            return;
        }
        FragmentManager fragmentManager = fr.getParentFragmentManager();
        // A fragment of another class under the same tag makes this cast throw ClassCastException.
        SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
        if (dialog == null) {
            dialog = new SimpleDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair<>("title", title), new Pair<>("message", description)));
        }
        dialog.showDialog(fragmentManager, fr, tag);
    }

}
