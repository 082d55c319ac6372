/*
 * Stores a subscription's id, entries and label in final fields and exposes a static listener set
 * shared by every instance. Both getters return null when s9.a_2.b reports true for their target,
 * and pass any caught throwable to s9.a_2.a before returning null.
 */
package app.profile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventSubscription {
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public final String id;
    public final String label;
    public final List entries;

    /**
     * Arguments come in id, entries, label order, which differs from the field order.
     */
    public EventSubscription(String id, List entries, String label) {
        this.id = id;
        this.label = label;
        this.entries = entries;
    }

    public static final CopyOnWriteArraySet getListeners() {
        if (s9.a_2.b(EventSubscription.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable throwable) {
            s9.a_2.a(EventSubscription.class, throwable);
            return null;
        }
    }

    public final String getId() {
        if (s9.a_2.b(this)) {
            return null;
        }
        try {
            return id;
        } catch (Throwable throwable) {
            s9.a_2.a(this, throwable);
            return null;
        }
    }
}
