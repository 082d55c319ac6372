package q5;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * The name the generated bindings use for data binding's ViewDataBinding, with its members under
 * their shrunk names: X executeBindings, Z hasPendingBindings, c0 onFieldChange, e0 requestRebind,
 * f0 setLifecycleOwner, b0 mapBindings, a0 DataBindingUtil.inflate, t the root view, B the SDK
 * version.
 */
public abstract class h_2 extends ViewDataBinding {
    public static final int B = Build.VERSION.SDK_INT;
    public final View t;

    protected h_2(View root, int localFieldCount) {
        super(null, root, localFieldCount);
        this.t = root;
    }

    public abstract void X();

    public abstract boolean Z();

    public abstract boolean c0(Object object, int localFieldId, int fieldId);

    @Override
    protected final void executeBindings() {
        X();
    }

    @Override
    public final boolean hasPendingBindings() {
        return Z();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return c0(object, localFieldId, fieldId);
    }

    public final void e0() {
        requestRebind();
    }

    public final void f0(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    protected static void b0(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        mapBindings(root, bindings, viewsWithIds, isRoot);
    }

    public static ViewDataBinding a0(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
