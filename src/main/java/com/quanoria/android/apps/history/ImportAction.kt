package com.quanoria.android.apps.history

private class ImportAction(
    private val onImport: () -> Unit
) : () -> Unit {
    /**
     * The deferred callback run after the interstitial step.
     */
    override fun invoke() {
        onImport()
    }
}
