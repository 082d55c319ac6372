package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quanoria.android.apps.skipal.R;

import java.util.LinkedHashSet;

import kotlin.Pair;

import androidx.fragment.app.FragmentActivity;

public final class LoadingDialog
    extends BaseDialog {

    /**
     * Static, so it is shared by every instance for the life of the process; onResume checks this
     * dialog's key against it.
     */
    public static final LinkedHashSet<String> shownTags = new LinkedHashSet<>();

    @Override
    public final View inflateView(@NonNull FragmentActivity context) {
        View view = super.inflateView(context);
        if (view != null) {
            TextView textView = view.findViewById(R.id.loadingText);
            if (textView != null) {
                String text = null;
                BaseBundle arguments = getArguments();
                // Unlike the other dialogs, missing arguments do not throw; the label is given
                // null.
                if (arguments != null) {
                    String readValue = arguments.getString("text");
                    text = readValue;
                }
                textView.setText(text);
            }
        }
        return view;
    }

    @Override
    @NonNull
    public final DialogData getDialogData() {
        // Only a layout is supplied, and the dialog cannot be cancelled; every text slot is null.
        return new DialogData(false, null, null, null, null, null, null, Integer.valueOf(R.layout.base_loading_dialog), true);
    }

    /**
     * Shows a loading dialog with text under tag, unless one is already there; hideLoader takes it
     * down again.
     */
    public static void showLoader(@NonNull FragmentActivity activity, @NonNull String tag, String text) {
        shownTags.add(tag);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(tag) == null) {
            LoadingDialog dialog = new LoadingDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair<>("text", text)));
            dialog.showDialog(fragmentManager, activity, tag);
        }
    }

    /**
     * A dialog that is not yet shown dismisses itself when it resumes, as its tag is gone.
     */
    public static void hideLoader(@NonNull FragmentActivity activity, @NonNull String tag) {
        shownTags.remove(tag);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof LoadingDialog) {
            ((LoadingDialog) fragment).dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The dialog dismisses itself on every resume while its key is absent from shownTags.
        if (!shownTags.contains(getDialogKey())) {
            dismiss();
        }
    }
}
