package geo

/** The trip's last point under the name the main screen's view model gives it. */
typealias MapPoint = ne.LastPoint
