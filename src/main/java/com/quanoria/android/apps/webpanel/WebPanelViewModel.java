package com.quanoria.android.apps.webpanel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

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
}
