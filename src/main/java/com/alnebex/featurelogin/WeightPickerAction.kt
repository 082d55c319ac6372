/*
 * Wraps a callback as a function object that simply runs it.
 */
package com.alnebex.featurelogin

internal class WeightPickerAction(@JvmField val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
