package com.quanoria.android.apps.map

import androidx.lifecycle.viewModelScope
import app.trips.toGeoPoint
import kotlinx.coroutines.launch

private fun mapScreenMap4(viewModel: MapViewModel, selectedPoint: Pair<Double, Double>?) {
    viewModel.viewModelScope.launch {
        // A null pair is passed on as null, not skipped.
        viewModel.setSelectedPoint(point = selectedPoint?.toGeoPoint())
    }
}
