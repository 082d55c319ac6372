package com.quanoria.android.apps.activitydetailsquickrides

// All rides share the same content type.
@Suppress("FunctionName")
internal fun QuickRidesItemKeyFactory(item: Any?): Any? = null
