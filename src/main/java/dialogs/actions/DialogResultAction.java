/*
 * Adapts a dialog result listener, which takes an action and a bundle, into a plain no-argument
 * callback. Whatever action the dialog reports, the stored task runs and Unit is returned.
 */
package dialogs.actions;

import android.os.Bundle;

import app.ads.callback.AdTask;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import intrinsics.Preconditions;

public final class DialogResultAction implements Function2 {
        /**
         * The AdTask is stored as a Function0, so the task itself is what invoke calls. The kind
         * value only picks a switch branch.
         */
        public DialogResultAction(int kind, AdTask task) {
            this.kind = kind;
            this.callback = task;
        }

        public final int kind;
        public final Function0 callback;

        @Override
        public Object invoke(Object param1, Object param2) {
            // Both branches do the same work. The action and bundle pass through Preconditions
            // checks but are otherwise ignored, and then the callback runs once.
            // SuccessRewardDialogs passes kind 1.
            switch (kind){
                case 0: {
                    BaseDialog.Action action = (BaseDialog.Action) param1;
                    Bundle bundle = (Bundle) param2;

                    Preconditions.checkNotNullParameter(callback, "$result");

                    Preconditions.checkNotNullParameter(action, "<unused var>");

                    Preconditions.checkNotNullParameter(bundle, "<unused var>");

                    callback.invoke();
                    break;
                }
                default: {
                    BaseDialog.Action action = (BaseDialog.Action) param1;
                    Bundle bundle = (Bundle) param2;

                    Preconditions.checkNotNullParameter(callback, "$result");

                    Preconditions.checkNotNullParameter(action, "<unused var>");

                    Preconditions.checkNotNullParameter(bundle, "<unused var>");

                    callback.invoke();
                    break;
                }
            }

            return Unit.INSTANCE;
        }
}
