/*
 * Declares one suspending lookup that delivers user data through the supplied Continuation.
 */
package analytics;

import kotlin.coroutines.Continuation;

public interface UserDataProvider {
    Object getUserData(Continuation continuation);
}
