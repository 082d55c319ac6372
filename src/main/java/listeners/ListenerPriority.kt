package listeners

/** The name the Firebase manager uses for an app-start listener's priority, the prompts' FallbackAction. */
typealias ListenerPriority = app.prompt.FallbackAction
