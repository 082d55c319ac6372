package com.quanoria.android.apps.tracker.coredatastore.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import coroutine.AppContext
import app.flow.ProtoSerializer
import dispatch.DispatcherProvider
import element.ContextElement
import scope.CoroutineScopeFactory

/**
 * Every call builds a new DataStore that points at the same fixed file, and DataStore allows only
 * one active instance per file in a process, so call this once.
 */
object DataStoreProvider {

    fun <T : Any> createDataStore(
        context: Context,
        parentContext: AppContext,
        serializer: ProtoSerializer<T>,
    ): DataStore<T> {
        val scope = CoroutineScopeFactory.create(
            parentContext +
                    DispatcherProvider.dispatcher() +
                    ContextElement(10)
        )

        // No migrations run, so an existing file is read as is.
        return DataStoreFactory.create(
            serializer = serializer,
            scope = scope,
            produceFile = { context.dataStoreFile("user_preferences.pb") },
            migrations = emptyList()
        )
    }
}
