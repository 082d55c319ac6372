/*
 * Holds four map callbacks (move, click, long click and first load), each in its own snapshot
 * state that starts with a fixed singleton default; assigning a new value to a state swaps that
 * callback.
 */
package com.evritec.osmandcompose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import stateholders.DispatcherProvider;

public final class MapListeners {
    public final ParcelableSnapshotMutableState onMapMoveListener = DispatcherProvider.mutableStateOf(MapListeners$onMapMove$2.INSTANCE);
    public final ParcelableSnapshotMutableState onMapClickListener = DispatcherProvider.mutableStateOf(MapListeners$onMapClick$2.INSTANCE);
    public final ParcelableSnapshotMutableState onMapLongClickListener = DispatcherProvider.mutableStateOf(MapListeners$onMapLongClick$2.INSTANCE);
    public final ParcelableSnapshotMutableState onFirstLoadListener = DispatcherProvider.mutableStateOf(MapListeners$onFirstLoadListener$2.INSTANCE);
}
