package app.di;

import com.quanoria.android.apps.tracker.app.MainActivity;

/** The activity component's injection of the main activity's fields. */
public interface ActivityComponentContract {
    void injectMainActivity(MainActivity activity);
}
