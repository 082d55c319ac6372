/*
 * Orientation modes for OrientationManager; BaseFragment sets Unlocked when its view is destroyed.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment;

public enum OrientationMode {
    Unlocked,
    Portrait,
    Landscape,
    SmallScreenPortrait,
    SmallScreenLandscape
}
