/*
 * A singleton no-argument callback whose invocation has no effect whatsoever.
 */
package com.quanoria.android.apps.map

internal object MapScreenMap2: Function0<Unit> {
    override fun invoke() { /* NOOP */ }
}
