/*
 * Wraps a list of app-specific questions as a value whose equality, hash and string form all come
 * from the list alone, so two instances holding equal lists are interchangeable.
 */
package app.recommendation;

import checks.Preconditions;

import java.util.List;


/**
 * Holds the app-specific questions.
 */
public final class Enabled {

    public final List appSpecificQuestions;

    public Enabled(List appSpecificQuestions) {
        Preconditions.checkNotNullParameter(appSpecificQuestions, "appSpecificQuestions");
        // The list reference is stored as given, so later changes to that list change this
        // object's hashCode; it should not be mutated while an instance sits in a hashed
        // collection.
        this.appSpecificQuestions = appSpecificQuestions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Enabled)) {
            return false;
        }
        if (!Preconditions.areEqual(this.appSpecificQuestions, ((Enabled) obj).appSpecificQuestions)) {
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
