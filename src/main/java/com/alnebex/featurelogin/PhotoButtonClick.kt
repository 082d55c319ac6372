/*
 * A function object that runs the stored onClick each time it is invoked.
 */
package com.alnebex.featurelogin

internal class PhotoButtonClick(
    val onClick: () -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        onClick()
    }
}
