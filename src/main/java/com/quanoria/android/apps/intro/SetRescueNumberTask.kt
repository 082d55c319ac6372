/*
 * A suspend function object for launch that ignores its coroutine scope and saves the number
 * through the view model's preferences, which it casts to PreferencesStore.
 */
package com.quanoria.android.apps.intro

import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import kotlinx.coroutines.CoroutineScope

internal class SetRescueNumberTask(
    private val viewModel: IntroViewModel,
    private val number: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.preferences as PreferencesStore).setRescueNumber(number)
    }
}
