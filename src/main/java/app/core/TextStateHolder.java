/*
 * Holds one observable string that starts empty; writing an equal string does not count as a
 * change.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class TextStateHolder {

    public final MutableState<String> textState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
}
