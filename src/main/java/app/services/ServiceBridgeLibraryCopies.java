/*
 * Plays one of several roles picked by variant: choosing between a local and a remote version,
 * turning a binder into one of three ad-creator interfaces, and reading one of several flag
 * values. Every interface method switches on variant, so the constructor that built the object
 * decides which branch each later call takes. Values with no case of their own fall to each
 * switch's default branch. onRequest returns null for every request. Only the two-int constructor
 * can set the values that reach the non-default cases, since the other constructors store 8, 14,
 * or a value from 0 to 4.
 */
package app.services;

import requests.ServiceRequest;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.quanoria.android.apps.webcam.coremodel.AltitudeType;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.fa_2;
import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.ha_2;
import com.google.android.gms.internal.measurement.ia_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n8_2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.p7;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.r9_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.u9_2;
import com.google.android.gms.internal.measurement.w8_2;
import com.google.android.gms.internal.play_billing.t_2;

import handlers.RequestHandler;

import checks.Preconditions;

import altitude.Altitude;

import java.util.Date;
import java.util.List;

import support.VersionPolicy;
import support.VersionSelection;
import support.VersionSource;

import ads.internal.AdOverlayCreator;
import ads.internal.AdOverlayCreatorProxy;
import ads.internal.AdOverlayCreatorStub;
import ads.internal.RewardedAdCreatorProxy;

import adclient.AdLoaderBuilderCreatorProxy;

import binders.BinderConverter;

import suppliers.SupplierValue;
import suppliers.Suppliers;
import suppliers.ValueSupplier;

import app.dispatch.FlagRegistry;
import app.dispatch.FlagSupplier;

/**
 * Out of the build: the roles of the first commit's ServiceBridge that nothing of the app uses,
 * kept as they stand there (the Play services, ads and measurement parts merged into it by the
 * build's shrinker). ServiceBridge.java holds the altitude factories the app calls.
 */
public final class ServiceBridgeLibraryCopies implements BinderConverter, RequestHandler, VersionPolicy, ValueSupplier, FlagSupplier {
    /**
     * Branch selector read by resolveVersion, asInterface and getFlagValue; within this class only
     * the constructors assign it.
     */
    public int variant;

    /**
     * 8 has no case in any switch, so resolveVersion compares both versions, asInterface gives the
     * rewarded-ad creator and getFlagValue returns the default String flag.
     */
    public ServiceBridgeLibraryCopies() {
        this.variant = 8;
    }

    @Override
    public VersionSelection resolveVersion(Context context, String name, VersionSource source) {
        switch (this.variant) {

            // A nonzero local version wins outright with selection -1, and the remote version is
            // not asked for. With no local version, the remote one is asked for with true and
            // gives selection 1 when nonzero. When both are zero, selection is not assigned here.
            case 10:
                VersionSelection versionSelection = new VersionSelection();
                versionSelection.localVersion = source.getLocalVersion(context, name);
                int local = versionSelection.localVersion;
                if (local != 0) {
                    versionSelection.selection = -1;
                } else {
                    int remote = source.getRemoteVersion(context, true, name);
                    versionSelection.remoteVersion = remote;
                    if (remote != 0) {
                        versionSelection.selection = 1;
                    }
                }
                return versionSelection;

            // The remote version is always asked for and compared with the local one; both zero
            // gives 0.
            default:
                VersionSelection bestSelection = new VersionSelection();
                bestSelection.localVersion = source.getLocalVersion(context, name);
                int localVersion = 0;
                // The boolean passed to getRemoteVersion is false when a local version exists and
                // true when it does not.
                int remoteVersion = bestSelection.localVersion != 0 ? source.getRemoteVersion(context, false, name) : source.getRemoteVersion(context, true, name);
                bestSelection.remoteVersion = remoteVersion;
                int storedLocal = bestSelection.localVersion;
                // A zero local version with a nonzero remote one leaves localVersion at 0, so the
                // comparison below picks the remote side.
                if (storedLocal != 0) {
                    localVersion = storedLocal;
                } else if (remoteVersion == 0) {
                    bestSelection.selection = 0;
                    return bestSelection;
                }
                // Ties go to the local side: local 5 and remote 5 give -1; local 3 and remote 5
                // give 1; local 0 and remote 4 give 1.
                bestSelection.selection = localVersion >= remoteVersion ? -1 : 1;
                return bestSelection;

        }
    }

    /**
     * Returns null whatever the request and whatever the variant.
     */
    @Override
    public Object onRequest(ServiceRequest request) {
        return null;
    }

