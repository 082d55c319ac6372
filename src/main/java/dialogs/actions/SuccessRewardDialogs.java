/*
 * Shows and closes the reward success dialog. showSuccessMessage builds the message text from a
 * key and a duration, then reuses the fragment already registered under that key or creates a new
 * one. dismissSuccessDialog closes the dialog by tag, and showSuccessDialogWithCallback hooks a
 * task to the dialog's fragment result under the same key.
 */
package dialogs.actions;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;

import app.ads.callback.AdTask;

import com.quanoria.android.apps.ads.lib.android.dialog.SuccessRewardDialog;
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;
import com.quanoria.android.apps.base.ui.lib.android.dialog.FragmentResultHelper;
import com.quanoria.android.apps.skipal.R;

import intrinsics.Preconditions;

import kotlin.Pair;

import duration.DurationUtils;

public abstract class SuccessRewardDialogs {

    /**
     * Unlike the other dismiss helpers, this one takes the tag from the caller. showSuccessMessage
     * registers the dialog under its key, so passing that key here closes it.
     */
    public static void dismissSuccessDialog(FragmentActivity activity, String fragmentTag) {
        Preconditions.checkNotNullParameter(activity, "activity");

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
        SuccessRewardDialog dialog = fragment != null ? (SuccessRewardDialog) fragment : null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void showSuccessMessage(FragmentActivity activity, String key, final long chosenDuration) {
        try {
            Preconditions.checkNotNullParameter(activity, "activity");

            String message;

            // The key picks both the string resource and the fragment tag. Each message is
            // formatted with the duration in whole hours, cast to int, and any other key throws
            // IllegalStateException.
            switch (key) {
                case "RemoveAdsRewardedSuccessDialog": {
                    message = activity.getString(R.string.forTheNextNHoursAdsWillNotAppear, (int) DurationUtils.inWholeHours(chosenDuration));
                    break;
                }

                case "RewardedInterstitialAdSuccessDialog": {
                    message = activity.getString(R.string.forTheNextNHoursReducedAds, (int) DurationUtils.inWholeHours(chosenDuration));
                    break;
                }

                case "FeatureRewardedSuccessDialog": {
                    message = activity.getString(R.string.thisFeatureIsNowUnlocked, (int) DurationUtils.inWholeHours(chosenDuration));
                    break;
                }

                default:
                    throw new IllegalStateException(("Unknown key=" + key).toString());
            }

            Preconditions.checkNotNull(message);
            Bundle bundle = BundleKt.bundleOf(new Pair<>("message", message));

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Preconditions.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");

            Fragment fragment = fragmentManager.findFragmentByTag(key);
            BaseDialog baseDialog = fragment != null ? (SuccessRewardDialog) fragment : null;
            // An existing dialog is shown again with its old arguments. The freshly built bundle
            // is attached only to a new instance.
            if (baseDialog != null) {
                baseDialog.showDialog(fragmentManager, activity, key);
            } else {
                // The dialog is created by reflection through its no-argument constructor, which
                // can throw checked exceptions. The outer catch rethrows them unchanged.
                baseDialog = SuccessRewardDialog.class.getDeclaredConstructor().newInstance();

                baseDialog.setArguments(bundle);
                baseDialog.showDialog(fragmentManager, activity, key);
                Preconditions.checkNotNullExpressionValue(baseDialog, "apply(...)");
            }
            SuccessRewardDialog successDialog = (SuccessRewardDialog) baseDialog;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void showSuccessDialogWithCallback(FragmentActivity activity, String key, AdTask task){
        // Registers DialogResultAction kind 1 under the key, so the task runs when the result
        // listener fires, whatever action the dialog reports.
        FragmentResultHelper.setFragmentResultListener(
                activity,
                key,
                new DialogResultAction(1, task)
        );
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
