package com.quanoria.android.apps.map

class OpenOsmCopyrightAction(
    private val onUrlClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUrlClick("http://www.openstreetmap.org/copyright")
    }
}
