package app.prompt;

import billing.BillingActivity;
import coroutines.Continuation;

/**
 * Takes a Continuation and returns Object, so callers must cast the result.
 */
public interface ResultProducer {
    Object produce(BillingActivity activity, Continuation continuation);
}
