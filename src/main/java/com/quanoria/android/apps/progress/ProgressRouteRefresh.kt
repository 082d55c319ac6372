/*
 * Writes a single marker line to standard output and does nothing else.
 */
package com.quanoria.android.apps.progress

fun refreshProgress() {

    println("======== refresh")
}
