package com.quanoria.android.apps.offlinemaps

import android.content.Context
import android.text.format.Formatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.maps.offline.OfflineMapItem
import app.state5.Content
import app.state5.Loading
import app.state5.OfflineMapsUiState
import app.time.DownloadRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.modules.SqlTileWriter
import org.osmdroid.util.BoundingBox

/**
 * The offline maps screen: the saved map areas, one of them picked to be shown, and the size of the
 * map tile cache, which the user may clear.
 */
class OfflineMapsViewModel(
    private val context: Context,
    repository: DownloadRepository
) : ViewModel() {

    private val selectedId = MutableStateFlow<Long?>(null)

    private val cacheSize = MutableStateFlow(0L)

    val uiState: StateFlow<OfflineMapsUiState> = combine(
        repository.getOfflineMaps(),
        selectedId,
        cacheSize
    ) { maps, selected, size ->
        Content(
            Formatter.formatShortFileSize(context, size),
            maps.mapTo(ArrayList()) {
                OfflineMapItem(
                    it.id,
                    it.name,
                    it.id == selected,
                    BoundingBox(it.latitudeNorth, it.longitudeEast, it.latitudeSouth, it.longitudeWest)
                )
            }
        ) as OfflineMapsUiState
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Loading.INSTANCE)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            cacheSize.emit(SqlTileWriter().size)
        }
    }

    /** Picks the map to show; picking the one already picked unpicks it. */
    fun onSelected(item: OfflineMapItem) {
        selectedId.value = if (item.isSelected) null else item.id
    }

    /** Removes every stored map tile: the tile database is closed and deleted, and opened anew. */
    fun onClearCache() {
        viewModelScope.launch(Dispatchers.IO) {
            SqlTileWriter().refreshDb()
            File(Configuration.getInstance().osmdroidTileCache, SqlTileWriter.DATABASE_FILENAME).delete()
            cacheSize.emit(SqlTileWriter().size)
        }
    }
}
