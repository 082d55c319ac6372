/*
 * Routes results from banner, open, rewarded and feature-unlock ad flows to the object each flow
 * captured, using one Function1 type whose kind picks the handler. Cases 0 and 1 serve banners:
 * one removes a controller from its set, and the other adds collapsible extras to a request
 * builder. Cases 2, 5 and 6 take a boolean reward result, may start a timed window through
 * saveWindow, and then either show a success dialog or end the pending request. Case 3 starts a
 * rewarded ad whose result comes back through a new kind-6 dispatcher, and case 4 reports an
 * open-ad load error. Every case except default returns Unit.INSTANCE.
 */
package app.adview.state;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.quanoria.android.apps.ads.lib.android.banner.BannerMode;
import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer;
import com.quanoria.android.apps.ads.lib.android.open.OpenAdController;
import com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController;

import kotlin.Pair;

import utils.LayoutUtils;

import kotlin.Unit;

import app.ads.callback.AdvertViewerConfigImpl;
import app.ads.callback.AdvertViewerImpl;
import rewardedads.presentation.CompletionData;
import rewardedads.presentation.FeatureUnlockPresenter;
import rewardedads.presentation.PresentationData;
import rewardedads.presentation.RewardedState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ads.ActionLambda;
import app.ads.result.AdRequestFactory;
import dialogs.actions.SuccessRewardDialogs;
import androidx.fragment.app.FragmentActivity;
import app.dispatch2.DispatchingAction;
import app.dispatch2.RewardedAdChecker;

// One callback class shared by several lambdas: kind selects the behaviour, target is the captured object.
public final class CallbackDispatcher implements Function1 {
  /**
   * Selects the branch in invoke. Values 0 to 6 have their own case; any other value falls to
   * default, which returns target unchanged.
   */
  public final int kind;

  /**
   * The object that the chosen case casts and acts on. Its required type depends on kind, for
   * example DisposableSet for 0 and BannerAdController for 1, so a mismatched pair fails with
   * ClassCastException inside invoke.
   */
  public final Object target;

