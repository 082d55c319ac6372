/*
 * Implements one Function1 whose behaviour is chosen by kind, with target the captured object and
 * value the argument of each call. The kinds turn product details into offers paired with their
 * purchases, build the paywall's feature list and its plan texts, copy extra data into Crashlytics
 * custom keys, clear the pending jobs of the lifecycle and memory managers, record sent feedback,
 * look up a month by index, and fill or describe serialization descriptors. Each branch casts
 * target and value to the types its kind expects, so an instance must be created with the target
 * that matches its kind. Any kind outside 7 to 19 returns the target itself.
 */
package app.adview.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.impl.c0_2;

import com.android.billingclient.api.Purchase;
import com.quanoria.android.apps.ads.lib.android.banner.BannerMode;
import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import app.ads.callback.AdvertViewerImpl;
import com.quanoria.android.apps.ads.lib.android.open.OpenAdController;
import com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController;
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel;
import com.quanoria.android.apps.billing.lib.android.model.core.BillingController;
import com.quanoria.android.apps.billing.lib.android.model.data.MFeature;
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingViewModelImpl;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;
import com.quanoria.android.apps.lifecycle.manager.lib.android.MemoryManagerImpl;
import com.quanoria.android.apps.recommendation.lib.android.feedback.FeedbackSheet;
import com.quanoria.android.apps.skipal.R;
import com.kizitonwose.calendar.core.CalendarMonth;

import g9.DescriptorFactory;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

import po.GeneratedDescriptor;
import po.SingletonSerializer;
import po.TextSerializer;

import qh.LayoutUtils;

import s8.OfferDetails;
import s8.ProductDetails;

import kotlin.Unit;

import ym.CollectionUtils;

import app.util3.ByteFormatter;

import app.ads.callback.AdConfig;
import app.ads.callback.AdManagerState;
import rewardedads.presentation.FeatureRequest;
import rewardedads.presentation.FeatureRewardedController;
import rewardedads.presentation.RewardRequest;
import rewardedads.presentation.RewardedFlow;
import g8.KeyValueMetadata;
import gi.Preconditions;
import app.packages.PriceFormatter;
import app.util.FlowBuilders;
import ig.LoadFailure;
import jn.Function0;
import jn.Function1;
import kn.ClassRef;
import lb.OfferPair;
import lb.OfferState;
import lb.PurchaseInfo;
import subscription.SubscriptionTextFormatter;
import mo.PolymorphicTypeSerializer;
import mo.Serializer;
import no.ContextualKind;
import no.Descriptor;
import no.DescriptorBuilder;
import no.DescriptorImpl;
import app.ui.model.BaseData;
import app.ui.model.Header;
import app.ui.model.SubscriptionView;
import rj.CustomKeysBuilder;
import ads.ActionLambda;
import app.ads.result.AdRequestScope;
import app.ads.result.AdRequestScopeImpl;
import dialogs.actions.SuccessRewardDialogs;
import x5.BillingActivity;
import app.dispatch2.CallbackLambda;
import app.dispatch2.RewardedInterstitialController;

// One callback class shared by several lambdas: kind selects the behaviour, target is the captured object.
/**
 * Out of the build: the kinds of the first commit's CallbackDispatcher that are not the ad
 * library's, kept as they stand there (billing, Crashlytics, lifecycle, memory, feedback, month
 * picker and serialization callbacks merged into it by the build's shrinker). CallbackDispatcher.java
 * holds the ad library's kinds 0 to 6.
 */
public final class CallbackDispatcherLibraryCopies implements Function1 {
  /**
   * Fixed at construction; it selects the branch of invoke on every call.
   */
  public final int kind;

  /**
   * Its type depends on kind; kind 9 never reads it.
   */
  public final Object target;

