/*
 * Hands the route, which may be null, to the view model's updateRoute inside a coroutine in its
 * scope.
 */
package com.quanoria.android.apps.map

import androidx.lifecycle.viewModelScope
import app.trip.MapRouteData
import kotlinx.coroutines.launch

internal fun mapScreenMap6(viewModel: MapViewModel, route: MapRouteData?) {
    viewModel.viewModelScope.launch {
        viewModel.updateRoute(route = route)
    }
}
