/*
 * Shows a Header's title and description in a price row. The constructor gathers three views,
 * stores them, tags the root, marks bit 0x2 and calls e0. X then takes and clears the bits under
 * the lock and, if 0x1 or 0x2 was set, passes the title and description to o_2.S for titleText and
 * priceText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.model.Header;

import com.quanoria.android.apps.skipal.R;
import com.google.android.material.textview.MaterialTextView;

import wo.o_2;

public final class PriceItemBindingImpl extends PriceItemBinding {
    public long dirtyFlags = -1;


    public PriceItemBindingImpl(View root) {
        // No id map is passed, so the three slots hold only the bound views: 0 is the root, 1 the
        // price text and 2 the title.
        this(root, bindViews(root, null, 3));
    }

    private PriceItemBindingImpl(View root, Object[] bindings) {
        super(root, (MaterialTextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[1]);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 falls within X's 0x3 mask, so the first pass writes both texts even before a
            // Header is set.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Header viewModel = mViewModel;
        String title;
        String description;
        long dirtyMask = dirtyFlags & 3;
        // A null Header passes null for both texts; with neither bit set, no view is touched.
        if (dirtyMask != 0 && viewModel != null) {
            title = viewModel.title;
            description = viewModel.description;
        } else {
            title = null;
            description = null;
        }
        if (dirtyMask != 0) {
            o_2.S(titleText, title);
            // priceText shows the Header's description field.
            o_2.S(priceText, description);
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
