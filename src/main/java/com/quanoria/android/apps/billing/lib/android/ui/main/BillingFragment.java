/*
 * The paywall screen. It inflates billing_layout, gets its view model from the fragment's
 * ViewModelStore and attaches it to the binding. During setup it registers click listeners, fills
 * the annual subtitle, shows clickable terms and privacy links, and on first creation places a
 * child fragment in fragmentContainer. Clicks are logged to analytics by id and then passed to the
 * view model. The binding exists only between onCreateView and onBeforeDestroyView, and getBinding
 * and getViewModel throw outside that span. BillingController.instance must be set before the
 * fragment is constructed.
 */
package com.quanoria.android.apps.billing.lib.android.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.AnalyticsProvider;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import billing.Defaults;

import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragmentViewModel;
import com.quanoria.android.apps.base.ui.lib.android.fragment.OrientationMode;
import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.billing.lib.android.model.core.BillingController;
import com.quanoria.android.apps.billing.lib.android.ui.feature.BillingFeatureFragment;
import com.quanoria.android.apps.skipal.R;
import kotlin.jvm.JvmClassMappingKt;

import app.databinding.PaywallBinding;
import app.databinding.PaywallBindingImpl;

import events.AnalyticsEvents;

import gi.a_2;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.Pair;

import app.packages.PackageHelper;

import app.calendar.PaywallViewModel;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import q5.h_2;

import app.navigation.NavigationEvent;
import app.navigation.NavigationKey;

public final class BillingFragment extends BaseFragmentViewModel<PaywallViewModel> {
    /**
     * Read once at construction. onSetupView casts it to BillingController, so the instance must
     * be one.
     */
    public final Defaults billingData;
    public final PackageHelper spanHelper = new PackageHelper();

    /**
     * Non-null only while the view exists. Use getBinding rather than reading this field directly.
     */
    public PaywallBinding binding;

