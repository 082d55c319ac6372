/*
 * Adapts a task success listener to a Callback, passing the success result straight through
 * without a cast or a null check.
 */
package app.location;

import callbacks.Callback;

import taskcallbacks.SuccessListener;

public final class LocationSuccessAdapter implements SuccessListener {
    
    public final Callback callback;

    public LocationSuccessAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        this.callback.invoke(result);
    }
}
