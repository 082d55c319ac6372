/*
 * A shared no-argument callback whose invoke does nothing when called.
 */
package com.quanoria.android.apps.activitydetailssegments

internal object SegmentsScreenEmptyLambda : () -> Unit { override fun invoke() {} }
