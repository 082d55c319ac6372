/*
 * Success value of UiState that wraps the data to display, null included. Equality compares the
 * data through Preconditions.areEqual, and a null payload hashes to 0. It prints
 * Success(data=...), text identical to SuccessResult's.
 */
package result;

import intrinsics.Preconditions;

public final class SuccessState implements UiState{

        /**
         * Success class capturing expected return data of an operation that successfully completed.
         */
        public final Object data;

        public SuccessState(Object data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof SuccessState)) return false;
            SuccessState state = (SuccessState) object;
            if (!Preconditions.areEqual(data, state.data)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return data == null ? 0 : data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + data + ")";
        }
}
