/*
 * Keeps one of many unrelated callbacks or helpers in two untyped slots, payload and extra, whose
 * meaning is set by the kind tag each constructor stores. Methods cast the slots to the types
 * their role needs without checking kind, so a method must only be called on an instance built for
 * the matching role, or a ClassCastException follows. Only resume and toString branch on kind.
 * Several methods fill a slot lazily on first use and keep it: the backend map, the slot cache and
 * the default handler settings. Instances therefore carry state from one call to the next.
 */
package app.tasks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.appcompat.widget.k_2;

import mapping.ErrorMapper;

import listeners.ListenerHolder;
import listeners.ListenerKey;
import listeners.RemoteCall;
import listeners.ResolutionHelper;

import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.internal.wearable.g1_2;
import com.google.android.gms.internal.wearable.zzcq;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.wearable.Asset;

import clients.ApiClient;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import binder.BiddingCallback;
import binder.BiddingCallbackProxy;

import kotlin.NoWhenBranchMatchedException;

import ids.IdProvider;
import ids.IdProviderProxy;

import location.ListenerTransport;
import location.LocationClient;
import location.LocationService;

import measurement.Flags;
import measurement.ForegroundTracker;
import measurement.RetryTask;
import measurement.TriggerComponent;

import models.AdRequest;
import models.AlternateRequest;
import models.PrimaryRequest;

/**
 * Shared callback holder; which members are meaningful depends on {@code kind}.
 */
public final class TaskWrapper implements BiddingTokenCallback, app.types.Typed, callbacks.ResultCallback, callbacks.FailureCallback, RemoteCall {
   /**
    * Role tag set by every constructor. Only resume and toString read it; the other methods trust
    * the caller to pick the right instance.
    */
   public int kind;
   public Object payload;
   public Object extra;

   /**
    * Kind 12 starts extra as an empty HashMap and kind 17 starts payload as false; any other kind
    * leaves both slots null.
    */
   public TaskWrapper(int kind) {
      this.kind = kind;
      if (kind != 12) {
         if (kind == 17) {
            this.payload = false;
         }
      } else {
         this.extra = new HashMap();
      }

   }

   /**
    * The second argument is ignored, so both slots start null.
    */
   public TaskWrapper(int kind, int unused) {
      this.kind = kind;
   }

   public TaskWrapper(int kind, Object extra, Object payload) {
      this.kind = kind;
      this.extra = extra;
      this.payload = payload;
   }

   /**
    * Same as the two-argument form with kind 1, and the factory held in payload.
    */
   public TaskWrapper(host.HostFactory factory) {
      this(factory, 1);
   }

   public TaskWrapper(host.HostFactory factory, int kind) {
      this.kind = kind;
      this.payload = factory;
   }

   /**
    * Kind 21: extra is the object whose simple class name toString prints, and payload is the list
    * that addEntry appends to.
    */
   public TaskWrapper(Object owner) {
      this.kind = 21;
      util.Checks.requireNonNull(owner);
      this.extra = owner;
      this.payload = new ArrayList();
   }

   /**
    * Kind 0: createAdapter hands this environment and callback to every loader it builds.
    */
   public TaskWrapper(core.AdEnvironment environment, functions.Callback callback) {
      this.kind = 0;
      this.payload = environment;
      this.extra = callback;
   }

   /**
    * Kind 11: the null extra marks the backend map as not yet loaded, so the first createBackend
    * call builds it from this context.
    */
   public TaskWrapper(Context context) {
      this.kind = 11;
      this.extra = null;
      this.payload = context;
   }

   /**
    * Kind 20: dismissDialog uses the host and the dialog.
    */
   public TaskWrapper(k_2 host, AlertDialog dialog) {
      this.kind = 20;
      this.extra = host;
      this.payload = dialog;
   }

   public TaskWrapper(listeners.ListenerRegistration registration, ListenerKey key) {
      this.kind = 19;
      this.extra = registration;
      this.payload = key;
   }

