package googlelogin

/** A Google sign-in source, as the activity's account repository holds it. */
interface GoogleLoginSource
