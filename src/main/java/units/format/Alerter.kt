package units.format

/** Shows a short message to the user over the current screen; the app's is SnackbarAlerter. */
interface Alerter
