package com.quanoria.android.apps.progress;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import tripdata.ExportManager;
import app.export.TrackExporter;
import triprepository.TripsRepository;

import app.flow.Preferences2;

import units.format.Display2;

import com.quanoria.android.apps.uishare.ShareHandlerImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model of the progress screen; of its constructor arguments only context is kept as a field.
 */
public final class ProgressViewModel extends ViewModel {
    public final Context context;

    public ProgressViewModel(TripsRepository tripsRepository, ExportManager exportManager, TrackExporter fileManager, ShareHandlerImpl shareHandler, Preferences2 preferences, Display2 display, Context context) {
        super();
        // tripsRepository, exportManager, fileManager, preferences and display must be non-null;
        // shareHandler and context are not checked, so a null context is stored as given.
        Intrinsics.checkNotNullParameter(tripsRepository, "tripsRepository");
        Intrinsics.checkNotNullParameter(exportManager, "exportManager");
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(display, "display");
        this.context = context;
    }
}
