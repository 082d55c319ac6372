package com.quanoria.android.apps.map;

import androidx.lifecycle.ViewModel;

import com.quanoria.android.apps.uishare.ShareHandlerImpl;

import navigation.Navigator;

/**
 * Exposes the injected navigator as a public field.
 */
public final class MapboxAnnotationViewModel extends ViewModel {
    public final Navigator uiShare;

    public MapboxAnnotationViewModel(ShareHandlerImpl navigator) {
        // The share handler is stored as its Navigator.
        this.uiShare = navigator;
    }
}
