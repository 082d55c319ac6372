/*
 * Shared UiState meaning an operation is in progress. Every LoadingState equals every other one
 * and hashes to the same fixed constant, which keeps hashCode consistent with equals. It prints as
 * Loading.
 */
package result;

public final class LoadingState implements UiState{

        /**
         * Class capturing operation is being performed.
         */
        public static final LoadingState INSTANCE = new LoadingState();

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LoadingState)) return false;
            LoadingState loadingState = (LoadingState) other;

            return true;
        }

        @Override
        public int hashCode() {
            return -207290782;
        }

        @Override
        public String toString() {
            return "Loading";
        }
}
