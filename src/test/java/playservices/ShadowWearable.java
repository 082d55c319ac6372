/*
 * Test stand-in for Play services' Wear OS data layer, which Robolectric does not have (the real
 * clients fail, as Play services is missing): one connected watch, which a test drives. What the
 * watch puts goes, as Play services sends it, to the app's service whose DATA_CHANGED filter takes
 * the item's path, on a thread of its own; the phone's data client reads the put assets by their
 * digest, its node client lists the watch and its message client keeps what it sends. Tests use it with
 * @Config(shadows = ShadowWearable.class, instrumentedPackages = "com.google.android.gms.wearable").
 */
package playservices;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageOptions;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric swaps in the getDataClient, getNodeClient and getMessageClient below. The fields
 * messages and assets are static, so they carry over between tests in the same JVM unless
 * something clears them.
 */
@Implements(Wearable.class)
public class ShadowWearable {
    /** What the phone sent to the watch, each as "PATH PAYLOAD". */
    public static final List<String> messages = new CopyOnWriteArrayList<>();

    /**
     * Holds asset bytes under the random digest that put gives them. put writes entries and
     * getFdForAsset reads them, possibly from the listener service's thread. Nothing here removes
     * entries.
     */
    private static final Map<String, byte[]> assets = new ConcurrentHashMap<>();

    /**
     * The only node. Its id "watch" is the authority of each item URI that put builds, and
     * getConnectedNodes returns it as the one connected node.
     */
    private static final Node watch = new Node() {
        @Override public String getId() { return "watch"; }
        @Override public String getDisplayName() { return "Watch"; }
        @Override public boolean isNearby() { return true; }
    };

