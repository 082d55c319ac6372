package com.quanoria.android.apps.lifecycle.manager.lib.android

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Checks for low memory once a second while listeners exist and the owner is at least started.
internal suspend fun loopLowMemoryIfNeeded(manager: MemoryManagerImpl) {
    // A one-millisecond wait precedes the first check.
    delay(1.toDuration(DurationUnit.MILLISECONDS))
    // Returns for good once either condition fails; nothing here restarts it.
    while (manager.listeners.isNotEmpty() && manager.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        manager.checkLowMemory()
        delay(1.toDuration(DurationUnit.SECONDS))
    }
}
