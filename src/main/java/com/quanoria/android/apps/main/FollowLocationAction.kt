/*
 * Forwards a follow-location tap to the view model's follow-location handler.
 */
package com.quanoria.android.apps.main

class FollowLocationAction(
    private val model: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onFollowLocation()
    }
}
