/*
 * Click handler object whose invoke body is empty, so it ignores every call.
 */
package com.quanoria.android.apps.savetrip

internal object TopDataContent1111 : () -> Unit {
    override fun invoke(): Unit {
    }
}
