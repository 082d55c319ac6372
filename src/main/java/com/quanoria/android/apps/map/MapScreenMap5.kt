/*
 * Stores followMyLocation on the view model, then, only when it is true, launches a coroutine that
 * turns following on.
 */
package com.quanoria.android.apps.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun mapScreenMap5(viewModel: MapViewModel, followMyLocation: Boolean) {
    viewModel.following = followMyLocation
    if (viewModel.following) {
        viewModel.viewModelScope.launch {
            viewModel.setFollowMyLocation()
        }
    }
}
