/*
 * Forwards the id of the content's data to onShowSegments. A null data value throws
 * NullPointerException at the !! step.
 */
package com.quanoria.android.apps.activitydetails

import java.util.UUID
import app.ui.state.Content

internal class ActivityDetailsScreen1SegmentsAction(
    val onShowSegments: (UUID) -> Unit,
    val content: Content,
) : Function0<Unit> {
    override fun invoke() {
        val it = content.data!!.id
        onShowSegments(it)
    }
}
