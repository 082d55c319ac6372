package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/**
 * Stand-in for data binding's runtime class (androidx.databinding:databinding-runtime), which no
 * registry here serves: the base of the generated bindings. It finds the bound views of an
 * inflated layout, runs the bindings again, on the next turn of the main thread, when a variable or
 * an observed flow changes, and observes the flows while its lifecycle owner is started.
 */
public abstract class ViewDataBinding {
    private final View root;
    private final Flow<?>[] flows;
    private final Job[] flowJobs;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.flows = new Flow<?>[localFieldCount];
        this.flowJobs = new Job[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean hasPendingBindings();

    /** Runs the bindings on the main thread's next turn, once however often it is asked. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        root.post(this::executePendingBindings);
    }

    public void executePendingBindings() {
        synchronized (this) {
            pendingRebind = false;
        }
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** The owner whose started state the observed flows follow; the flows are observed again under it. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (int id = 0; id < flows.length; id++) {
            observe(id, flows[id]);
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** The observed value of the local field [localFieldId] changed: the bindings run again if it concerns them. */
    protected void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Observes [flow] as the local field [localFieldId], in place of what it observed before. */
    boolean observe(int localFieldId, Flow<?> flow) {
        Job previous = flowJobs[localFieldId];
        if (flows[localFieldId] == flow && previous != null && previous.isActive()) {
            return false;
        }
        if (previous != null) {
            previous.cancel(null);
        }
        flows[localFieldId] = flow;
        flowJobs[localFieldId] = flow == null || lifecycleOwner == null ? null
                : ViewDataBindingKtx.INSTANCE.collectWhileStarted(lifecycleOwner, flow, value -> {
                    handleFieldChange(localFieldId, flow, 0);
                    return kotlin.Unit.INSTANCE;
                });
        return true;
    }

    /**
     * Puts the views of the layout under [root] into [bindings]: the root at 0, each view tagged
     * "binding_N" at N, and each view whose id [viewsWithIds] maps to an index at that index.
     */
    protected static void mapBindings(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = root.getTag();
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            bindings[0] = root;
            root.setTag(null);
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = root;
            root.setTag(null);
        } else if (viewsWithIds != null && root.getId() != View.NO_ID) {
            int index = viewsWithIds.get(root.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
