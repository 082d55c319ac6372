package app.dispatch2;

import app.ads.result.AdFormatProvider;

import com.google.android.gms.ads.AdError;

/**
 * A full-screen ad controller: its format, whether the user earned its reward (null for formats
 * without one), the end of its show and the reset before the next one. The shared bodies are
 * the statics of utils.LayoutUtils.
 */
public interface AdController {
    AdFormatProvider getAdType();

    Boolean isReady();

    void onCompleted(AdError error, boolean notifyListener);

    void reset();

    /**
     * The loader's result: the show or the load has ended, with an error or without.
     */
    default void finishWithLog(AdError error) {
        onCompleted(error, true);
    }
}
