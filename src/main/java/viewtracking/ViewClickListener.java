/*
 * Wraps a view's existing click listener so that each click first goes to that listener and is
 * then logged as a view event. logEvent reads the clicked view's text and key and returns early
 * when PredictionHistory.wasHandled accepts them. Otherwise it puts a view description and the
 * normalized screen name into a JSON object and hands that, with the text and key, to a
 * DispatchRunnable on the Facebook SDK executor. Views are held weakly, and each step is guarded
 * by CrashShield, whose crashing flag makes this listener's work return early.
 */
package viewtracking;

import android.view.View;

import checks.Preconditions;

import com.facebook.FacebookSdk;

import crashshield.CrashShield;

import listeners.ViewListeners;

import prediction.PredictionHistory;

import strings.StringReplacer;

import tasks.DispatchRunnable;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.json.JSONObject;

public final class ViewClickListener implements View.OnClickListener {
    public static final HashSet<Integer> registry;

    public final String screenName;
    public final View.OnClickListener delegate;
    /**
     * Weak references let the root and host views be collected; once either is gone, logEvent
     * returns without logging.
     */
    public final WeakReference<View> parentRef;
    public final WeakReference<View> viewRef;

    static {
        new PredictionHistory();
        registry = new HashSet<>();
    }

    public ViewClickListener(View host, View rootView, String screenName) {
        // Captures host's listener at construction time; onClick forwards each click to it before
        // logging.
        this.delegate = ViewListeners.getOnClickListener(host);
        this.parentRef = new WeakReference<>(rootView);
        this.viewRef = new WeakReference<>(host);
        String lowerCase = screenName.toLowerCase();
        Preconditions.checkExpressionNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
        // The screen name is lower-cased and has "activity" removed; for example, MainActivity
        // becomes main.
        this.screenName = StringReplacer.replace(lowerCase, "activity", "");
    }

    public final void logEvent() {
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            View rootView = this.parentRef.get();
            View hostView = this.viewRef.get();
            if (rootView == null || hostView == null) {
                return;
            }
            try {
                String text = ViewFeatures.getText(hostView);
                String key = ViewKeys.resolveKey(hostView, text);
                // Without a key the view cannot be identified, so nothing is logged.
                if (key == null) {
                    return;
                }
                if (PredictionHistory.wasHandled(key, text)) {
                    return;
                }
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("view", ViewFeatures.describe(rootView, hostView));
                jSONObject.put("screenname", this.screenName);
                // Checked again because CrashShield may have flagged this object while the view
                // was being described.
                if (!CrashShield.isObjectCrashing(this)) {
                    try {
                        // The task carries the JSON, the text, this listener and the key; it runs
                        // on the executor, away from the click handling.
                        DispatchRunnable task = new DispatchRunnable(jSONObject, text, this, key, 7);
                        try {
                            FacebookSdk.getExecutor().execute(task);
                        } catch (Exception ignored) {
                            // scheduling failures are silently ignored
                        }
                    } catch (Throwable throwable) {
                        CrashShield.handleThrowable(this, throwable);
                    }
                }
            } catch (Exception ignored) {
                // views that can't be described are skipped
            }
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(this, throwable);
        }
    }

    @Override
    public final void onClick(View view) {
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            if (CrashShield.isObjectCrashing(this)) {
                return;
            }
            // A null view throws here and reaches CrashShield.handleThrowable through the outer
            // catch, so neither the wrapped listener nor logEvent runs.
            Preconditions.checkParameterNotNull(view, "view");
            // The wrapped listener runs before logging, and logEvent catches its own throwables,
            // so logging problems do not reach the app's click handling.
            View.OnClickListener onClickListener = this.delegate;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            logEvent();
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(this, throwable);
        }
    }
}
