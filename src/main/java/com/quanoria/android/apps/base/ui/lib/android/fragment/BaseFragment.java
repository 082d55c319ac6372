/*
 * Base for screens that take their behaviour from the NavigationEvent a subclass returns from
 * getViewConfig, which ExtensionsKt.asFailure turns into a NavigationKey. When that key is
 * non-null, creation reports the screen to analytics and view creation attaches an options menu if
 * the key names one. Resume applies the key's orientation mode through the activity's shared
 * OrientationManager, and view destruction sets that manager back to Unlocked. A null key turns
 * all of these steps off. Clicks go from onClick to onViewClicked by view id.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import analytics.AnalyticsProvider;

import app.navigation.FragmentMenuProvider;
import app.navigation.NavigationEvent;
import app.navigation.NavigationKey;

import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate is final, so subclasses cannot skip this tracking; the fragment itself is
        // passed along with the key.
        NavigationKey asFailure = ExtensionsKt.asFailure(getViewConfig());
        if (asFailure != null) {
            AnalyticsProvider.current.trackScreen(asFailure.key, this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            NavigationKey asFailure = ExtensionsKt.asFailure(getViewConfig());
            if (asFailure != null) {
                Integer optionsMenuId = asFailure.optionsMenuId;
                if (optionsMenuId != null) {
                    // The provider is bound to the view lifecycle owner, so it is removed when the
                    // view is destroyed and acts only from STARTED onward; a re-created view adds
                    // a fresh one.
                    activity.addMenuProvider(new FragmentMenuProvider(optionsMenuId.intValue(), this), getViewLifecycleOwner(), Lifecycle.State.STARTED);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        NavigationKey asFailure = ExtensionsKt.asFailure(getViewConfig());
        if (asFailure == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // One orientation manager per activity, created on first use
            LinkedHashMap managers = OrientationManager.managers;
            Object manager = managers.get(activity);
            if (manager == null) {
                manager = new OrientationManager(activity);
                managers.put(activity, manager);
            }
            ((OrientationManager) manager).updateOrientation(asFailure.orientationMode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ExtensionsKt.asFailure(getViewConfig()) != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                LinkedHashMap managers = OrientationManager.managers;
                Object manager = managers.get(activity);
                if (manager == null) {
                    manager = new OrientationManager(activity);
                    managers.put(activity, manager);
                }
                ((OrientationManager) manager).updateOrientation(OrientationMode.Unlocked);
            }
        }
    }

    /**
     * Read again in each callback, so it should give the same key for the fragment's whole life.
     */
    public abstract NavigationEvent getViewConfig();

    @Override
    public final void onClick(View view) {
        if (view == null) {
            return;
        }
        // Only the id is passed on, so views sharing an id cannot be told apart; a null view is
        // dropped.
        onViewClicked(view.getId());
    }

    public void onViewClicked(int i) {
    }
}
