/*
 * Prompt state wrapping a one-argument Function1 task. Equality, hash code and toString depend on
 * the task alone, so two states wrapping equal functions are interchangeable as keys or in
 * comparisons.
 */
package app.prompt;

import kotlin.jvm.functions.Function1;

public final class DisplayingDataWithPendingResultState implements PromptState {
    public final Function1 task;

    public DisplayingDataWithPendingResultState(Function1 function1) {
        this.task = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDataWithPendingResultState)) {
            return false;
        }
        DisplayingDataWithPendingResultState hVar = (DisplayingDataWithPendingResultState) obj;
        return checks.Preconditions.areEqual(this.task, hVar.task);
    }

    @Override
    public final int hashCode() {
        // Needs task to be non-null; equals does not.
        return this.task.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDataWithPendingResult(task=" + this.task + ")";
    }
}
