package app.recommendation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Holds the app-specific questions. The constructor accepts only an EmptyList, so every instance
 * built through it holds an empty list, though the field is typed as List.
 */
public final class Enabled {

    public final List appSpecificQuestions;

    public Enabled(EmptyList appSpecificQuestions) {
        Intrinsics.checkNotNullParameter(appSpecificQuestions, "appSpecificQuestions");
        this.appSpecificQuestions = appSpecificQuestions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Enabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appSpecificQuestions, ((Enabled) obj).appSpecificQuestions)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.appSpecificQuestions.hashCode();
    }

    public final String toString() {
        return "Enabled(appSpecificQuestions=" + this.appSpecificQuestions + ")";
    }
}
