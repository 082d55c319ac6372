package facebooklogin

/** A Facebook sign-in source, as the activity's account repository holds it. */
interface FacebookLoginSource
