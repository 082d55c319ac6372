package com.quanoria.android.apps.base.ui.lib.android.sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gi.a_2;

/**
 * Base for bottom sheets: logs a screen view on every creation and sends each click to onClickId
 * with the clicked view's id.
 */
public abstract class BaseSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public abstract String getScreenName();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Analytics analytics = Analytics.sharedInstance;
        String screenName = getScreenName();
        analytics.getClass();

        // onCreate is final, so no subclass can skip the screen log.
        AnalyticsProvider.current.trackScreen(screenName, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a_2.n(view, "view");

        ei.e_2 bottomSheetDialog = null;

        Dialog dialog = getDialog();
        if (dialog instanceof ei.e_2) {
            bottomSheetDialog = (ei.e_2) dialog;
        }

        // Expands the sheet fully on open; any other dialog type, or a missing behavior, leaves
        // the default state.
        if (bottomSheetDialog != null) {
            BottomSheetBehavior behavior = bottomSheetDialog.k();
            if (behavior != null)
                behavior.J(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Does nothing by default; subclasses override it to handle clicks.
     */
    public void onClickId(int id) {
    }

    @Override
    public final void onClick(View view) {
        // A null view is ignored instead of failing.
        if (view == null)
            return;

        onClickId(view.getId());
    }
}
