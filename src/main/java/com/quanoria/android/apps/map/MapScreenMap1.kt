/*
 * An empty singleton callback; invoking it does nothing at all.
 */
package com.quanoria.android.apps.map

internal object MapScreenMap1: Function0<Unit> {
    override fun invoke() {
    }
}
