/*
 * Shared callback with no effect, for places that need a lambda.
 */
package com.quanoria.android.apps.map

val DownloadDialogNoOp: () -> Unit = {}
