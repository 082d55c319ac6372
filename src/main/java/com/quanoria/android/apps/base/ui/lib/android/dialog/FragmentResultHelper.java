package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function2;

public abstract class FragmentResultHelper {
    /**
     * Hands each result of the dialog shown under requestKey to listener, with the action the
     * dialog put in it.
     */
    public static void setFragmentResultListener(@NonNull FragmentActivity receiver, @NonNull String requestKey, @NonNull Function2 listener) {
        FragmentManager fragmentManager = receiver.getSupportFragmentManager();
        FragmentResultListener resultListener = (String key, Bundle bundle) ->
            listener.invoke(BundleCompat.getParcelable(bundle, "baseDialogAction", BaseDialog.Action.class), bundle);
        // Only one listener is kept per requestKey, and only while the activity is not destroyed.
        fragmentManager.setFragmentResultListener(requestKey, receiver, resultListener);
    }

}
