/*
 * Value pair of a completion callback and a flag saying whether to show a success dialog, with
 * field-wise equality.
 */
package rewardedads.presentation;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CompletionData {
    public final boolean withSuccessDialog;
    public final Function0 completion;

    /**
     * The callback comes first in the argument list, although the flag is declared and assigned
     * first.
     */
    public CompletionData(Function0 completion, boolean z) {
        this.withSuccessDialog = z;
        this.completion = completion;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletionData)) {
            return false;
        }
        CompletionData completionData = (CompletionData) obj;
        if (this.withSuccessDialog != completionData.withSuccessDialog) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two instances with null completions count as equal.
        return Intrinsics.areEqual(this.completion, completionData.completion);
    }

    public final int hashCode() {
        // Calls completion.hashCode() with no null check, so hashing needs a non-null completion,
        // while equals accepts null.
        return this.completion.hashCode() + (Boolean.hashCode(this.withSuccessDialog) * 31);
    }

    public final String toString() {
        return "PresentationData(withSuccessDialog=" + this.withSuccessDialog + ", completion=" + this.completion + ")";
    }
}
