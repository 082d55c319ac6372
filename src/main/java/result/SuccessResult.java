/*
 * Success value of Result that wraps whatever data the operation returned, null included. Equality
 * compares the data through Preconditions.areEqual, and a null payload hashes to 0. toString
 * prints Success(data=...), the same text as SuccessState.
 */
package result;

import intrinsics.Preconditions;

public final class SuccessResult implements Result{

        /**
         * Success class capturing expected return data of an operation that successfully completed.
         */
        public final Object data;

        public SuccessResult(Object data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof SuccessResult)) return false;
            SuccessResult result = (SuccessResult) object;
            if (!Preconditions.areEqual(data, result.data)) return false;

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
