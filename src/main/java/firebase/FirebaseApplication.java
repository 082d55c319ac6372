package firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** The name the settings sync uses for the default FirebaseApp: its context, and a check that it is not deleted. */
public final class FirebaseApplication {
    public final FirebaseApp app;
    public final Context context;

    private FirebaseApplication(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    public static FirebaseApplication getDefault() {
        return new FirebaseApplication(FirebaseApp.getInstance());
    }

    /** Throws IllegalStateException once the app is deleted. */
    public void ensureActive() {
        app.getApplicationContext();
    }
}