  /**
   * The captured object comes first and the kind second, the reverse of the field order.
   */
  public CallbackDispatcherLibraryCopies(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      // Returns a Boolean that is true only for products whose id the billing controller lists.
      case 7 -> {
        BillingController billingController = (BillingController) target;
        ProductDetails productDetails = (ProductDetails) value;
        return billingController.productIds.contains(productDetails.productId);
      }
      case 8 -> {
        // Kind 8 captures the list of purchases and is invoked once per product.
        List purchases = (List) target;
        ProductDetails productDetails = (ProductDetails) value;
        Iterable offers = productDetails.offers;
        // A product without offers maps to an empty list rather than null, so callers can always
        // iterate the result.
        if (offers == null) {
          return (Iterable) EmptyList.a;
        }
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(offers, 10));
        for (OfferDetails offer : (Iterable<OfferDetails>) offers) {
          // Find the purchase whose first product is this product
          Purchase matchingPurchase = null;
          // The search runs again for each offer, so one purchase can attach to several offers of
          // the same product: a product with two offers and one matching purchase gives two
          // PurchaseInfo sharing that purchase; with no match the purchase is null.
          for (Object element : (Iterable) purchases) {
            if (Preconditions.areEqual(kotlin.collections.d_2.k1(((Purchase) element).a()), productDetails.productId)) {
              matchingPurchase = (Purchase) element;
              break;
            }
          }
          result.add(new PurchaseInfo(productDetails, offer, matchingPurchase));
        }
        return (Iterable) result;
      }
      // Kind 9 builds the paywall list: a header first, then one BaseData per feature, in the
      // order given.
      case 9 -> {
        List features = (List) value;
        ListBuilder builder = FlowBuilders.newListBuilder();
        LifecycleManagerImpl lifecycleManagerImpl = LifecycleManagerImpl.instance;
        // The lifecycle manager's instance must be set before this runs; otherwise the call
        // throws.
        if (lifecycleManagerImpl == null) {
          throw new IllegalArgumentException("Required value was null.");
        }
        String appTitle = com.google.android.material.datepicker.d_2.l(new StringBuilder(), lifecycleManagerImpl.appName, "+");
        // The subtitle is read from string resources through the current activity held by
        // BaseViewModel.
        String subtitle = BaseViewModel.getActivity().getString(R.string.goAdFree);
        builder.add(new Header(appTitle, subtitle));
        Iterable featureItems = (Iterable) features;
        ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(featureItems, 10));
        for (MFeature feature : (Iterable<MFeature>) featureItems) {
          items.add(new BaseData(feature));
        }
        builder.addAll(items);
        return FlowBuilders.buildList(builder);
      }
      // Kind 10 turns the offers loaded for the view model into the texts of the plans.
      case 10 -> {
        BillingViewModelImpl viewModel = (BillingViewModelImpl) target;
        Result result = (Result) value;
        OfferPair offers = null;
        if (result != null) {
          Object outcome = result.a;
          if (!(outcome instanceof Result.Failure)) {
            offers = (OfferPair) outcome;
          }
        }
        SubscriptionTextFormatter formatter = viewModel.textFormatter;
        SubscriptionView subscriptionView;
        // A null result or a failed one gives a view of dashes with no offers, so the layout still
        // has text to bind.
        if (offers == null) {
          subscriptionView = new SubscriptionView("-", "-", "-", "-", "-", "-", null);
        } else {
          OfferState monthly = offers.monthly;
          String monthlyPrice = formatter.formatPrice(monthly);
          OfferState yearly = offers.yearly;
          String yearlyPrice = formatter.formatPrice(yearly);
          Currency currency = yearly.currency;
          String amount = PriceFormatter.formatAmount(yearly.price, currency);
          String symbol = currency.getSymbol();
          Context context = formatter.context;
          // The yearly total joins the amount, the currency symbol and the localized word for
          // year, separated by " / ".
          String yearlyTotal = amount + " " + symbol + " / " + context.getString(R.string.yearCap);
          Object[] savingsArgs = new Object[1];
          // Savings come from the unit prices: monthly 10.0 and yearly 7.5 give (1 - 0.75) * 100 =
          // 25 percent; a dearer yearly unit price gives a negative figure.
          savingsArgs[0] = ByteFormatter.formatPercent((1.0 - yearly.unitPrice / monthly.unitPrice) * 100.0);
          String savings = context.getString(R.string.savePrice, savingsArgs);
          // Each button label is built from its plan's billing period and trial period.
          String monthlyLabel = formatter.getButtonLabel(monthly.billingPeriod, monthly.trialPeriod);
          String yearlyLabel = formatter.getButtonLabel(yearly.billingPeriod, yearly.trialPeriod);
          subscriptionView = new SubscriptionView(monthlyPrice, yearlyPrice, yearlyTotal, savings, monthlyLabel, yearlyLabel, offers);
        }
        return subscriptionView;
      }
      // Kind 11 copies every entry of the captured map into Crashlytics custom keys; a key or
      // value that is not a String fails the cast before it reaches Crashlytics.
      case 11 -> {
        Map additionalData = (Map) target;
        CustomKeysBuilder keysBuilder = (CustomKeysBuilder) value;
        for (Map.Entry entry : (Set<Map.Entry>) additionalData.entrySet()) {
          String key = (String) entry.getKey();
          String entryValue = (String) entry.getValue();
          com.google.firebase.crashlytics.internal.common.a_2 controller = keysBuilder.crashlytics.a.h;
          try {
            ((KeyValueMetadata) controller.d.d).setCustomKey(key, entryValue);
          } catch (IllegalArgumentException e) {
            Context context = controller.a;
            // Rethrow only in debuggable builds
            if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
              throw e;
            }
            // Outside debuggable builds the rejected entry is logged and skipped, and the loop
            // goes on with the next one.
            Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
          }
        }
        return Unit.INSTANCE;
      }
      // Kind 12 logs that the app start has finished and drops the manager's reference to its
      // start job.
      case 12 -> {
        LifecycleManagerImpl lifecycleManagerImpl = (LifecycleManagerImpl) target;
        Log.d("halo_lifecycle_lib", kotlin.collections.c_2.Y(new Object[]{"Finished app start"}, " ", 62));
        lifecycleManagerImpl.startJob = null;
        return Unit.INSTANCE;
      }
      // Kind 13 drops the memory manager's reference to its pending job.
      case 13 -> {
        MemoryManagerImpl memoryManagerImpl = (MemoryManagerImpl) target;
        memoryManagerImpl.pendingJob = null;
        return Unit.INSTANCE;
      }
      // Kind 14 acts only when the feedback was sent; otherwise it changes nothing.
      case 14 -> {
        FeedbackSheet sheet = (FeedbackSheet) target;
        boolean sent = (Boolean) value;
        if (sent) {
          SharedPreferences.Editor editor = sheet.feedbackStore.sharedPreferences.edit();
          editor.putBoolean("didSendFeedback", true);
          // apply writes the flag asynchronously, so the call does not block the caller.
          editor.apply();
          try {
            sheet.s();
          } catch (Throwable e) {
            kotlin.b_2.a(e);
          }
        }
        return Unit.INSTANCE;
      }
      // Kind 15 asks the captured function for the month at the given index and returns that
      // month's field a.
      case 15 -> {
        Function1 monthProvider = (Function1) target;
        int index = (Integer) value;
        return ((CalendarMonth) monthProvider.invoke(index)).a;
      }
      // Kind 16 describes a polymorphic value as two elements: a "type" string and a contextual
      // "value"; a base class named Shape gives the serial name
      // "kotlinx.serialization.Polymorphic<Shape>".
      case 16 -> {
        PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) target;
        DescriptorBuilder builder = (DescriptorBuilder) value;
        DescriptorBuilder.element(builder, "type", TextSerializer.descriptor);
        DescriptorBuilder.element(builder, "value",
            DescriptorFactory.buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" + ((ClassRef) serializer.baseClass).getSimpleName() + ">",
                ContextualKind.INSTANCE, new Descriptor[0]));
        // The serializer's annotations replace whatever the builder held.
        EmptyList annotations = serializer.annotations;
        builder.annotations = annotations;
        return Unit.INSTANCE;
      }
      // Kind 17 renders one element as "name: serialName", so element "id" of serial name
      // "kotlin.Int" gives "id: kotlin.Int"; an index past the arrays throws.
      case 17 -> {
        DescriptorImpl descriptor = (DescriptorImpl) target;
        int index = (Integer) value;
        return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].getSerialName();
      }
      // Kind 18 only copies the singleton serializer's annotations; the descriptor gets no
      // elements.
      case 18 -> {
        SingletonSerializer serializer = (SingletonSerializer) target;
        DescriptorBuilder builder = (DescriptorBuilder) value;
        EmptyList annotations = serializer.annotations;
        builder.annotations = annotations;
        return Unit.INSTANCE;
      }
      // Kind 19 renders an element like kind 17, but fetches its descriptor through
      // getElementDescriptor rather than an array.
      case 19 -> {
        GeneratedDescriptor descriptor = (GeneratedDescriptor) target;
        int index = (Integer) value;
        return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).getSerialName();
      }
      // Any other kind ignores value and returns the target cast to Serializer.
      default -> {
        Serializer serializer = (Serializer) target;
        return serializer;
      }
    }
  }
}
