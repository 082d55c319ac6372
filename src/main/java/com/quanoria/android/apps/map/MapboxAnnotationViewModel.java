package com.quanoria.android.apps.map;

import androidx.lifecycle.ViewModel;

import com.quanoria.android.apps.uishare.UiShareNavigator;

import navigator.Navigator;

/**
 * Exposes the injected navigator as a public field.
 */
public final class MapboxAnnotationViewModel extends ViewModel {
    public final Navigator uiShare;

    public MapboxAnnotationViewModel(UiShareNavigator navigator) {
        // A UiShareNavigator is stored in a Navigator field, so it must be one.
        this.uiShare = navigator;
    }
}