    @Override
    public IInterface asInterface(IBinder iBinder) {
        // Each branch returns null for a null binder. Otherwise it asks the binder for a local
        // interface under that branch's descriptor string and returns it cast when it has the
        // expected type, or else a new proxy wrapping the binder. Variant 6 gives the
        // loader-builder creator, 7 the overlay creator, and every other value the rewarded-ad
        // creator.
        switch (this.variant) {

            case 6:
                if (iBinder == null) {
                    return null;
                }
                IInterface loaderInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                return loaderInterface instanceof AdLoaderBuilderCreatorProxy ? (AdLoaderBuilderCreatorProxy) loaderInterface : new AdLoaderBuilderCreatorProxy(iBinder);

            case 7:
                int stubId = AdOverlayCreatorStub.STUB_ID;
                if (iBinder == null) {
                    return null;
                }
                IInterface overlayInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
                return overlayInterface instanceof AdOverlayCreator ? (AdOverlayCreator) overlayInterface : new AdOverlayCreatorProxy(iBinder);

            default:
                if (iBinder == null) {
                    return null;
                }
                IInterface rewardedInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
                return rewardedInterface instanceof RewardedAdCreatorProxy ? (RewardedAdCreatorProxy) rewardedInterface : new RewardedAdCreatorProxy(iBinder);

        }
    }

    @Override
    public Object getFlagValue() {
        // Each case reads one value through its supplier chain and casts it: cases 19 to 26 and 28
        // give a Boolean, 27 an Integer, and the default branch a String. Case 16 returns
        // Suppliers.DEFAULT itself after passing it to t_2.L.
        switch (this.variant) {

            case 16:
                SupplierValue supplierValue = Suppliers.DEFAULT;
                t_2.L(supplierValue);
                return supplierValue;

            case 19:
                List list = FlagRegistry.flags;
                ((ha_2) ((ia_2) fa_2.b.get())).getClass();
                return (Boolean) ha_2.f.a();

            case 20:
                List list2 = FlagRegistry.flags;
                ((ha_2) ((ia_2) fa_2.b.get())).getClass();
                return (Boolean) ha_2.a.a();

            case 21:
                List list3 = FlagRegistry.flags;
                ((q8_2) ((n8_2) o8_2.b.get())).getClass();
                return (Boolean) q8_2.b.a();

            case 22:
                List list4 = FlagRegistry.flags;
                ((q8_2) ((n8_2) o8_2.b.get())).getClass();
                return (Boolean) q8_2.a.a();

            case 23:
                List list5 = FlagRegistry.flags;
                ((u9_2) ((r9_2) s9_2.b.get())).getClass();
                return (Boolean) u9_2.a.a();

            case 24:
                List list6 = FlagRegistry.flags;
                ((l8_2) ((m8_2) j8_2.b.get())).getClass();
                return (Boolean) l8_2.a.a();

            case 25:
                List list7 = FlagRegistry.flags;
                ((f8_2) ((g8_2) d8_2.b.get())).getClass();
                return (Boolean) f8_2.b.a();

            case 26:
                List list8 = FlagRegistry.flags;
                ((f8_2) ((g8_2) d8_2.b.get())).getClass();
                return (Boolean) f8_2.a.a();

            case 27:
                List list9 = FlagRegistry.flags;
                ((s7_2) ((p7) q7_2.b.get())).getClass();
                // The Long is narrowed with a plain int cast, so a value outside the int range
                // keeps only its low 32 bits.
                return (Integer) (int) ((Long) s7_2.R.a()).longValue();

            case 28:
                List list10 = FlagRegistry.flags;
                ((w8_2) ((t8_2) u8_2.b.get())).getClass();
                return (Boolean) w8_2.c.a();

            default:
                List list11 = FlagRegistry.flags;
                ((s7_2) ((p7) q7_2.b.get())).getClass();
                return (String) s7_2.a0.a();

        }
    }


    /**
     * The argument is not read, and 14 has no case in any switch, so every method takes its
     * default branch.
     */
    public ServiceBridgeLibraryCopies(Object obj) {
        this.variant = 14;
    }

    /**
     * Keeps 1 to 4 and turns any other value into 0; for example, 7 becomes 0. None of 0 to 4 has
     * a case, so such objects always take the default branches.
     */
    public ServiceBridgeLibraryCopies(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.variant = 1;
                break;
            case 2:
                this.variant = 2;
                break;
            case 3:
                this.variant = 3;
                break;
            case 4:
                this.variant = 4;
                break;
            default:
                this.variant = 0;
                break;
        }
    }

    /**
     * Stores the value unchecked, and the second argument is not read. This is the only
     * constructor through which variants 6, 7, 10, 16 and 19 to 28 reach their cases.
     */
    public ServiceBridgeLibraryCopies(int variant, int unused) {
        this.variant = variant;
    }

}
