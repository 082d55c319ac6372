package app.dispatch2;

import analytics.Analytics;
import analytics.AnalyticsProvider;

import app.trips.AnalyticsLogger;

import builders.DescriptorFactory;

import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialAdController;
import com.quanoria.android.apps.billing.lib.android.model.core.BillingController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.collections.MapsKt;

import descriptors.ClassKind;
import descriptors.ObjectKind;
import descriptors.SerialDescriptor;

import enums.EnumDescriptor;
import enums.EnumSerializer;

import json.JsonNameAnnotation;
import json.JsonNamesMap;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.adview.state.CallbackDispatcher;

/**
 * Deferred action whose kind decides how first and second are cast. Kinds 0 to 2 return
 * Unit; the others return the value they build.
 */
public final class DispatchingAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Function1 function1 = (Function1) first;
                RewardedInterstitialAdController interstitialAdController = (RewardedInterstitialAdController) second;
                Intrinsics.checkNotNullParameter(function1, "$completion");
                Intrinsics.checkNotNullParameter(interstitialAdController, "this$0");
                // The completion gets whether the ad is ready at the moment this runs, not when
                // the action was created.
                function1.invoke(Boolean.valueOf(interstitialAdController.isReady()));
                return unit;
            }
            case 1: {
                Function1 function1 = (Function1) first;
                com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController rewardedAdController = (com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController) second;
                Intrinsics.checkNotNullParameter(function1, "$completion");
                Intrinsics.checkNotNullParameter(rewardedAdController, "this$0");
                function1.invoke(Boolean.valueOf(rewardedAdController.getReady()));
                return unit;
            }
            case 2: {
                BillingController billingController = (BillingController) first;
                FragmentActivity billingActivity = (FragmentActivity) second;
                Intrinsics.checkNotNullParameter(billingController, "this$0");
                Intrinsics.checkNotNullParameter(billingActivity, "$activity");
                Analytics.Companion.getClass();
                AnalyticsProvider analyticsProvider = AnalyticsProvider.current;
                // The invitation event is logged before the invitation is shown.
                AnalyticsLogger.trackEvent(analyticsProvider, "ShowPremiumInvitation");
                billingController.invitationStore.show(billingActivity, false);
                return unit;
            }
            case 3: {
                EnumSerializer enumSerializer = (EnumSerializer) first;
                String str = (String) second;
                Intrinsics.checkNotNullParameter(enumSerializer, "this$0");
                Intrinsics.checkNotNullParameter(str, "$serialName");
                SerialDescriptor serialDescriptor = (SerialDescriptor) enumSerializer.descriptor;
                // A descriptor already held by the serializer is returned as is. Otherwise one is
                // built from the enum constants, and it is not stored back, so each call builds it
                // again.
                if (serialDescriptor == null) {
                    Enum[] values = (Enum[]) enumSerializer.values;
                    EnumDescriptor enumDescriptor = new EnumDescriptor(str, values.length);
                    serialDescriptor = enumDescriptor;
                    for (Enum value : values) {
                        // Each constant is added under its Java name(), and none is marked
                        // optional.
                        enumDescriptor.addElement(value.name(), false);
                    }
                }
                return serialDescriptor;
            }
            case 4: {
                String str = (String) first;
                EnumSerializer enumSerializer = (EnumSerializer) second;
                Intrinsics.checkNotNullParameter(str, "$serialName");
                Intrinsics.checkNotNullParameter(enumSerializer, "this$0");
                // Builds a class-kind descriptor with no element descriptors. Its contents come
                // from the callback created with code 18.
                return DescriptorFactory.buildDescriptor(str, ClassKind.CLASS, new SerialDescriptor[0], new CallbackDispatcher(enumSerializer, 18));
            }
            case 5: {
                SerialDescriptor serialDescriptor = (SerialDescriptor) first;
                JsonNamesMap jsonNamesMap = (JsonNamesMap) second;
                Intrinsics.checkNotNullParameter(serialDescriptor, "$descriptor");
                Intrinsics.checkNotNullParameter(jsonNamesMap, "$this_deserializationNamesMap");
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                boolean lowerCaseNames;
                boolean useAlternativeNames = jsonNamesMap.json.useAlternativeNames;
                // Lowercased keys are used only when alternative names are enabled and the
                // descriptor has object kind.
                if (useAlternativeNames && Intrinsics.areEqual(serialDescriptor.getKind(), ObjectKind.OBJECT)) {
                    lowerCaseNames = true;
                } else {
                    lowerCaseNames = false;
                }
                DescriptorFactory.checkDescriptor(serialDescriptor, jsonNamesMap);
                int index = 0;
                // elementsCount is read once before the loop, so elements are visited from 0 to
                // the initial count minus 1.
                for (int elementsCount = serialDescriptor.getElementsCount(); index < elementsCount; elementsCount = elementsCount) {
                    Iterable annotations = (Iterable) serialDescriptor.getElementAnnotations(index);
                    ArrayList jsonNameAnnotations = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNameAnnotation) {
                            jsonNameAnnotations.add(annotation);
                        }
                    }
                    // Only a single JsonNames annotation on the element is taken into account.
                    JsonNameAnnotation jsonName = (JsonNameAnnotation) (jsonNameAnnotations.size() == 1 ? jsonNameAnnotations.get(0) : null);
                    String elementKey = null;
                    if (jsonName != null) {
                        String[] names = jsonName.names();
                        if (names != null) {
                            for (String alternativeName : names) {
                                if (lowerCaseNames) {
                                    // Locale.ROOT keeps the lowercase mapping the same on every
                                    // device locale. The default locale could map some letters
                                    // differently, for example Turkish I.
                                    alternativeName = alternativeName.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(alternativeName, "toLowerCase(...)");
                                }
                                // Every alternative name maps to the same element index as the
                                // element itself.
                                DescriptorFactory.putNameIndex(linkedHashMap, serialDescriptor, alternativeName, index);
                            }
                        }
                    }
                    // The element's own name is added only in lowercase mode, so without it the
                    // map holds only alternative names.
                    if (lowerCaseNames) {
                        String elementName = serialDescriptor.getElementName(index);
                        String lowerCase = elementName.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        elementKey = lowerCase;
                    }
                    if (elementKey != null) {
                        DescriptorFactory.putNameIndex(linkedHashMap, serialDescriptor, elementKey, index);
                    }
                    index++;
                }
                // A descriptor that produces no keys yields the shared empty map instead of the
                // new LinkedHashMap.
                if (linkedHashMap.isEmpty()) {
                    return MapsKt.emptyMap();
                }
                return linkedHashMap;
            }
            default: {
                SerialDescriptor serialDescriptor = (SerialDescriptor) first;
                com.google.android.material.datepicker.d_2.v(second);
                Intrinsics.checkNotNullParameter(serialDescriptor, "$this_serializationNamesIndices");
                Intrinsics.checkNotNullParameter((Object) null, "$strategy");
                throw null;
            }
        }
    }
}
