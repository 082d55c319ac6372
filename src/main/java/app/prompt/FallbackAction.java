/*
 * Prioritized action whose priority is chosen by the caller. Equality uses Double.compare, so NaN
 * equals NaN while 0.0 and -0.0 differ, which keeps it consistent with Double.hashCode.
 */
package app.prompt;

public final class FallbackAction implements PrioritizedAction {
    public final double priority;

    public FallbackAction(double priority) {
        this.priority = priority;
    }

    @Override // app.prompt.PrioritizedAction
    public final double getPriority() {
        return this.priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FallbackAction)) {
            return false;
        }
        return Double.compare(this.priority, ((FallbackAction) obj).priority) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.priority);
    }

    @Override
    public final String toString() {
        // The printed label is CallIfNoMoreImportantActions, not the class name.
        return "CallIfNoMoreImportantActions(priority=" + this.priority + ")";
    }
}
