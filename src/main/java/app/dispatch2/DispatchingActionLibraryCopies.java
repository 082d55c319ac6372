/*
 * Runs one of several unrelated deferred actions chosen by kind, casting two untyped operands to
 * the types that kind expects. Kind 2 shows the billing invitation after an analytics event, kind
 * 3 returns an enum's serial descriptor, kind 4 builds a class descriptor, and kind 5 builds the
 * map from alternative JSON names to element indices. The constructor sets the three fields once
 * and only invoke reads them. Whoever creates an instance must therefore pair each kind with
 * operands of matching types, or the casts throw ClassCastException.
 */
package app.dispatch2;

import analytics.Analytics;
import analytics.AnalyticsProvider;

import app.trips.AnalyticsLogger;

import builders.DescriptorFactory;

import checks.Preconditions;

import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialAdController;
import com.quanoria.android.apps.billing.lib.android.model.core.BillingController;

import functions.Function0;
import functions.Function1;

import kotlin.collections.MapsKt;

import descriptors.ClassKind;
import descriptors.ObjectKind;
import descriptors.SerialDescriptor;

import enums.EnumDescriptor;
import enums.EnumSerializer;

import json.JsonNameAnnotation;
import json.JsonNamesMap;

import activities.BillingActivity;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.adview.state.CallbackDispatcher;

/**
 * Deferred action whose kind decides how first and second are cast. Kinds 0 to 2 return
 * Unit; the others return the value they build.
 */
/**
 * Out of the build: the kinds of the first commit's DispatchingAction that are not the ad
 * library's, kept as they stand there (billing, serialization and other library actions merged into
 * it by the build's shrinker). DispatchingAction.java holds the ad library's kinds 0 and 1.
 */
public final class DispatchingActionLibraryCopies implements Function0 {
    /**
     * Which branch of invoke runs. The meaning and order of first and second change with it: kind
     * 3 takes the EnumSerializer first and the serial name second, while kind 4 takes them the
     * other way round.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingActionLibraryCopies(int kind, Object first, Object second) {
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
            case 2: {
                // Kind 2 needs the controller and the activity as non-null operands. The
                // ShowPremiumInvitation event is tracked on the current analytics provider before
                // the invitation is shown, so the event is logged whatever the show then does.
                BillingController billingController = (BillingController) first;
                BillingActivity billingActivity = (BillingActivity) second;
                Preconditions.checkNotNullParameter(billingController, "this$0");
                Preconditions.checkNotNullParameter(billingActivity, "$activity");
                Analytics.Companion.getClass();
                AnalyticsProvider analyticsProvider = AnalyticsProvider.current;
                AnalyticsLogger.trackEvent(analyticsProvider, "ShowPremiumInvitation");
                billingController.invitationStore.show(billingActivity, false);
                return unit;
            }
            case 3: {
                EnumSerializer enumSerializer = (EnumSerializer) first;
                String str = (String) second;
                Preconditions.checkNotNullParameter(enumSerializer, "this$0");
                Preconditions.checkNotNullParameter(str, "$serialName");
                // A descriptor already held by the serializer is returned unchanged. Only when it
                // is null is one built, sized to the number of constants, with one element per
                // constant under its name(). For example, constants KM and MI give elements "KM"
                // at 0 and "MI" at 1. The new descriptor is not written back to the serializer, so
                // each call with a null field builds another.
                SerialDescriptor serialDescriptor = (SerialDescriptor) enumSerializer.descriptor;
                if (serialDescriptor == null) {
                    Enum[] values = (Enum[]) enumSerializer.values;
                    EnumDescriptor enumDescriptor = new EnumDescriptor(str, values.length);
                    serialDescriptor = enumDescriptor;
                    for (Enum value : values) {
                        enumDescriptor.addElement(value.name(), false);
                    }
                }
                return serialDescriptor;
            }
            case 4: {
                String str = (String) first;
                EnumSerializer enumSerializer = (EnumSerializer) second;
                Preconditions.checkNotNullParameter(str, "$serialName");
                Preconditions.checkNotNullParameter(enumSerializer, "this$0");
                // Builds a descriptor of kind CLASS with no type-parameter descriptors, and hands
                // the serializer to a CallbackDispatcher of kind 18 as the element-building step.
                return DescriptorFactory.buildDescriptor(str, ClassKind.CLASS, new SerialDescriptor[0], new CallbackDispatcher(enumSerializer, 18));
            }
            case 5: {
                SerialDescriptor serialDescriptor = (SerialDescriptor) first;
                JsonNamesMap jsonNamesMap = (JsonNamesMap) second;
                Preconditions.checkNotNullParameter(serialDescriptor, "$descriptor");
                Preconditions.checkNotNullParameter(jsonNamesMap, "$this_deserializationNamesMap");
                // Maps each accepted name to the index of its element; LinkedHashMap keeps the
                // names in the order they were added.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                boolean lowerCaseNames;
                boolean useAlternativeNames = jsonNamesMap.json.useAlternativeNames;
                // Names are lower-cased only when the Json configuration's useAlternativeNames is
                // on and the descriptor is of OBJECT kind. Otherwise a JsonNames annotation's
                // names go in unchanged and the element's own name is not added.
                if (useAlternativeNames && Preconditions.areEqual(serialDescriptor.getKind(), ObjectKind.OBJECT)) {
                    lowerCaseNames = true;
                } else {
                    lowerCaseNames = false;
                }
                DescriptorFactory.checkDescriptor(serialDescriptor, jsonNamesMap);
                int index = 0;
                // The element count is read once before the loop, and each index from 0 to count
                // minus one is visited once.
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
                                    alternativeName = alternativeName.toLowerCase(Locale.ROOT);
                                    Preconditions.checkNotNullExpressionValue(alternativeName, "toLowerCase(...)");
                                }
                                DescriptorFactory.putNameIndex(linkedHashMap, serialDescriptor, alternativeName, index);
                            }
                        }
                    }
                    // In lower-case mode the element's own name is added too. It is lower-cased
                    // with Locale.ROOT so the key does not change with the device locale: element
                    // "MaxSpeed" at index 2 adds "maxspeed" mapped to 2.
                    if (lowerCaseNames) {
                        String elementName = serialDescriptor.getElementName(index);
                        String lowerCase = elementName.toLowerCase(Locale.ROOT);
                        Preconditions.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        elementKey = lowerCase;
                    }
                    if (elementKey != null) {
                        DescriptorFactory.putNameIndex(linkedHashMap, serialDescriptor, elementKey, index);
                    }
                    index++;
                }
                // An empty result is swapped for the shared empty map, so a descriptor with no
                // extra names keeps no LinkedHashMap past this call.
                if (linkedHashMap.isEmpty()) {
                    return MapsKt.emptyMap();
                }
                return linkedHashMap;
            }
            default: {
                SerialDescriptor serialDescriptor = (SerialDescriptor) first;
                com.google.android.material.datepicker.d_2.v(second);
                Preconditions.checkNotNullParameter(serialDescriptor, "$this_serializationNamesIndices");
                Preconditions.checkNotNullParameter((Object) null, "$strategy");
                throw null;
            }
        }
    }
}
