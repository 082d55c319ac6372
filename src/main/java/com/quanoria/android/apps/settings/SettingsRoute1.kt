/*
 * Launches connectGarmin on the view model's scope; invoke returns at once, and clearing the view
 * model cancels the work.
 */
package com.quanoria.android.apps.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SettingsRoute1(private val model: SettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        model.viewModelScope.launch {
            connectGarmin(model)
        }
    }

}
