/*
 * ViewModel whose only state is the Context given at construction, kept in a public final field
 * for callers to read.
 */
package com.quanoria.android.apps.premium;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.quanoria.android.apps.uishare.ShareHandlerImpl;

import tracking.TrackingSource;

public final class PremiumViewModel extends ViewModel {
    public final Context context;

    public PremiumViewModel(ShareHandlerImpl shareHandlerImpl, TrackingSource trackingSource, Context context) {
        this.context = context;
    }
}
