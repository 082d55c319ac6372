package dialogs.actions;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import com.quanoria.android.apps.ads.lib.android.dialog.RewardedDialog;

import intrinsics.Preconditions;

/**
 * Closes the rewarded ad dialog if the activity's fragment manager holds a fragment under the tag
 * RewardedAdDialog. With no such fragment nothing happens, and a fragment of another type under
 * that tag makes the cast throw ClassCastException.
 */
public abstract class RewardedDialogs {

    public static void dismissRewardedDialog(FragmentActivity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");

        String REWARDED_AD_DIALOG = "RewardedAdDialog";

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(REWARDED_AD_DIALOG);
        RewardedDialog dialog = fragment != null ? (RewardedDialog) fragment : null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
