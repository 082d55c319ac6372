/*
 * Only when showMyLocation is true, launches two separate coroutines in the view model's scope:
 * one shows location, one follows it.
 */
package com.quanoria.android.apps.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun mapScreenMap3(viewModel: MapViewModel, showMyLocation: Boolean) {
    if (showMyLocation) {
        viewModel.viewModelScope.launch { viewModel.setShowMyLocation() }
        viewModel.viewModelScope.launch { viewModel.setFollowMyLocation() }
    }
}
