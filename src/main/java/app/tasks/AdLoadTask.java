package app.tasks;

import kotlin.NoWhenBranchMatchedException;

import errors.AdError;

import results.Done;

/**
 * index 0 handles a finished load. Any other index reports a timeout.
 */
public final class AdLoadTask implements kotlin.jvm.functions.Function0 {
   public final int index;
   public final com.quanoria.android.apps.ads.lib.android.base.AdLoader owner;

   public AdLoadTask(com.quanoria.android.apps.ads.lib.android.base.AdLoader owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Done result = Done.INSTANCE;
      int index = this.index;
      com.quanoria.android.apps.ads.lib.android.base.AdLoader owner = this.owner;
      // invoke always returns Done, whatever branch runs.
      switch (index) {
         case 0:
            intrinsics.ParameterChecks.checkParameter(owner, "this$0");
            com.quanoria.android.apps.ads.lib.android.dialog.LoadingDialog.controller.dismiss();
            models.LoadResult loadResult = (models.LoadResult)owner.resultProvider.invoke();
            ads.LoadedAd ad;
            if (loadResult instanceof models.LoadSuccess) {
               ad = ((models.LoadSuccess)loadResult).ad;
            } else {
               // A failure goes only to the error handler, and onLoaded is skipped. A null result
               // calls onLoaded(null). An unknown subtype throws.
               if (loadResult instanceof models.LoadFailure) {
                  AdError error = ((models.LoadFailure)loadResult).error;
                  owner.errorHandler.handle(error);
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
            intrinsics.ParameterChecks.checkParameter(owner, "this$0");
            com.quanoria.android.apps.ads.lib.android.helpers.AdErrors errors = com.quanoria.android.apps.ads.lib.android.helpers.AdErrors.INSTANCE;
            owner.onFailed(com.quanoria.android.apps.ads.lib.android.helpers.AdErrors.create("Timeout"));
      }

      return result;
   }
}
