package app.prompt;

import billing.BillingActivity;

/**
 * Callback run against the billing activity, with no result.
 */
public interface ActionHandler {
    void handle(BillingActivity activity);
}
