/*
 * Holds the views of one price row (a title and a price text in a root ConstraintLayout) plus the
 * Header they show. PriceItemBindingImpl fills the fields from its array and reads mViewModel
 * whenever it redraws.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.model.Header;

import com.google.android.material.textview.MaterialTextView;

public abstract class PriceItemBinding extends q5.h_2 {

    public final ConstraintLayout rootLayout;

    public final MaterialTextView priceText;

    public final MaterialTextView titleText;

    public Header mViewModel;

    public static final int indexOfData;

    static {
        indexOfData = 0;
    }

    public PriceItemBinding(View view, MaterialTextView titleText, ConstraintLayout rootLayout, MaterialTextView priceText) {
        super(view, 0);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
    }
}
