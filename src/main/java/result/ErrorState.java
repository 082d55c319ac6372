/*
 * Failure value of UiState that holds any Throwable, unlike ErrorResult, which takes only a
 * Failure. Equality compares the exceptions through Preconditions.areEqual, and a null exception
 * hashes to 0. It prints as Error(exception=...), text identical to ErrorResult's, so log output
 * alone does not tell the two apart.
 */
package result;

import intrinsics.Preconditions;

public final class ErrorState implements UiState{

        /**
         * Error class capturing expected results of an operation that has not succeeded.
         */
        public final Throwable exception;

        public ErrorState(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof ErrorState)) return false;
            ErrorState result = (ErrorState) object;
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