   /**
    * Kind 13: the id is fetched once, here, through binder transaction code 1, and toString
    * returns it. The provider must be an IdProviderProxy. A RemoteException is logged and leaves
    * the id null.
    */
   public TaskWrapper(IdProvider provider) {
      this.kind = 13;
      this.extra = provider;
      String id;

      try {
         if (false) {
            throw (RemoteException) null;
         }
         binder.BaseProxy proxy = (IdProviderProxy) provider;
         Parcel reply = proxy.transactAndRead(proxy.newRequestParcelByType(), 1);
         id = reply.readString();
         reply.recycle();
      } catch (RemoteException e) {
         logging.Logs.warn("", e);
         id = null;
      }

      this.payload = id;
   }

   /**
    * The options are ignored; the result equals kind 2 with both slots null.
    */
   public TaskWrapper(options.TaskOptions options) {
      this(2, 0);
   }

   /**
    * Kind 17: the false set first is replaced right away by pair.first. pair.getClass() makes a
    * null pair fail here with a NullPointerException.
    */
   public TaskWrapper(pairs.ValuePair pair) {
      this.kind = 17;
      this.payload = false;
      pairs.ValuePair empty = pairs.ValuePair.EMPTY;
      pair.getClass();
      this.payload = pair.first;
      this.extra = pair.second;
   }

   public TaskWrapper(host.HostFactory factory, Object unused) {
      this(factory, 3);
   }

   /**
    * Kind 22: payload caches resolveSlot results keyed by minimum version, and extra is the
    * checker consulted on a cache miss.
    */
   public TaskWrapper(AvailabilitySource source) {
      availability.AvailabilityChecker checker = availability.AvailabilityChecker.INSTANCE;
      this.kind = 22;
      this.payload = new SparseIntArray();
      this.extra = checker;
   }

   public TaskWrapper(ForegroundTracker tracker) {
      this.kind = 28;
      this.extra = tracker;
   }

   /**
    * Kind 29: payload is the item's URI and extra its parsed data map. Null data with assets is
    * rejected. Null data without assets gives an empty DataValues. Otherwise the data is parsed as
    * a protobuf with its assets.
    */
   public TaskWrapper(wear.DataItemRef item) {
      this.kind = 29;
      this.payload = item.getUri();
      data.DataEntry entry = new wear.DataItemWrapper(item);
      byte[] bytes = entry.getData();
      Object dataMap = bytes;
      if (dataMap == null && !entry.getAssets().isEmpty()) {
         throw new IllegalArgumentException("Cannot create DataMapItem from a DataItem  that wasn't made with DataMapItem.");
      }

      if (dataMap == null) {
         dataMap = new data.DataValues();
      } else {
         try {
            if (false) {
               throw (zzcq) null;
            }
            ArrayList assets = new ArrayList();
            int size = entry.getAssets().size();

            // Assets are looked up under the string keys "0", "1", and so on. With two assets,
            // keys "0" and "1" must both exist, or an IllegalStateException names the missing
            // index.
            for(int i = 0; i < size; ++i) {
               data.AssetRef asset = (data.AssetRef)entry.getAssets().get(Integer.toString(i));
               if (asset == null) {
                  throw new IllegalStateException("Cannot find DataItemAsset referenced in data at " + i + " for " + entry.toString());
               }

               String id = asset.getId();
               util.Checks.requireNonNull(id);
               assets.add(new Asset(null, id, null, null));
            }

            g1_2 proto = g1_2.i(bytes, com.google.android.gms.internal.wearable.f_2.a);
            // The parsed proto and the asset list travel together in a kind-24 wrapper.
            dataMap = util.Checks.toDataMap(new TaskWrapper(proto, assets, 24));
         } catch (zzcq | NullPointerException e) {
            Log.w("DataItem", "Unable to parse datamap from dataItem. uri=" + entry.getUri() + ", data=" + Base64.encodeToString(bytes, 0));
            throw new IllegalStateException("Unable to parse datamap from dataItem.  uri=".concat(String.valueOf(entry.getUri())), e);
         }
      }

      this.extra = dataMap;
   }

   /**
    * The argument order is payload then extra, the reverse of the (kind, extra, payload)
    * constructor.
    */
   public TaskWrapper(Object payload, Object extra, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.extra = extra;
   }

