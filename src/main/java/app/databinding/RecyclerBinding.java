package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.RecyclerViewModel;

/**
 * Exposes a RecyclerView inside a ConstraintLayout root; the implementation's X writes no view.
 */
public abstract class RecyclerBinding extends q5.h_2 {

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public RecyclerViewModel mViewModel;

    public static final int indexOfData;

    static {
        indexOfData = 0;
    }

    public RecyclerBinding(View view, RecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(view, 0);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
