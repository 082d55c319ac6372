/*
 * Typed errors extend this Throwable: the abstract ApiFailure, which CommonFailure$ServerError
 * extends, and the singleton NetworkConnection. Both nested types call the public int constructor
 * with 0, which delegates to the private one.
 */
package com.quanoria.android.apps.webcam.coremodel.base;

public abstract class Failure extends Throwable {
    public Failure(int marker) {
        this();
    }

    private Failure() {
    }

    public abstract static class ApiFailure extends Failure {
        public ApiFailure() {
            super(0);
        }

    }

    public static final class NetworkConnection extends Failure {

        public static final Failure.NetworkConnection INSTANCE = new Failure.NetworkConnection();

        private NetworkConnection() {
            super(0);
        }
    }

}
