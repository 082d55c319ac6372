/*
 * Closes the ad countdown dialog if the activity's fragment manager holds a fragment under the tag
 * AdCountdownDialog. With no such fragment nothing happens, and a fragment of another type under
 * that tag makes the cast throw ClassCastException.
 */
package dialogs.actions;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import com.quanoria.android.apps.ads.lib.android.dialog.CountdownDialog;

import intrinsics.Preconditions;

public abstract class CountdownDialogs {

    public static void dismissCountdownDialog(FragmentActivity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");

        String AD_COUNTDOWN_DIALOG = "AdCountdownDialog";

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(AD_COUNTDOWN_DIALOG);
        CountdownDialog dialog = fragment != null ? (CountdownDialog) fragment : null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