   /**
    * Kind 21 only: toString later joins the stored entries. String.valueOf turns a null value into
    * "null" instead of failing.
    */
   public final void addEntry(Object value, String name) {
      String entry = com.google.android.material.datepicker.d_2.h(name, "=", String.valueOf(value));
      ((List)this.payload).add(entry);
   }

   /**
    * Fills in defaults, ErrorMapper(8) and the main looper, only when a slot is null, and stores
    * them so later calls reuse them. Each call still returns a new ApiSettings.
    */
   public final settings.ApiSettings getHandler() {
      if ((ErrorMapper)this.payload == null) {
         this.payload = new ErrorMapper(8);
      }

      if ((Looper)this.extra == null) {
         this.extra = Looper.getMainLooper();
      }

      return new settings.ApiSettings((ErrorMapper)this.payload, (Looper)this.extra);
   }

   @Override
   public final void requestLocationUpdates(ApiClient client, Object result) {
      holders.HolderRef holderRef = (holders.HolderRef)this.payload;
      LocationRequest request = (LocationRequest)this.extra;
      LocationClient locationClient = (LocationClient)client;
      completion.CompletionSource source = (completion.CompletionSource)result;
      locationClient.getClass();
      ListenerHolder holder;
      synchronized (holderRef) {
         holder = (ListenerHolder)holderRef.holder;
      }
      ListenerKey key = holder.key;
      // Fails with a NullPointerException when the holder's key has already been cleared.
      key.getClass();
      boolean hasFeature = locationClient.hasFeature(requests.Features.LOCATION_UPDATES);
      synchronized (locationClient.transports) {
         ListenerTransport previous = (ListenerTransport)locationClient.transports.get(key);
         ListenerTransport transport;
         // Without the LOCATION_UPDATES feature, an existing transport is kept and given the new
         // holder. The old holder's listener and key are cleared so it no longer receives updates.
         // Setting previous to null stops it from being reported as a replaced registration.
         if (previous != null && !hasFeature) {
            holders.HolderRef existingRef = previous.holderRef;
            synchronized (existingRef) {
               ListenerHolder current = (ListenerHolder)existingRef.holder;
               if (current != holder) {
                  current.listener = null;
                  current.key = null;
                  existingRef.holder = holder;
               }
               transport = previous;
               previous = null;
            }
         } else {
            // This replaces any earlier map entry. On the feature path, previous still holds the
            // old transport so the registration can name it as replaced.
            transport = new ListenerTransport(holderRef);
            locationClient.transports.put(key, transport);
         }

         int identityHashCode = System.identityHashCode(key.listener);
         // For example, type "gps" and identity hash 12345 give the tag "gps@12345"; the same
         // listener object always yields the same tag.
         String tag = key.type + "@" + identityHashCode;
         // The feature path sends the registration, the request and a status callback in
         // transaction 88. The other path wraps the request and sends transaction 59.
         if (hasFeature) {
            binder.BaseProxy service = (LocationService)locationClient.getService();
            zzdb registration = new zzdb(2, previous == null ? null : previous, transport, null, null, tag);
            location.StatusCallback callback = new location.StatusCallback(null, source);
            Parcel parcel = service.newRequestParcelByType();
            location.ParcelWriter.writeParcelable(parcel, registration);
            location.ParcelWriter.writeParcelable(parcel, request);
            parcel.writeStrongBinder(callback);
            service.transactVoidQuietly(parcel, 88);
         } else {
            binder.BaseProxy service = (LocationService)locationClient.getService();
            requests.RequestBuilder builder = new requests.RequestBuilder(request);
            // Below API 30 the attribution tag is cleared before the request is built.
            if (Build.VERSION.SDK_INT < 30) {
               builder.attributionTag = null;
            }

            LocationRequest builtRequest = builder.build();
            zzdd requestData = new zzdd(builtRequest, null, false, false, null, false, false, null, Long.MAX_VALUE);
            location.UpdateCallback updateCallback = new location.UpdateCallback(source, transport);
            zzdf update = new zzdf(1, requestData, null, transport, null, updateCallback, tag);
            Parcel parcel = service.newRequestParcelByType();
            location.ParcelWriter.writeParcelable(parcel, update);
            service.transactVoidQuietly(parcel, 59);
         }

      }
   }

