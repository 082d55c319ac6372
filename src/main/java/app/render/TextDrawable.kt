package app.render

/** What the camera screen is handed to stamp text on a photo: [TextBlockRenderer]. */
interface TextDrawable
