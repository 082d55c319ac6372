/*
 * Wraps a callback so each call first runs it synchronously, then launches onMapMove on the view
 * model in a coroutine.
 */
package com.quanoria.android.apps.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class MapScreenMap7Callback(private val callback: () -> Unit, private val viewModel: MapViewModel) : Function0<Unit> {
    override fun invoke() {
        callback()
        viewModel.viewModelScope.launch { viewModel.onMapMove() }
    }
}
