/*
 * Reports a screen view for each bottom sheet when it is created, opens the sheet fully once its
 * view exists, and turns clicks into view ids. Subclasses supply getScreenName and override
 * onClickId, and the fragment is the click listener that passes each id on.
 */
package com.quanoria.android.apps.base.ui.lib.android.sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gi.a_2;

public abstract class BaseSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public abstract String getScreenName();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Analytics analytics = AnalyticsProvider.current;
        String screenName = getScreenName();
        // Calling getClass throws NullPointerException when AnalyticsProvider.current is null, so
        // tracking needs an analytics instance set first.
        analytics.getClass();

        AnalyticsProvider.current.trackScreen(screenName, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a_2.n(view, "view");

        BottomSheetDialog bottomSheetDialog = null;

        Dialog dialog = getDialog();
        // instanceof is false for null, so when getDialog returns null or a plain Dialog nothing
        // is expanded.
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        }

        if (bottomSheetDialog != null) {
            // STATE_EXPANDED opens the sheet at full height rather than at its peek height.
            BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
            if (behavior != null)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to ids.
     */
    public void onClickId(int id) {
    }

    @Override
    public final void onClick(View view) {
        if (view == null)
            return;

        onClickId(view.getId());
    }
}
