package app.core;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.snapshot.DispatcherProvider;

public final class TextStateHolder {

    /**
     * Starts as an empty string; as snapshot state, readers in composition see its writes.
     */
    public final ParcelableSnapshotMutableState textState = DispatcherProvider.mutableStateOf("");
}
