/*
 * Supplies a callback that does nothing.
 */
package com.quanoria.android.apps.activitydetailsquickrides

/**
 * The quick rides top bar passes it as its setting action.
 */
@Suppress("FunctionName")
internal fun EmptyAction() = Unit