    public BillingFragment() {
        Defaults instance = BillingController.instance;
        // Throws when billing has not been initialised, before any view work.
        if (instance == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        billingData = instance;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a_2.n(inflater, "inflater");
        PaywallBinding binding = (PaywallBinding) h_2.a0(inflater, R.layout.billing_layout, container);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        // The key uses the standard default-key prefix plus the class's qualified name. The same
        // BillingViewModelImpl instance is therefore kept in this fragment's store and comes back
        // after recreation.
        ViewModelProvider provider = ViewModelProvider.create(viewModelStore, factory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(BillingViewModelImpl.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName is null for local and anonymous classes, which cannot be keyed this
        // way.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        PaywallViewModel viewModel = (PaywallViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

        PaywallBindingImpl bindingImpl = (PaywallBindingImpl) binding;
        // The view model is set directly on the implementation, and bit 0x20 is set in dirtyFlags
        // under the binding's own monitor before e0 runs.
        bindingImpl.mViewModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x20L;
        }
        synchronized (bindingImpl) {
            bindingImpl.getClass();
        }
        bindingImpl.e0();
        binding.f0(getViewLifecycleOwner());

        // Stored only after the view model is attached, so getBinding and getViewModel work from
        // here on.
        this.binding = binding;

        View root = getBinding().t;
        a_2.l(root, "getRoot(...)");
        return root;
    }

    @Override
    public final NavigationEvent getViewConfig() {
        return new NavigationKey("BillingView", OrientationMode.SmallScreenPortrait, 2);
    }

    @Override
    public final void onViewClicked(int id) {
        // Each branch logs its analytics event before calling the view model. Ids not listed here
        // are ignored.
        if (id == R.id.resolveButton) {
            AnalyticsEvents.trackEvent(AnalyticsProvider.current, "BillingResolveButtonClick");
            getViewModel().resolve();
        } else if (id == R.id.restoreButton) {
            AnalyticsEvents.trackEvent(AnalyticsProvider.current, "RestorePurchasesClick");
            getViewModel().restorePurchases();
        } else if (id == R.id.annualContainer) {
            AnalyticsEvents.trackEvent(AnalyticsProvider.current, "AnnualPlanClick");
            getViewModel().selectAnnualPlan();
        } else if (id == R.id.monthlyContainer) {
            AnalyticsEvents.trackEvent(AnalyticsProvider.current, "MonthlyPlanClick");
            getViewModel().selectMonthlyPlan();
        } else if (id == R.id.purchaseButton) {
            AnalyticsEvents.trackEvent(AnalyticsProvider.current, "PurchaseClick");
            getViewModel().purchase();
        }
    }

    @Override
    public final void onBeforeDestroyView() {
        // Dropping the binding stops the fragment from holding views after they are destroyed; any
        // later getBinding call throws.
        this.binding = null;
    }

    @Override
    public final void onSetupView(Bundle savedInstanceState) {
        PaywallBinding binding = getBinding();
        // The fragment itself listens to all five views and passes each click's id on for
        // handling.
        binding.resolveButton.setOnClickListener(this);
        binding.annualOptionContainer.setOnClickListener(this);
        binding.monthlyOptionContainer.setOnClickListener(this);
        binding.restoreButton.setOnClickListener(this);
        binding.purchaseButton.setOnClickListener(this);

        // The two strings are joined with a newline into one two-line subtitle.
        String text = ExtensionsKt.getFragmentString(this, R.string.cancelSubscriptionAnyTimeLong) + "\n" + ExtensionsKt.getFragmentString(this, R.string.cancelFreeTrialDesc);
        a_2.l(text, "toString(...)");
        binding.annualSubtitleText.setText(text);

        binding = getBinding();

        // This cast fails if billingData is not a BillingController.
        BillingController controller = (BillingController) billingData;
        String privacyPolicyUrl = controller.privacyPolicyLink;
        String termsUrl = controller.termsOfUseLink;
        // The link text comes from the helper's context, not from the fragment's context.
        Context context = spanHelper.context;
        Object[] links = new Object[2];
        String termsText = context.getString(R.string.termsOfUse);
        // The terms link is the first format argument of R.string.aAndB, and the privacy link is
        // the second.
        links[0] = "<a href=\"" + termsUrl + "\">" + termsText + "</a>";
        String privacyPolicyText = context.getString(R.string.privacyPolicy);
        links[1] = "<a href=\"" + privacyPolicyUrl + "\">" + privacyPolicyText + "</a>";
        String formattedText = context.getString(R.string.aAndB, links);

        Spanned html = f5.c_2.b(formattedText, 0, null, null);
        binding.termsText.setText(html);
        // Without LinkMovementMethod the anchors would show but taps would not open them.
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.termsText.setLinksClickable(true);

        // On recreation the FragmentManager restores the child fragment itself, so replacing it
        // again would build a second copy.
        if (savedInstanceState == null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            a_2.l(childFragmentManager, "getChildFragmentManager(...)");

            FragmentTransaction transaction = childFragmentManager.beginTransaction();

            KClass fragmentReference;
            Bundle arguments;

            KClass customFragment = controller.customFragment;
            // A custom fragment gets an empty bundle. The default BillingFeatureFragment gets the
            // controller's features list under "features".
            if (customFragment != null) {
                /*
                 *  Custom fragment
                 */
                fragmentReference = customFragment;
                arguments = new Bundle(0);
            } else {
                /*
                 *  Default fragment
                 */
                fragmentReference = Reflection.getOrCreateKotlinClass(BillingFeatureFragment.class);

                List features = controller.features;
                Pair[] pairArray = {
                        new Pair("features", features)
                };
                arguments = BundleKt.bundleOf(pairArray);
            }

            // replace removes whatever fragment is in fragmentContainer before adding the new one.
            transaction.replace(R.id.fragmentContainer, JvmClassMappingKt.getJavaClass(fragmentReference), arguments);
            // commit is asynchronous, so the child fragment is added after onSetupView returns.
            transaction.commit();
        }
    }

    public final PaywallBinding getBinding() {
        PaywallBinding instance = binding;
        if (instance == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return instance;
    }

    @Override
    public final PaywallViewModel getViewModel() {
        // The view model comes from the binding, so it is only reachable while the view exists.
        PaywallViewModel viewModel = getBinding().mViewModel;
        if (viewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return viewModel;
    }
}
