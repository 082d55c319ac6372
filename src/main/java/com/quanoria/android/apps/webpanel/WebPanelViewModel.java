package com.quanoria.android.apps.webpanel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.uishare.ShareHandlerImpl;

import navigation.Navigator;

import tracking.TrackingSource;

public final class WebPanelViewModel extends ViewModel {
    public final Navigator shareManager;
    public final Context context;

    public final TrackingSource repository;

    /**
     * Holds the collaborators for the web panel. The route hands this instance to both its share
     * and visit callbacks.
     */
    public WebPanelViewModel(ShareHandlerImpl shareHandlerImpl, TrackingSource trackingSource, Context context) {
        this.shareManager = shareHandlerImpl;
        this.repository = trackingSource;
        this.context = context;
    }

    /** The web panel's address (a placeholder host). */
    public static final String WEB_PANEL_URL = "https://web-panel.example/";

    /** Offers the web panel's address to another app, with the panel's share text. */
    public final void onShare() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.web_panel_share) + " " + WEB_PANEL_URL);
        shareManager.startActivitySafely(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the web panel in the browser. */
    public final void onVisit() {
        shareManager.openWebPage(WEB_PANEL_URL);
    }
}
