package colors

/** The app's colours under the name the ongoing trip's screen imports. */
typealias AppColors = app.theme.AppColors
