/*
 * Prioritized action with the fixed priority 0.9. It holds no fields, so any two instances are
 * equal, share one hash code and print the same text.
 */
package app.prompt;

public final class LowPriorityAction implements PrioritizedAction {
    @Override // app.prompt.PrioritizedAction
    public final double getPriority() {
        return 0.9d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowPriorityAction)) {
            return false;
        }
        return Double.compare(0.9d, 0.9d) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(0.9d);
    }

    @Override
    public final String toString() {
        return "CallAfterMoreImportantActions(priority=0.9)";
    }
}
