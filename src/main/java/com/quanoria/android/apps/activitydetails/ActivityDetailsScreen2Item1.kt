/*
 * Charts click action. It casts the state to Content and passes its data id on; a non-Content
 * state or null data throws.
 */
package com.quanoria.android.apps.activitydetails

import java.util.UUID
import app.ui.state.Content
import app.ui.state.ViewState

internal class ActivityDetailsScreen2Item1(
    val item: ViewState?,
    val onShowCharts: (UUID) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        val it = (item as Content).data!!.id
        onShowCharts(it)
    }
}
