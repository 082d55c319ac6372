package events

/** The paywall view model's queue of one-time events, which it creates and does not read. */
class LiveEventQueue
