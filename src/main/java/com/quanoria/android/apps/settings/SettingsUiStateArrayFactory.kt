/*
 * Creates a null-filled array with one slot for each given flow, sized to match.
 */
package com.quanoria.android.apps.settings

import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.Flow

internal class SettingsUiStateArrayFactory(private val flows: Array<Flow<*>>) : Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
