package billingfeature

/** The paywall's list of what premium gives, as its fragment names its view model. */
typealias BillingFeatureViewModel = app.ui.list.RecyclerViewModel