  public CallbackDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * The type of value also depends on kind: a BannerAdController for 0, an AdRequestFactory for 1,
   * a LoadAdError for 4, and a Boolean for 2, 3, 5 and 6. Unboxing a null Boolean throws.
   */
  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0 -> {
        DisposableSet disposableSet = (DisposableSet) target;
        BannerAdController controller = (BannerAdController) value;
        // Removing a controller that is not in the set does nothing. disposeAll iterates over a
        // copy, so removals made here while it runs do not break its loop.
        disposableSet.banners.remove(controller);
        return Unit.INSTANCE;
      }
      case 1 -> {
        BannerAdController controller = (BannerAdController) target;
        AdRequestFactory scope = (AdRequestFactory) value;
        // Only collapsible banners get the extras bundle; every other mode leaves the request
        // builder untouched.
        if (controller.mode == BannerMode.Collapsible) {
          Bundle extras = BundleKt.bundleOf(new Pair<>("collapsible", "top"));
          scope.builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return Unit.INSTANCE;
      }
      case 2 -> {
        RewardedAdChecker controller = (RewardedAdChecker) target;
        boolean rewarded = (Boolean) value;
        FragmentActivity activity = AdvertHelper.getLifecycleManager();
        // The window and the dialog need both a reward and a live activity. A reward with no
        // activity falls to the else branch, so no window is saved.
        if (rewarded && activity != null) {
          AdvertViewerImpl adState = AdvertHelper.getAdConfig();
          long duration = ((AdvertViewerConfigImpl) adState.config).adReductionDuration;
          // The reduced-ads window starts before the dialog is shown. Both read the same
          // configured duration.
          adState.reducedAds.saveWindow(duration, null);
          SuccessRewardDialogs.showSuccessMessage(activity, "RewardedInterstitialAdSuccessDialog",
              ((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).adReductionDuration);
        } else {
          // readyCallback runs at most once per pending request. It is cleared after the call, so
          // a second result finds null and does nothing.
          Function0 onComplete = controller.readyCallback;
          if (onComplete != null) {
            onComplete.invoke();
          }
          controller.readyCallback = null;
        }
        return Unit.INSTANCE;
      }
      case 3 -> {
        AdvertViewer viewer = (AdvertViewer) target;
        boolean granted = (Boolean) value;
        FeatureUnlockPresenter featureController = viewer.featureUnlockPresenter;
        // A granted request only loads an ad when canShow starts its session. The reward result is
        // then routed to kind 6 on the same feature controller.
        if (granted) {
          CallbackDispatcher onResult = new CallbackDispatcher(featureController, 6);
          RewardedAdController rewardedController = (RewardedAdController) featureController.rewardedAdHandler;
          // When canShow returns false, no load is started here.
          if (LayoutUtils.canShow(rewardedController, new DispatchingAction(1, onResult, rewardedController))) {
            rewardedController.baseController.load();
          }
        } else {
          // A denied request dismisses the presenter without loading any ad.
          featureController.dismiss();
        }
        return Unit.INSTANCE;
      }
      case 4 -> {
        OpenAdController controller = (OpenAdController) target;
        LoadAdError error = (LoadAdError) value;
        AdvertHelper.setBlockerCallback(AdFormat.OpenAd, error);
        LayoutUtils.handleCompletion(controller, error, false);
        return Unit.INSTANCE;
      }
      case 5 -> {
        RewardedState flow = (RewardedState) target;
        boolean rewarded = (Boolean) value;
        // The ad-free window starts on any reward, whether or not a request is pending.
        if (rewarded) {
          AdvertViewerImpl adState = AdvertHelper.getAdConfig();
          long duration = ((AdvertViewerConfigImpl) adState.config).adFreeDuration;
          adState.adsFree.saveWindow(duration, null);
        }
        CompletionData request = flow.presentationData;
        // The dialog path needs three things: a pending request, a request that asked for a
        // dialog, and a reward. For example, a reward with no pending request skips straight to
        // clearing presentationData.
        if (request != null && request.withSuccessDialog && rewarded) {
          ActionLambda showDialog = new ActionLambda(3);
          FragmentActivity activity = AdvertHelper.getLifecycleManager();
          if (activity != null) {
            // On this path presentationData stays set and completion is not run here.
            showDialog.invoke(activity);
          } else {
            // Without an activity, the request finishes as if no dialog had been wanted:
            // completion runs, then presentationData is cleared.
            CompletionData current = flow.presentationData;
            if (current != null) {
              Function0 onFinished = current.completion;
              if (onFinished != null) {
                onFinished.invoke();
              }
            }
            flow.presentationData = null;
          }
        } else {
          // completion comes from the request captured at the start of this case. presentationData
          // is then cleared, so a later result starts with no pending request.
          if (request != null) {
            Function0 onFinished = request.completion;
            if (onFinished != null) {
              onFinished.invoke();
            }
          }
          flow.presentationData = null;
        }
        return Unit.INSTANCE;
      }
      case 6 -> {
        FeatureUnlockPresenter controller = (FeatureUnlockPresenter) target;
        boolean rewarded = (Boolean) value;
        // The duration is read once, so the window and the dialog use the same value.
        long duration = ((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).featureUnlockDuration;
        if (rewarded) {
          String featureName = null;
          PresentationData current = controller.presentationData;
          // featureName stays null when no request is pending, and saveWindow then receives null
          // for the key.
          if (current != null) {
            featureName = current.key;
          }
          controller.logger.saveWindow(duration, featureName);
        }
        PresentationData request = controller.presentationData;
        // The conditions match case 5. Every other outcome dismisses the presenter, including a
        // reward with no activity.
        if (request != null && request.withSuccessDialog && rewarded) {
          FragmentActivity activity = AdvertHelper.getLifecycleManager();
          if (activity != null) {
            // Unlike the other outcomes, showing the dialog does not dismiss the presenter here.
            SuccessRewardDialogs.showSuccessMessage(activity, "FeatureRewardedSuccessDialog", duration);
          } else {
            controller.dismiss();
          }
        } else {
          controller.dismiss();
        }
        return Unit.INSTANCE;
      }
      // value is ignored here; target is returned as is.
      default -> {
        return target;
      }
    }
  }
}
