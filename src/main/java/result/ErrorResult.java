/*
 * Immutable failure value of Result that holds the throwable which ended the operation. Two
 * instances are equal when their exceptions compare equal through Preconditions.areEqual, and a
 * null exception hashes to 0. toString prints Error(exception=...), the same text ErrorState
 * produces.
 */
package result;

import com.quanoria.android.apps.tracker.coremodel.base.Failure;

import intrinsics.Preconditions;

public final class ErrorResult  implements Result{

        /**
         * Error class capturing expected results of an operation that has not succeeded.
         */
        public final Throwable exception;

        /**
         * Only a Failure is accepted here, and it is stored in the Throwable field.
         */
        public ErrorResult(Failure exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof ErrorResult)) return false;
            ErrorResult result = (ErrorResult) object;
            if (!Preconditions.areEqual(exception, result.exception)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return exception == null ? 0 : exception.hashCode();
        }

        @Override
        public String toString() {
            return "Error(exception=" + exception + ")";
        }
}
