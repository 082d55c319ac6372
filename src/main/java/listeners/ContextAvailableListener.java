package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ActivityComponentContract;
import app.di.ComponentActivityBase;
import com.quanoria.android.apps.tracker.app.MainActivity;

/**
 * Injects an activity once its context is available, as the generated activity bases do. Kind 1
 * is the main activity.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final ComponentActivityBase activity;
    public final int kind;

    public ContextAvailableListener(ComponentActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityComponentContract) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }
}
