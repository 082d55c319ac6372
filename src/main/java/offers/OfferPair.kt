package offers

import offer.OfferState

/** The paywall's two plans: [first] the monthly one, [second] the annual one. */
data class OfferPair(val first: OfferState, val second: OfferState)
