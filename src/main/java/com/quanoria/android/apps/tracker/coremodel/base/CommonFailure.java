/*
 * Defines a closed family of API failure kinds as nested subclasses of this abstract type, each
 * stateless and reached through one shared instance, so code holding a failure can branch on its
 * class or compare it with that instance.
 */
package com.quanoria.android.apps.tracker.coremodel.base;

/**
 * The API failures that every feature shares.
 */
public abstract class CommonFailure extends Failure.ApiFailure {

    public static final class FacebookCancel extends CommonFailure {
        /**
         * Created when the class loads; callers use this field, since the constructor below is
         * private.
         */
        public static final FacebookCancel instance = new FacebookCancel();

        /**
         * Private so no other instance can be built from outside CommonFailure; the other six
         * nested failures follow the same pattern.
         */
        private FacebookCancel() {}
    }

    public static final class FacebookError extends CommonFailure {
        public static final FacebookError instance = new FacebookError();

        private FacebookError() {}
    }

    public static final class GoogleError extends CommonFailure {
        public static final GoogleError instance = new GoogleError();

        private GoogleError() {}
    }

    public static final class NotAuthenticated extends CommonFailure {
        public static final NotAuthenticated instance = new NotAuthenticated();

        private NotAuthenticated() {}
    }

    public static final class NotFound extends CommonFailure {
        public static final NotFound instance = new NotFound();

        private NotFound() {}
    }

    public static final class NotLoggedIn extends CommonFailure {
        public static final NotLoggedIn instance = new NotLoggedIn();

        private NotLoggedIn() {}
    }

    public static final class ServerError extends CommonFailure {
        public static final ServerError instance = new ServerError();

        private ServerError() {}
    }
}
