package com.quanoria.android.apps.tracker.coredatastore

import android.content.Context
import androidx.datastore.core.Serializer
import app.flow.ProtoSerializer
import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coredatastore.di.DataStoreProvider
import kotlinx.coroutines.Job

/** The settings store on the app's DataStore file, with the legacy preferences beside it. */
@Suppress("UNCHECKED_CAST")
fun settingsStore(context: Context) = PreferencesStore(
    DataStoreProvider.createDataStore(context, Job(), ProtoSerializer() as Serializer<UserSettings>),
    context.getSharedPreferences("legacy", Context.MODE_PRIVATE),
)
