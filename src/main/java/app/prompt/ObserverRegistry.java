/*
 * Lifecycle observer that keeps a set of owners. When an owner is destroyed, it unregisters itself
 * from that lifecycle and drops the owner from the set.
 */
package app.prompt;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util3.ByteFormatter;

import java.util.Set;

public final class ObserverRegistry implements DefaultLifecycleObserver {
    public final Set observers = ByteFormatter.newSet();

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        this.observers.remove(owner);
    }
}
