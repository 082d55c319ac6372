/*
 * Keeps the Android Context for the progress screen. The constructor checks that the repository,
 * export manager, track exporter, preferences and display are not null, but stores only context.
 */
package com.quanoria.android.apps.progress;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import tripdata.ExportManager;
import app.export.TrackExporter;
import triprepository.TripsRepository;

import app.flow.Preferences2;

import units.format.Display2;

import com.quanoria.android.apps.uishare.ShareHandlerImpl;

import gi.Preconditions;

public final class ProgressViewModel extends ViewModel {
    public final Context context;

    /**
     * shareHandler and context are passed without a null check. No argument other than context is
     * kept after construction.
     */
    public ProgressViewModel(TripsRepository tripsRepository, ExportManager exportManager, TrackExporter fileManager, ShareHandlerImpl shareHandler, Preferences2 preferences, Display2 display, Context context) {
        super();
        Preconditions.checkNotNullParameter(tripsRepository, "tripsRepository");
        Preconditions.checkNotNullParameter(exportManager, "exportManager");
        Preconditions.checkNotNullParameter(fileManager, "fileManager");
        Preconditions.checkNotNullParameter(preferences, "preferences");
        Preconditions.checkNotNullParameter(display, "display");
        this.context = context;
    }
}
