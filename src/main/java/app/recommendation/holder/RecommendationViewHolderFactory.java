/*
 * Creates recommendation row holders for ItemListAdapter: createHolder inflates the row layout and
 * wraps it in a new RecommendationViewHolder, whose bind later fills it.
 */
package app.recommendation.holder;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ItemListAdapter;
import app.ui.list.ItemViewHolder;

import checks.Preconditions;

import com.quanoria.android.apps.skipal.R;

public final class RecommendationViewHolderFactory extends ItemListAdapter {
    @Override // app.ui.list.ItemListAdapter
    public final ItemViewHolder createHolder(int viewType, LayoutInflater layoutInflater, RecyclerView recyclerView) {
        Preconditions.checkNotNullParameter(recyclerView, "parent");
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        View viewInflate = layoutInflater.inflate(R.layout.recommendatation_recycler_view_item, recyclerView, false);
        Preconditions.checkNotNull(viewInflate);
        return new RecommendationViewHolder(viewInflate);
    }
}
