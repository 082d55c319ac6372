/*
 * Simply calls onClick once and returns; there is no other work.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

fun IconRoundedButtonOnClick(onClick: () -> Unit) {
    onClick()
}
