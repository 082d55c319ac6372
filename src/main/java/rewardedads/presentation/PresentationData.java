/*
 * Immutable request that carries an optional key, two dialog flags and a completion callback.
 * equals, hashCode and toString cover all four fields.
 */
package rewardedads.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


import hashing.HashCombiner;

public final class PresentationData {
    public final String key;
    public final boolean withAskDialog;
    public final boolean withSuccessDialog;
    public final Function0 completion;

    /**
     * The key may be null, and hashCode handles that case.
     */
    public PresentationData(String str, boolean z, boolean z2, Function0 serviceRuntime) {
        this.key = str;
        this.withAskDialog = z;
        this.withSuccessDialog = z2;
        this.completion = serviceRuntime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresentationData)) {
            return false;
        }
        PresentationData presentationData = (PresentationData) obj;
        // Key and completion are compared with null-safe Intrinsics.areEqual. The two flags must
        // match exactly.
        return Intrinsics.areEqual(this.key, presentationData.key) && this.withAskDialog == presentationData.withAskDialog && this.withSuccessDialog == presentationData.withSuccessDialog && Intrinsics.areEqual(this.completion, presentationData.completion);
    }

    public final int hashCode() {
        String str = this.key;
        // A null key counts as 0. For example, a null key seeds 0 * 31 = 0 before both flags are
        // folded in with 31. The completion has no null guard, so it must be non-null to hash.
        return this.completion.hashCode() + HashCombiner.combine(this.withSuccessDialog, HashCombiner.combine(this.withAskDialog, (str == null ? 0 : str.hashCode()) * 31, 31), 31);
    }

    public final String toString() {
        return "PresentationData(key=" + this.key + ", withAskDialog=" + this.withAskDialog + ", withSuccessDialog=" + this.withSuccessDialog + ", completion=" + this.completion + ")";
    }
}
