/*
 * Runs one of two deferred actions against an ad loader, chosen by index. Index 0 finishes a load:
 * it hides the loading dialog, reads the loader's current state, and either reports an error or
 * passes the loaded activity on. Any other index reports a "Timeout" message error through the
 * loader's result path.
 */
package app.tasks;

import androidx.fragment.app.FragmentActivity;

import app.ads.result.ActivitySuccessResult;
import app.ads.result.AdErrorOutcome;
import app.ads.result.AdResult;

import com.google.android.gms.ads.AdError;
import com.quanoria.android.apps.ads.lib.android.dialog.LoadingDialogManager;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class AdLoadTask implements kotlin.jvm.functions.Function0 {
   /**
    * Only 0 selects the load-completion branch; every other value, negative ones included, takes
    * the timeout branch.
    */
   public final int index;
   public final com.quanoria.android.apps.ads.lib.android.base.AdLoader owner;

   public AdLoadTask(com.quanoria.android.apps.ads.lib.android.base.AdLoader owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Unit result = Unit.INSTANCE;
      int index = this.index;
      com.quanoria.android.apps.ads.lib.android.base.AdLoader owner = this.owner;
      // invoke always returns Unit, whatever branch runs.
      switch (index) {
         case 0:
            LoadingDialogManager.instance.hide();
            // A null state reaches onLoaded as null, and an unknown AdResult subtype throws
            // NoWhenBranchMatchedException.
            AdResult loadResult = (AdResult)owner.stateProvider.invoke();
            FragmentActivity ad;
            if (loadResult instanceof ActivitySuccessResult) {
               ad = ((ActivitySuccessResult)loadResult).activity;
            } else {
               if (loadResult instanceof AdErrorOutcome) {
                  AdError error = ((AdErrorOutcome)loadResult).adError;
                  owner.deliverError(error);
                  // Leaves the switch so onLoaded is not called after an error has been delivered.
                  break;
               }

               if (loadResult != null) {
                  throw new NoWhenBranchMatchedException();
               }

               ad = null;
            }

            owner.onLoaded(ad);
            break;
         default:
            owner.deliverResult(AdvertHelper.INSTANCE.createMessageError("Timeout"));
      }

      return result;
   }
}
