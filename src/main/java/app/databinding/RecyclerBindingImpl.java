/*
 * Connects the list layout's views to RecyclerBinding. The constructor fetches the root and the
 * RecyclerView, tags the root with this binding, marks bit 0x2 and calls e0. X only clears the
 * flags and writes no view, so a view model set on this binding does not reach the views through
 * X.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoria.android.apps.skipal.R;

public final class RecyclerBindingImpl extends RecyclerBinding {
    public long dirtyFlags = -1;


    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // The RecyclerView is found by id into slot 1 and slot 0 holds the root ConstraintLayout,
        // hence 2 slots.
        VIEW_ID_MAP.put(R.id.recyclerView, 1);
    }


    public RecyclerBindingImpl(View view) {
        this(view, bindViews(view, VIEW_ID_MAP, 2));
    }

    private RecyclerBindingImpl(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // Only the root's tag is cleared; the RecyclerView's tag is left as it is.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // Clears every pending bit without touching any view; Z returns false after this until
        // something sets a bit again.
        synchronized (this) {
            this.dirtyFlags = 0;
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