    /**
     * The watch puts a data item at [path] holding [content] as its one asset, under [key], which Play
     * services hands as a changed item to the app's listener service; returns once the service has handled it.
     */
    public static void put(String path, String key, byte[] content) throws Exception {
        // The library builds the request, so getData below is the data map serialised as Play
        // services would serialise it, and getAssets holds content under key.
        PutDataMapRequest putRequest = PutDataMapRequest.create(path);
        putRequest.getDataMap().putAsset(key, Asset.createFromBytes(content));
        PutDataRequest request = putRequest.asPutDataRequest();
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = new Uri.Builder().scheme("wear").authority(watch.getId()).path(path).build();
        // Only the app's own services are asked, with the action and URI that Play services would
        // send. The first match gets the item; if nothing matches, put throws
        // IllegalStateException.
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent("com.google.android.gms.wearable.DATA_CHANGED", uri).setPackage(context.getPackageName()), 0);
        if (found.isEmpty()) throw new IllegalStateException("No service of the app takes " + uri);
        // Robolectric builds a new instance of the matched class on each put and runs its
        // onCreate. The cast throws ClassCastException if that service is not a
        // WearableListenerService.
        WearableListenerService service = (WearableListenerService) Robolectric.buildService(
                Class.forName(found.get(0).serviceInfo.name, true, context.getClassLoader()).asSubclass(Service.class)).create().get();
        Map<String, DataItemAsset> itemAssets = new HashMap<>();
        // The request holds only the asset put under key, so this runs once. Its random digest is
        // both the asset's id and its key in assets, which is how getFdForAsset later finds
        // content.
        request.getAssets().keySet().forEach(index -> {
            String digest = UUID.randomUUID().toString();
            assets.put(digest, content);
            itemAssets.put(index, new DataItemAsset() {
                @Override public String getId() { return digest; }
                @Override public String getDataItemKey() { return index; }
                @Override public DataItemAsset freeze() { return this; }
                @Override public boolean isDataValid() { return true; }
            });
        });
        // The changed item takes its URI and serialised data from the request and its assets from
        // the map above. It is read-only, so setData throws, and freeze returns the same object.
        DataItem item = new DataItem() {
            @Override public Uri getUri() { return uri; }
            @Override public byte[] getData() { return request.getData(); }
            @Override public DataItem setData(byte[] data) { throw new UnsupportedOperationException(); }
            @Override public Map<String, DataItemAsset> getAssets() { return itemAssets; }
            @Override public DataItem freeze() { return this; }
            @Override public boolean isDataValid() { return true; }
        };
        DataEvent event = new DataEvent() {
            @Override public DataItem getDataItem() { return item; }
            @Override public int getType() { return TYPE_CHANGED; }
            @Override public DataEvent freeze() { return this; }
            @Override public boolean isDataValid() { return true; }
        };
        // Reached by reflection, so nothing here names sun.misc.Unsafe at compile time.
        // allocateInstance makes a WatchEvents without running any constructor, including
        // DataEventBuffer's, which leaves events null until the next line sets it.
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        WatchEvents events = (WatchEvents) unsafe.getType().getMethod("allocateInstance", Class.class).invoke(unsafe.get(null), WatchEvents.class);
        events.events = Collections.singletonList(event);
        // The service gets the call on a thread other than the test's, and join holds put until
        // onDataChanged returns. An exception thrown there ends only that thread, so put still
        // returns normally.
        Thread thread = new Thread(() -> service.onDataChanged(events));
        thread.start();
        thread.join();
    }

    /**
     * The watch's changed items. A buffer's constructor reads Play services' DataHolder, whose class
     * file the JVM's verifier refuses, so this one is made without its constructor.
     */
    static class WatchEvents extends DataEventBuffer {
        /**
         * put sets this right after allocation. While it is still null, getCount and iterator
         * throw.
         */
        List<DataEvent> events;

        /**
         * put creates instances without calling this constructor.
         */
        WatchEvents() {
            super(null);
        }

        /**
         * These two replace the DataHolder-backed reads, so the listener sees exactly the list:
         * one TYPE_CHANGED event.
         */
        @Override public int getCount() { return events.size(); }
        @Override public Iterator<DataEvent> iterator() { return events.iterator(); }
    }

    @Implementation
    protected static DataClient getDataClient(Context context) {
        // Each call makes a new client, but all of them read the same static assets. Only
        // getFdForAsset(Asset) works; every other method throws UnsupportedOperationException, so
        // a test that relies on one fails at once.
        return new DataClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
            @Override
            public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) {
                // Lookup is by digest alone. A digest that no put has stored gives an already
                // failed task holding a FileNotFoundException that names the digest.
                byte[] data = assets.get(asset.getDigest());
                if (data == null) return Tasks.forException(new FileNotFoundException(asset.getDigest()));
                // The bytes are served only as a stream, a fresh one from the first byte on each
                // getInputStream call. A file descriptor is unsupported, and release has nothing
                // to free.
                return Tasks.forResult(new GetFdForAssetResponse() {
                    @Override public ParcelFileDescriptor getFdForAsset() { throw new UnsupportedOperationException(); }
                    @Override public InputStream getInputStream() { return new ByteArrayInputStream(data); }
                    @Override public void release() {}
                });
            }

            @Override public Task<DataItem> putDataItem(PutDataRequest request) { throw new UnsupportedOperationException(); }
            @Override public Task<DataItem> getDataItem(Uri uri) { throw new UnsupportedOperationException(); }
            @Override public Task<DataItemBuffer> getDataItems() { throw new UnsupportedOperationException(); }
            @Override public Task<DataItemBuffer> getDataItems(Uri uri) { throw new UnsupportedOperationException(); }
            @Override public Task<DataItemBuffer> getDataItems(Uri uri, int filter) { throw new UnsupportedOperationException(); }
            @Override public Task<Integer> deleteDataItems(Uri uri) { throw new UnsupportedOperationException(); }
            @Override public Task<Integer> deleteDataItems(Uri uri, int filter) { throw new UnsupportedOperationException(); }
            @Override public Task<GetFdForAssetResponse> getFdForAsset(DataItemAsset asset) { throw new UnsupportedOperationException(); }
            @Override public Task<Void> addListener(OnDataChangedListener listener) { throw new UnsupportedOperationException(); }
            @Override public Task<Void> addListener(OnDataChangedListener listener, Uri uri, int filter) { throw new UnsupportedOperationException(); }
            @Override public Task<Boolean> removeListener(OnDataChangedListener listener) { throw new UnsupportedOperationException(); }
        };
    }

    @Implementation
    protected static NodeClient getNodeClient(Context context) {
        return new NodeClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
            // Returns one nearby node, the watch, so code that sends to every connected node sends
            // once.
            @Override public Task<List<Node>> getConnectedNodes() { return Tasks.forResult(Collections.singletonList(watch)); }
            @Override public Task<Node> getLocalNode() { throw new UnsupportedOperationException(); }
            @Override public Task<String> getCompanionPackageForNode(String nodeId) { throw new UnsupportedOperationException(); }
        };
    }

    @Implementation
    protected static MessageClient getMessageClient(Context context) {
        return new MessageClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
            @Override
            public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
                // Stores the path, a space, then the payload decoded as UTF-8: sending "/start"
                // with the bytes of "run" stores "/start run". The task's result is the count so
                // far, 1 for the first message.
                messages.add(path + " " + new String(data, java.nio.charset.StandardCharsets.UTF_8));
                return Tasks.forResult(messages.size());
            }

            @Override public Task<Integer> sendMessage(String nodeId, String path, byte[] data, MessageOptions options) { throw new UnsupportedOperationException(); }
            @Override public Task<Void> addListener(OnMessageReceivedListener listener) { throw new UnsupportedOperationException(); }
            @Override public Task<Void> addListener(OnMessageReceivedListener listener, Uri uri, int filter) { throw new UnsupportedOperationException(); }
            @Override public Task<Boolean> removeListener(OnMessageReceivedListener listener) { throw new UnsupportedOperationException(); }
        };
    }
}