   @Override
   public final int getCount() {
      // Used when payload is a PAGRewardItem: the reward amount is the count, and getType returns
      // the reward name.
      return ((PAGRewardItem)this.payload).getRewardAmount();
   }

   /**
    * Requires the kind-0 slots. Secondary and primary requests pass their value with mode 2 and 1
    * respectively; default requests use the two-argument loader. Any other AdRequest subtype
    * throws NoWhenBranchMatchedException.
    */
   public final Loader createAdapter(AdRequest request) {
      if (request instanceof models.SecondaryRequest) {
         loaders.StandardLoader loader = new loaders.StandardLoader((core.AdEnvironment)this.payload, (functions.Callback)this.extra, ((models.SecondaryRequest)request).value, 2);
         return loader;
      } else if (request instanceof models.DefaultRequest) {
         loaders.StandardLoader loader = new loaders.StandardLoader((core.AdEnvironment)this.payload, (functions.Callback)this.extra);
         return loader;
      } else if (request instanceof AlternateRequest) {
         alternate.AlternateLoader loader = new alternate.AlternateLoader((core.AdEnvironment)this.payload, (functions.Callback)this.extra);
         return loader;
      } else if (request instanceof PrimaryRequest) {
         loaders.StandardLoader loader = new loaders.StandardLoader((core.AdEnvironment)this.payload, (functions.Callback)this.extra, ((PrimaryRequest)request).value, 1);
         return loader;
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Kind 11. The first call loads backend names from the meta-data of the
    * TransportBackendDiscovery service; 128 is PackageManager.GET_META_DATA. If no meta-data can
    * be read, an empty map is cached, so later calls never retry and always return null.
    */
   public final CctBackendFactory createBackend(String name) {
      if ((Map)this.extra == null) {
         Context context = (Context)this.payload;
         BaseBundle metadata;

         try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
               Log.w("BackendRegistry", "Context has no PackageManager.");
               metadata = null;
            } else {
               ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
               if (serviceInfo != null) {
                  metadata = serviceInfo.metaData;
               } else {
                  Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                  metadata = null;
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            Log.w("BackendRegistry", "Application info not found.");
            metadata = null;
         }

         Map backends;
         if (metadata == null) {
            Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            backends = Collections.emptyMap();
         } else {
            HashMap found = new HashMap();

            for(String key : metadata.keySet()) {
               Object value = metadata.get(key);
               // A string under "backend:" maps each trimmed, non-empty comma-separated name to
               // the text after the 8-character prefix. For example, key "backend:com.x.Factory"
               // with value "cct, , legacy" maps both cct and legacy to com.x.Factory.
               if (value instanceof String && key.startsWith("backend:")) {
                  String[] parts = ((String)value).split(",", -1);

                  for(String part : parts) {
                     String backend = part.trim();
                     if (!backend.isEmpty()) {
                        found.put(backend, key.substring(8));
                     }
                  }
               }
            }

            backends = found;
         }

         this.extra = backends;
      }

      String className = (String)((Map)this.extra).get(name);
      if (className == null) {
         return null;
      } else {
         try {
            // The class must extend CctBackendFactory and have a no-argument constructor. Every
            // reflection failure is logged and yields null rather than throwing.
            CctBackendFactory factory = (CctBackendFactory)Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
            return factory;
         } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
         } catch (IllegalAccessException | InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
         } catch (NoSuchMethodException | InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
         }

         return null;
      }
   }

   /**
    * Kind 20: clears the helper's stored failure and retries it before closing the dialog.
    * Dismissal happens only while the dialog is showing.
    */
   public final void dismissDialog() {
      ResolutionHelper helper = (ResolutionHelper)((k_2)this.extra).c;
      helper.failure.set(null);
      helper.retry();
      if (((Dialog)this.payload).isShowing()) {
         ((Dialog)this.payload).dismiss();
      }

   }

   @Override
   public final String getType() {
      return ((PAGRewardItem)this.payload).getRewardName();
   }

   /**
    * Kind 22. Returns 0 at once for clients that do not need services. Otherwise the answer comes
    * from the cache, from a cached higher version that resolved to 0, or from the checker. It is
    * then stored under the minimum version.
    */
   public final int resolveSlot(Context context, ApiClient client) {
      util.Checks.requireNonNull(context);
      util.Checks.requireNonNull(client);
      boolean requiresServices = client.requiresServices();
      int result = 0;
      if (!requiresServices) {
         return 0;
      } else {
         int minVersion = client.getMinVersion();
         int cached = ((SparseIntArray)this.payload).get(minVersion, -1);
         if (cached != -1) {
            return cached;
         } else {
            int index = 0;

            // A break leaves result at 0. For example, with cache {20: 0} and minVersion 15, key
            // 20 is higher and holds 0, so 15 is stored as 0 without asking the checker.
            while(true) {
               if (index >= ((SparseIntArray)this.payload).size()) {
                  result = -1;
                  break;
               }

               int key = ((SparseIntArray)this.payload).keyAt(index);
               if (key > minVersion && ((SparseIntArray)this.payload).get(key) == 0) {
                  break;
               }

               ++index;
            }

            if (result == -1) {
               cached = ((availability.AvailabilityBase)this.extra).checkVersion(minVersion, context);
            } else {
               cached = result;
            }

            ((SparseIntArray)this.payload).put(minVersion, cached);
            return cached;
         }
      }
   }

   /**
    * Kind 27 adds the entry's URI to the saved trigger URIs under its key and saves the map. Every
    * other kind uses the ForegroundTracker in extra.
    */
   public final void resume() {
      switch (this.kind) {
         case 27:
            SparseArray uris = ((TriggerComponent)this.extra).prefs().getTriggerUris();
            zznk entry = (zznk)this.payload;
            uris.put(entry.c, entry.b);
            ((TriggerComponent)this.extra).prefs().setTriggerUris(uris);
            break;
         default:
            ((ForegroundTracker)this.extra).checkOnWorker();
            RetryTask task = (RetryTask)this.payload;
            if (task != null) {
               ((ForegroundTracker)this.extra).handler.removeCallbacks(task);
            }

            ((ForegroundTracker)this.extra).prefs().retryPref.set(false);
            ForegroundTracker tracker = (ForegroundTracker)this.extra;
            tracker.checkOnWorker();
            tracker.pending = false;
            if (((ForegroundTracker)this.extra).config().isEnabled(null, Flags.RETRY_TRIGGERS) && ((ForegroundTracker)this.extra).registrar().retryPending) {
               ((ForegroundTracker)this.extra).log().verbose.write("Retrying trigger URI registration in foreground");
               ((ForegroundTracker)this.extra).registrar().retryRegistration();
            }

            return;
      }

   }

   @Override
   public final void onBiddingTokenCollected(String token) {
      BiddingCallback callback = (BiddingCallback)((bidding.TokenListener)this.payload);
      callback.getClass();

      try {
         if (false) {
            throw (RemoteException) null;
         }
         binder.BaseProxy proxy = (BiddingCallbackProxy)callback.proxy;
         Parcel parcel = proxy.newRequestParcelByType();
         parcel.writeString(token);
         proxy.transactOneway(parcel, 1);
      } catch (RemoteException e) {
         logging.Logs.warn("", e);
      }
   }

   @Override
   public final String toString() {
      String text;
      switch (this.kind) {
         case 13:
            text = (String)this.payload;
            return text;
         case 21:
            StringBuilder builder = new StringBuilder(100);
            builder.append(this.extra.getClass().getSimpleName());
            builder.append('{');
            int size = ((List)this.payload).size();

            for(int i = 0; i < size; ++i) {
               builder.append((String)((List)this.payload).get(i));
               if (i < size - 1) {
                  builder.append(", ");
               }
            }

            builder.append('}');
            text = builder.toString();
            break;
         default:
            text = super.toString();
      }

      return text;
   }
}
