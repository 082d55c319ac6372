/*
 * Puts a BaseData's feature into one item's views. The constructor collects the views into an
 * array, casts slots 0–3 into the inherited fields, marks bit 0x2 dirty and calls e0. X then takes
 * and clears the dirty bits under the lock and, when 0x1 or 0x2 is set, passes the feature's title
 * and description to o_2.S and sets the icon. Z reports whether any bit is still pending. c0
 * always returns false and sets no bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.model.BaseData;

import com.quanoria.android.apps.billing.lib.android.model.data.Icon;
import com.quanoria.android.apps.billing.lib.android.model.data.MFeature;
import com.quanoria.android.apps.skipal.R;
import com.google.android.material.textview.MaterialTextView;

import wo.o_2;

public final class FeatureItemBindingImpl extends FeatureItemBinding {
    public long dirtyFlags = -1;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // The array gets 7 slots: 0–3 are cast into the four fields by the private constructor,
        // and 4–6 hold these id-mapped views, which get no field.
        VIEW_ID_MAP.put(R.id.innerLayout, 4);
        VIEW_ID_MAP.put(R.id.bottomBarrier, 5);
        VIEW_ID_MAP.put(R.id.bottomMargin, 6);
    }

    public FeatureItemBindingImpl(View root) {
        this(root, bindViews(root, VIEW_ID_MAP, 7));
    }

    private FeatureItemBindingImpl(View root, Object[] bindings) {
        super(root, (MaterialTextView) bindings[3],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[2]);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code that holds only the
        // view can reach it through getTag.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask X checks, so the first pass writes every view even
            // before mViewModel is set; this replaces the field's initial -1.
            dirtyFlags = 0x2L;
        }
        this.e0();
    }

    private static Object[] bindViews(View root, SparseIntArray viewIdMap, int mapLength) {
        Object[] bindings = new Object[mapLength];
        b0(root, bindings, viewIdMap, true);
        return bindings;
    }

    @Override
    public final void X() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a bit set by another thread while X
        // runs stays pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseData viewModel = mViewModel;
        String description = null;
        String title;
        Icon icon;
        // Bits 0x1 and 0x2 are the only ones this class reads; with neither set, X leaves every
        // view as it is.
        long dirtyMask = dirtyFlags & 0x3L;
        if (dirtyMask != 0) {
            MFeature feature;
            // A null view model or a null feature gives a null title, description and icon, so
            // null is passed for both texts while the current image is kept.
            if (viewModel != null) {
                feature = viewModel.feature;
            } else {
                feature = null;
            }
            if (feature != null) {
                description = feature.description;
                title = feature.title;
                icon = feature.icon;
            } else {
                icon = null;
                title = null;
            }
        } else {
            icon = null;
            title = null;
        }
        if (dirtyMask != 0) {
            o_2.S(titleText, title);
            // The image changes only when an Icon is present; iconId goes straight to
            // setImageResource, so it must be a drawable resource id.
            if (icon != null) {
                iconView.setImageResource(icon.iconId);
            }
            o_2.S(descriptionText, description);
            // The title is reused as the icon's content description, but only when the inherited B
            // is at least 4.
            if (B >= 4) {
                iconView.setContentDescription(title);
            }
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean c0(Object object, int fieldId, int value) {
        return false;
    }
}
