package sensor

/**
 * Common type of the sources that location features are handed (the address lookup, the barometer);
 * its users cast to the implementation they need.
 */
interface AddressSource
