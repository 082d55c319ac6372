package shared

/** The name the premium screen uses for the billing controller that the app sets up. */
typealias BillingSetup = com.quanoria.android.apps.billing.lib.android.model.core.BillingController
