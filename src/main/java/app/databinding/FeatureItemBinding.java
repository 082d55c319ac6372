/*
 * Holds the views of one feature item (an icon, a title and a description inside a root
 * ConstraintLayout) plus the BaseData they show. FeatureItemBindingImpl supplies the views from
 * its array and reads mViewModel whenever it redraws.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.model.BaseData;

import com.google.android.material.textview.MaterialTextView;

public abstract class FeatureItemBinding extends q5.h_2 {

    public final ImageView iconView;

    public final ConstraintLayout rootLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView descriptionText;

    /**
     * Not set in this class; FeatureItemBindingImpl.X reads it, and a null value makes both texts
     * null.
     */
    public BaseData mViewModel;

    public static final int indexOfData;

    static {
        indexOfData = 0;
    }

    public FeatureItemBinding(
            View view, MaterialTextView titleText,
            ImageView iconView,
            ConstraintLayout rootLayout,
            MaterialTextView descriptionText) {
        super(view, 0);
        this.titleText = titleText;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
    }
}
