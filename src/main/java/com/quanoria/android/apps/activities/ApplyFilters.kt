/*
 * Commits the edited filters. It reads the FiltersUI held in the shared state at click time,
 * passes it to onApply and then calls onDone.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import app.activitylist.model.FiltersUI

internal class ApplyFilters(
    private val onApply: (FiltersUI) -> Unit,
    private val onDone: () -> Unit,
    private val filters: MutableState<FiltersUI>
) : Function0<Unit> {
    override fun invoke() {
        onApply(filters.value)
        onDone()
    }
}
