/*
 * Suspend-style producer that computes a result from a FragmentActivity through a coroutine
 * Continuation.
 */
package app.prompt;

import androidx.fragment.app.FragmentActivity;
import kotlin.coroutines.Continuation;

public interface ResultProducer {
    Object produce(FragmentActivity activity, Continuation continuation);
}
