package app.dispatch2;

import app.ads.result.AdResult;
import app.adview.state.CallbackDispatcher;
import app.trips.CoroutineBuilders;

import builders.DescriptorFactory;

import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.ads.lib.android.helpers.AdSession;
import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialAdController;

import kotlin.jvm.functions.Function0;

import polymorphic.PolymorphicSerializer;

import descriptors.ContextualSerializer;
import descriptors.PolymorphicKind;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorImpl;

import modules.SerializersModule;

/**
 * Lazy supplier whose kind selects what target is cast to and what is built from it.
 */
public final class DispatchingSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchingSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AdResult adResult = null;
        Object target = this.target;
        switch (kind) {
            // When there is no current AdSession, kinds 0 and 1 return null instead of a state.
            case 0: {
                RewardedInterstitialAdController interstitialAdController = (RewardedInterstitialAdController) target;
                Intrinsics.checkNotNullParameter(interstitialAdController, "this$0");
                AdSession adSession = AdSession.current;
                if (adSession != null) {
                    return adSession.checkState(interstitialAdController.adType);
                }
                return adResult;
            }
            case 1: {
                com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController rewardedAdController = (com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController) target;
                Intrinsics.checkNotNullParameter(rewardedAdController, "this$0");
                AdSession adSession = com.quanoria.android.apps.ads.lib.android.helpers.AdSession.current;

                return adSession != null ? adSession.checkState(rewardedAdController.adType) : adResult;
            }
            case 2: {
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) target;
                Intrinsics.checkNotNullParameter(polymorphicSerializer, "this$0");
                // The descriptor is built with no element descriptors. Its contents come from the
                // callback created with code 16 on this serializer.
                SerialDescriptorImpl buildDescriptor = DescriptorFactory.buildDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, new SerialDescriptor[0], new CallbackDispatcher(polymorphicSerializer, 16));
                SerializersModule serializersModule = polymorphicSerializer.context;
                // Fails here if the serializer's module is null, before a ContextualSerializer is
                // created.
                Intrinsics.checkNotNullParameter(serializersModule, "context");
                return new ContextualSerializer(buildDescriptor, serializersModule);
            }
            // Any kind other than 0 to 2 lands here, so target must then be a
            // SerialDescriptorImpl, or the cast throws ClassCastException.
            default: {
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) target;
                Intrinsics.checkNotNullParameter(serialDescriptorImpl, "this$0");
                return CoroutineBuilders.buildDescriptorSerializer(serialDescriptorImpl, serialDescriptorImpl.typeParameters);
            }
        }
    }
}
