package app.resort

/**
 * A ski resort as the app shows it: where it is and where its page and its map download are.
 */
data class ResortModel(
    val id: Int,
    val name: String,
    val url: String,
    val latitude: Double,
    val longitude: Double,
    val downloadUrl: String,
)
