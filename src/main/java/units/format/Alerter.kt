package units.format

/** Shows a short message to the user over the current screen; the app's is SnackbarAlerter. */
interface Alerter {
    /** The two strings, in [color]; [cause] is logged. */
    fun alert(title: Int, message: Int, color: Int, cause: Throwable?)

    fun show(title: String, message: String, color: Int)

    /** Offers [message] to the apps that share text. */
    fun share(message: String)
}
