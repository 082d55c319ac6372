/*
 * Holds the list screen's RecyclerView and root layout plus the RecyclerViewModel bound to them.
 * inflate creates the binding from R.layout.billing_feature_layout. setViewModel stores the model
 * and calls e0, and getViewModel returns the stored model.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.ui.list.RecyclerViewModel;

import com.quanoria.android.apps.skipal.R;

public abstract class RecyclerBinding extends q5.h_2 {

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public RecyclerViewModel mViewModel;

    public static final int indexOfData;

    static {
        indexOfData = 0;
    }

    /** Inflates the feature list's layout and binds it. */
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is returned as a RecyclerBinding through the generic return type, so this
        // layout must produce a RecyclerBinding or the caller gets a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.billing_feature_layout, parent, attachToParent);
    }

    public RecyclerViewModel getViewModel() {
        return mViewModel;
    }

    /** The list's view model; the bindings run again with it. */
    public void setViewModel(RecyclerViewModel viewModel) {
        mViewModel = viewModel;
        e0();
    }

    public RecyclerBinding(View view, RecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(view, 0);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
