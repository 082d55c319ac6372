/*
 * Holds two unrelated click handlers behind one Function2, chosen by kind. Kind 0 turns a dialog
 * action into a yes/no answer for a callback, and any other kind opens a recommended app from a
 * RecommendationFragment. The payload's type depends on the kind, a Function1 for 0 and the
 * fragment otherwise, so pairing the wrong payload with a kind makes the casts in invoke throw
 * ClassCastException.
 */
package dialogs.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;
import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.recommendation.lib.android.more.AppInfo;
import com.quanoria.android.apps.recommendation.lib.android.view.RecommendationFragment;

import analytics.AnalyticsProvider;

import kotlin.collections.MapsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import intrinsics.Preconditions;

import kotlin.Pair;

public final class RecommendationAction implements Function2 {
        public RecommendationAction(Object payload, int kind) {
            this.kind = kind;
            this.payload = payload;
        }
        public final int kind;
        public final Object payload;
        @Override
        public Object invoke(Object param1, Object param2) {
            switch (kind){
                case 0:
                    Function1 callback = (Function1) payload;
                    BaseDialog.Action action = (BaseDialog.Action) param1;
                    Bundle bundle = (Bundle) param2;

                    Preconditions.checkNotNullParameter(callback, "$result");

                    Preconditions.checkNotNullParameter(action, "action");

                    Preconditions.checkNotNullParameter(bundle, "<unused var>");

                    // The callback gets true only when the action equals
                    // BaseDialog.Action.Positive.INSTANCE. Any other action gives false.
                    callback.invoke(
                            Preconditions.areEqual(action, BaseDialog.Action.Positive.INSTANCE)
                    );
                    break;
                default:
                    RecommendationFragment fragment = (RecommendationFragment) payload;
                    View view = (View) param1;
                    AppInfo appInfo = (AppInfo) param2;

                    Preconditions.checkNotNullParameter(fragment, "this$0");

                    Preconditions.checkNotNullParameter(view, "<unused var>");
                    Preconditions.checkNotNullParameter(appInfo, "appInfo");

                    String appLink = null;

                    if (appInfo.firebaseUrl == null) {
                        appLink = "market://details?id=" + appInfo.domain;
                    } else appLink = appInfo.firebaseUrl;

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(appLink));

                    Preconditions.checkNotNullParameter(appLink, "appLink");

                    // The chosen link is logged under OpenRecommendedApp with the key AppLink
                    // before the view intent starts from the fragment.
                    AnalyticsProvider.current.logEvent("OpenRecommendedApp", MapsKt.mapOf(new Pair<>("AppLink", appLink)));
                    ExtensionsKt.startActivityFromFragment(fragment, intent);
                    break;
            }


            return Unit.INSTANCE;
        }
}
