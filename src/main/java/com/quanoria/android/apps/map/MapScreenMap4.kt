package com.quanoria.android.apps.map

import androidx.lifecycle.viewModelScope
import geo.toGeoPoint
import kotlinx.coroutines.launch

internal fun mapScreenMap4(viewModel: MapViewModel, selectedPoint: Pair<Double, Double>?) {
    viewModel.viewModelScope.launch {
        // A null pair leaves the chart's point where it is.
        selectedPoint?.let { viewModel.setSelectedPoint(toGeoPoint(it)) }
    }
}
