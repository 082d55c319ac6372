package itemmodel

/** A grid cell's figure: [items.ActivityData], its label, value and unit. */
typealias GridItem = items.ActivityData
