/*
 * A function object that runs the stored action each time it is invoked.
 */
package com.alnebex.featurelogin

internal class GenderButtonClick(
    val action: () -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        action()
    }
}
