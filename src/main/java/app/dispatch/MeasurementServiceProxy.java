/*
 * Client-side binder proxy for the measurement service interface. Each method writes its arguments
 * into a fresh request parcel from newRequestParcel in a fixed order and sends it under its own
 * integer transaction code. When a result is expected, the method reads it from the reply parcel
 * and recycles that parcel before returning. The write order and the code together define each
 * call, so the receiving side must read fields in the same order. Methods that read a reply
 * declare RemoteException; the void ones send without reading anything back.
 */
package app.dispatch;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.RemoteProxy;

import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzak;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.List;

/**
 * @noinspection unchecked
 * */
public final class MeasurementServiceProxy extends RemoteProxy implements MeasurementService {

    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor is split across two literals that join into one interface name at compile
        // time; it has to match the name the remote side expects.
        super(binder, "com.google.android.gms.measurement.internal" +
                ".IMeasurementService", 5);
    }

    /**
     * Writes origin, name, then metadata; the reply holds a typed list of zzaf built with
     * zzaf.CREATOR, and that list stays usable after the reply is recycled.
     */
    @Override
    public final List getConditionalUserProperties(String origin, String name, zzp metadata) throws RemoteException {
        Parcel request = newRequestParcel();
        request.writeString(origin);
        request.writeString(name);
        f0_2.c(request, metadata);
        Parcel reply = transactForReplyUnchecked(request, 16);
        ArrayList<zzaf> list = reply.createTypedArrayList(zzaf.CREATOR);
        reply.recycle();
        return list;
    }

    /**
     * Booleans go over the wire as an int, 1 for true and 0 for false; appId is written first and
     * no metadata is sent.
     */
    @Override
    public final List getUserPropertiesFiltered(String appId, String origin, String name, boolean includeInternal) throws RemoteException {
        Parcel request = newRequestParcel();
        request.writeString(appId);
        request.writeString(origin);
        request.writeString(name);
        ClassLoader classLoader = f0_2.a;
        request.writeInt(includeInternal ? 1 : 0);
        Parcel reply = transactForReplyUnchecked(request, 15);
        ArrayList list = reply.createTypedArrayList(zzok.CREATOR);
        reply.recycle();
        return list;
    }

    /**
     * Same reply type as getUserPropertiesFiltered, but without appId, with metadata written after
     * the flag and under a different code.
     */
    @Override
    public final List getUserProperties(String origin, String name, boolean includeInternal, zzp metadata) throws RemoteException {
        Parcel request = newRequestParcel();
        request.writeString(origin);
        request.writeString(name);
        ClassLoader classLoader = f0_2.a;
        request.writeInt(includeInternal ? 1 : 0);
        f0_2.c(request, metadata);
        Parcel reply = transactForReplyUnchecked(request, 14);
        ArrayList list = reply.createTypedArrayList(zzok.CREATOR);
        reply.recycle();
        return list;
    }

    /**
     * Void calls read no reply; property is written before metadata.
     */
    @Override
    public final void setUserProperty(zzok property, zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, property);
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 2);
    }

    @Override
    public final void setConditionalUserProperty(zzaf conditionalProperty, zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, conditionalProperty);
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 12);
    }

    @Override
    public final void clearStoredData(zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 25);
    }

    /**
     * Here metadata is written before bundle, whereas setConsent and setDefaultEventParameters
     * write bundle first; each transaction keeps its own field order.
     */
    @Override
    public final List queryTriggers(Bundle bundle, zzp metadata) throws RemoteException {
        Parcel request = newRequestParcel();
        f0_2.c(request, metadata);
        f0_2.c(request, bundle);
        Parcel reply = transactForReplyUnchecked(request, 24);
        ArrayList list = reply.createTypedArrayList(zznk.CREATOR);
        reply.recycle();
        return list;
    }

    /**
     * The event goes before appId, and the reply is read back as one byte array.
     */
    @Override
    public final byte[] fetchEventBytes(zzbh event, String appId) throws RemoteException {
        Parcel request = newRequestParcel();
        f0_2.c(request, event);
        request.writeString(appId);
        Parcel reply = transactForReplyUnchecked(request, 9);
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void registerApp(zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 4);
    }

    @Override
    public final void setConsent(Bundle bundle, zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, bundle);
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 28);
    }

    @Override
    public final void resetAppState(zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 27);
    }

    @Override
    public final void setAppInfo(zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 20);
    }

    @Override
    public final void logEvent(zzbh event, zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, event);
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 1);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, bundle);
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 19);
    }

    @Override
    public final void flushPending(zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 26);
    }

    @Override
    public final void endSession(zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 18);
    }

    /**
     * Sends no metadata: the long timestamp comes first, then the three strings in parameter
     * order.
     */
    @Override
    public final void logTimedEvent(long timestamp, String first, String second, String third) {
        Parcel request = newRequestParcel();
        request.writeLong(timestamp);
        request.writeString(first);
        request.writeString(second);
        request.writeString(third);
        transactVoidUnchecked(request, 10);
    }

    /**
     * The reply carries a single string, read before the parcel is recycled.
     */
    @Override
    public final String getCurrentScreenName(zzp metadata) throws RemoteException {
        Parcel request = newRequestParcel();
        f0_2.c(request, metadata);
        Parcel reply = transactForReplyUnchecked(request, 11);
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    /**
     * The reply is decoded into one zzak through zzak.CREATOR before recycling.
     */
    @Override
    public final zzak getAppInstanceId(zzp metadata) throws RemoteException {
        Parcel request = newRequestParcel();
        f0_2.c(request, metadata);
        Parcel reply = transactForReplyUnchecked(request, 21);
        zzak status = (zzak) f0_2.a(reply, zzak.CREATOR);
        reply.recycle();
        return status;
    }

    /**
     * Sends three strings and no metadata; the reply is a zzaf list, the same type
     * getConditionalUserProperties returns.
     */
    @Override
    public final List getConditionalUserPropertiesFiltered(String appId, String origin, String name) throws RemoteException {
        Parcel request = newRequestParcel();
        request.writeString(appId);
        request.writeString(origin);
        request.writeString(name);
        Parcel reply = transactForReplyUnchecked(request, 17);
        ArrayList list = reply.createTypedArrayList(zzaf.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void disconnectApp(zzp metadata) {
        Parcel request = newRequestParcel();
        f0_2.c(request, metadata);
        transactVoidUnchecked(request, 6);
    }
}
