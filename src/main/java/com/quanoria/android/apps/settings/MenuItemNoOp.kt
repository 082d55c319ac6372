package com.quanoria.android.apps.settings

/**
 * A shared empty lambda for any place a click handler must do nothing.
 */
internal val MenuItemNoOp: () -> Unit = {}
