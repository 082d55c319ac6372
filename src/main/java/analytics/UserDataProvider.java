package analytics;

import coroutines.Continuation;

/**
 * Supplies user data to Analytics.setUserDataProvider.
 */
public interface UserDataProvider {
    Object getUserData(Continuation continuation);
}
