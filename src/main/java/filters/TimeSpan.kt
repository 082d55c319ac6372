package filters

/** The span of days whose trips the lists show: all, a week, a month, a year or custom dates. */
interface TimeSpan
