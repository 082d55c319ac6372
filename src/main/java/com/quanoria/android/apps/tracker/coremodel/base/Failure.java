package com.quanoria.android.apps.tracker.coremodel.base;

/**
 * Extends Throwable, so a failure can be thrown or passed as a value; NetworkConnection and
 * UnknownFailure are singletons.
 */
public abstract class Failure extends Throwable {

    // Subclasses go through this constructor; the marker value is ignored.
    public Failure(int marker) {
        this();
    }

    private Failure() {}

    /**
     * Marker class for Network failures.
     */
    public static final class NetworkConnection extends Failure {
        public static final NetworkConnection instance = new NetworkConnection();

        private NetworkConnection() {
            super(0);
        }
    }

    /**
     * Marker class for Api failures.
     */
    public static abstract class ApiFailure extends Failure {
        /**
         * Public constructor so failure types outside this file, such as the CommonFailure ones,
         * can extend it.
         */
        public ApiFailure() {
            super(0);
        }
    }

    public static final class UnknownFailure extends Failure {
        public static final UnknownFailure instance = new UnknownFailure();

        private UnknownFailure() {
            super(0);
        }
    }
}
