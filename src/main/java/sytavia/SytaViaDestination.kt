package sytavia

/** The ongoing trip's route under the name the shell gives it. */
typealias SytaViaDestination = ongoingroute.SytaViaRoute
