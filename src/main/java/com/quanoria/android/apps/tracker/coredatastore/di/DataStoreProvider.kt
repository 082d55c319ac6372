/*
 * Creates a DataStore for any serializer, with its work run in a new scope built from the caller's
 * coroutine context, always backed by one fixed file and no migrations.
 */
package com.quanoria.android.apps.tracker.coredatastore.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.datastore.core.Serializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object DataStoreProvider {

    fun <T : Any> createDataStore(
        context: Context,
        parentContext: CoroutineContext,
        serializer: Serializer<T>,
    ): DataStore<T> {
        // The added SupervisorJob replaces any Job in parentContext, so cancelling that parent job
        // does not stop the store's scope.
        val scope = CoroutineScope(
            parentContext +
                    Dispatchers.IO +
                    SupervisorJob()
        )

        return DataStoreFactory.create(
            serializer = serializer,
            scope = scope,
            produceFile = { context.dataStoreFile("user_preferences.pb") },
            migrations = emptyList()
        )
    }
}
