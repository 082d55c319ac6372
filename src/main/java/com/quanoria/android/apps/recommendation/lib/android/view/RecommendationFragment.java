/*
 * Shows a vertical list of entries passed to the fragment under the argument key appsInfo.
 * onCreateView inflates the layout, then onViewCreated finds its RecyclerView and attaches an item
 * decoration, a vertical layout manager and a new adapter. It then fills the adapter from the
 * arguments and sets a RecommendationAction bound to this fragment as the adapter's listener.
 * getViewConfig names the screen for navigation.
 */
package com.quanoria.android.apps.recommendation.lib.android.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;

import dialogs.actions.RecommendationAction;

import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragment;
import com.quanoria.android.apps.skipal.R;

import gi.a_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.navigation.NavigationEvent;
import app.navigation.NavigationKey;

import app.recommendation.holder.RecommendationViewHolderFactory;

public final class RecommendationFragment extends BaseFragment {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        a_2.n(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecommendationViewHolderFactory adapter = new RecommendationViewHolderFactory();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // False, because the list's size can change with its content.
        recyclerView.setHasFixedSize(false);

        // adding the divider
        n_2 itemDecorator = new n_2(recyclerView.getContext());

        recyclerView.addItemDecoration(itemDecorator);
        recyclerView.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal,
        // non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(adapter);

        // The argument must be present and must be a List. A missing key or any other type ends in
        // the IllegalArgumentException below, so every caller must supply appsInfo.
        Object apps = requireArguments().get("appsInfo");
        List appList = !(apps instanceof List) ? null : (List) apps;
        if (appList == null) {
            throw new IllegalArgumentException("Bundle.getValue(appsInfo) returned null");
        }
        // toList gives the adapter its own list, so later edits to the argument's list do not
        // reach it.
        adapter.items = CollectionsKt.toList((Iterable) appList); // setting some data
        // items is assigned directly as a field, so the RecyclerView has to be told to rebind
        // every row.
        adapter.notifyDataSetChanged();
        RecommendationAction action = new RecommendationAction(this, 1);
        adapter.listener = action; // adding the action
    }

    @Override
    public final NavigationEvent getViewConfig() {
        return new NavigationKey("RecommendationView", null, 6);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a_2.n(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.recommendation_fragment, container, false);
    }
}
