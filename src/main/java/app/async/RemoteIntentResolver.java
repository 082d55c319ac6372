/*
 * Resolves a completer in one of two ways, chosen by the kind fixed in each constructor, so the
 * untyped subject, target and key fields are cast differently in each branch. The handler
 * constructor sets up the scheduled-future link and returns a label string. The intent constructor
 * validates a VIEW intent and passes the completer on to the remote activity helper, returning
 * Unit.
 */
package app.async;

import android.content.Intent;
import android.os.Handler;

import java.util.Set;
import java.util.concurrent.Callable;

import app.checks.Preconditions;
import app.dispatchers.DispatcherProvider;
import app.futures.CancelCallback;
import app.futures.CompleterResolver;
import app.remote.ResultCallback;
import kotlin.Unit;

// Kind 0 hooks a completer up to a HandlerScheduledFuture; kind 1 checks an intent and starts a remote activity.
public final class RemoteIntentResolver implements CompleterResolver {
    /**
     * 0 from the handler constructor, 1 from the intent constructor.
     */
    public final int kind;

    /**
     * Kind 0: subject is the Handler, which resolve never reads, target is the Callable and key is
     * the owning HandlerScheduledFuture. Kind 1: subject is the Intent, target is the helper and
     * key is a String.
     */
    public final Object subject;
    public final Object target;
    public final Comparable key;

    @Override // app.futures.CompleterResolver
    public final Object resolve(androidx.concurrent.futures.b_2 completer) {
        int kind = this.kind;
        Object obj = this.target;
        Comparable comparable = this.key;
        // Any kind other than 0 takes the intent branch.
        switch (kind) {
            case 0:
                androidx.camera.core.impl.utils.executor.a_2 cancellation = new androidx.camera.core.impl.utils.executor.a_2(this, 1);
                ListenerExecutor listenerExecutor = DispatcherProvider.listenerExecutor();
                CancelCallback cancelCallback = completer.c;
                // The cancellation runnable is registered only when the completer carries a
                // CancelCallback; the completer is stored on the future either way.
                if (cancelCallback != null) {
                    cancelCallback.addListener(cancellation, listenerExecutor);
                }
                ((HandlerScheduledFuture) comparable).completer.set(completer);
                // Example: a callable whose toString is "job" yields the label
                // "HandlerScheduledFuture-job".
                return "HandlerScheduledFuture-" + ((Callable) obj).toString();
            default:
                Intent intent = (Intent) this.subject;
                // Checks run in order: action, then data, then categories. The first failure
                // throws IllegalArgumentException before the helper is called; for example, a VIEW
                // intent with a data Uri but no categories fails only the third check.
                boolean isViewAction = Preconditions.areEqual("android.intent.action.VIEW", intent.getAction());
                if (!isViewAction) {
                    throw new IllegalArgumentException("Only android.intent.action.VIEW action is currently supported for starting a remote activity".toString());
                }
                if (!(intent.getData() != null)) {
                    throw new IllegalArgumentException("Data Uri is required when starting a remote activity".toString());
                }
                Set<String> categories = intent.getCategories();
                // getCategories returns null when no category was added, which counts the same as
                // BROWSABLE being absent.
                boolean hasBrowsable = categories != null && categories.contains("android.intent.category.BROWSABLE");
                if (!hasBrowsable) {
                    throw new IllegalArgumentException("The category android.intent.category.BROWSABLE must be present on the intent".toString());
                }
                androidx.wear.remote.interactions.b_2 remoteActivityHelper = (androidx.wear.remote.interactions.b_2) obj;
                androidx.wear.remote.interactions.b_2.a(remoteActivityHelper, intent, (String) comparable, completer, remoteActivityHelper.c, new ResultCallback(remoteActivityHelper, completer));
                // The completer was handed on above, both directly and inside a ResultCallback;
                // this branch itself returns only Unit.
                return Unit.INSTANCE;
        }
    }

    public RemoteIntentResolver(Intent intent, androidx.wear.remote.interactions.b_2 remoteActivityHelper, String str) {
        this.kind = 1;
        this.subject = intent;
        this.target = remoteActivityHelper;
        this.key = str;
    }

    public RemoteIntentResolver(HandlerScheduledFuture handlerScheduledFuture, Handler handler, Callable callable) {
        this.kind = 0;
        this.key = handlerScheduledFuture;
        this.subject = handler;
        this.target = callable;
    }
}
