/*
 * Prompt state wrapping a no-argument task. Two states are equal when their tasks are equal, and
 * the hash code and text come from the task alone.
 */
package app.prompt;

import kotlin.jvm.functions.Function0;

public final class DisplayingDataState implements PromptState {
    public final Function0 task;

    public DisplayingDataState(Function0 function0) {
        this.task = function0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDataState)) {
            return false;
        }
        DisplayingDataState gVar = (DisplayingDataState) obj;
        return checks.Preconditions.areEqual(this.task, gVar.task);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this needs task to be non-null and throws a NullPointerException
        // otherwise.
        return this.task.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingData(task=" + this.task + ")";
    }
}
