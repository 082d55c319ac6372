/*
 * Bundles unrelated callbacks on one class that has no instance state. createAdRequest combines a
 * d1_2 runtime, the n_2 configuration from k1_2.f() and the current call stack into a zzl ad
 * request. The JSONObject callback turns a Me response into a Profile and the FacebookException
 * one logs failures. convert buffers a response body before closing it, and the log helpers gate
 * FirebaseCrashlytics-tagged output by Android log level.
 */
package app.profile;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import ap.q0_2;
import ap.r0_2;

import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.j0_2;
import com.facebook.z_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.internal.client.zzl;

import gi.a_2;

import hq.j_2;

import ig.n_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import ng.d1_2;
import ng.k1_2;
import ng.l_2;

import nk.e_2;

import np.h_2;

import org.json.JSONObject;

import pg.b_2;

import ze.c_2;

import zk.c0_2;

public final class ProfileFetcher implements j0_2, j_2, c0_2 {
    public static boolean enabled;
    /**
     * All six static instances behave identically, so which one a caller picks does not change
     * results.
     */
    public static final ProfileFetcher INSTANCE = new ProfileFetcher();
    public static final e_2 scheduler = new e_2(22);
    public static final ProfileFetcher FALLBACK = new ProfileFetcher();
    public static final ProfileFetcher SHARED = new ProfileFetcher();
    public static final ProfileFetcher DEFAULT = new ProfileFetcher();
    public static final ProfileFetcher ALTERNATE = new ProfileFetcher();
    public static final ProfileFetcher SECONDARY = new ProfileFetcher();

    public static zzl createAdRequest(Context context, d1_2 serviceRuntime) {
        String callerClassName;
        // Calling getClass dereferences serviceRuntime, so a null argument fails here with
        // NullPointerException before anything else runs.
        serviceRuntime.getClass();
        Set set = serviceRuntime.b;
        // An empty set yields null rather than an empty list; a non-empty one is copied, so later
        // changes to the set do not reach the request.
        List unmodifiableList = !set.isEmpty() ? Collections.unmodifiableList(new ArrayList(set)) : null;
        n_2 configuration = (n_2) k1_2.f().i;
        b_2 clientUtil = l_2.e.a;
        String deviceId = b_2.k(context);
        // The device counts as listed if its id is in the runtime's set e or the configuration's
        // list d; the second lookup runs only when the first misses.
        boolean listedDevice = true;
        if (!serviceRuntime.e.contains(deviceId)) {
            configuration.getClass();
            if (!new ArrayList(configuration.d).contains(deviceId)) {
                listedDevice = false;
            }
        }
        String name = AdMobAdapter.class.getName();
        Bundle bundle = serviceRuntime.c.getBundle(name);
        String appPackage = null;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int index = 0;
            // Find the class that called loadAd on one of the known ad classes.
            while (true) {
                // The loop stops one short of the end because the caller is read from the next
                // frame; with no matching loadAd frame, callerClassName stays null.
                if (index + 1 >= stackTrace.length) {
                    callerClassName = null;
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[index];
                String className = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName())) {
                    if (b_2.b.equalsIgnoreCase(className) || b_2.c.equalsIgnoreCase(className) || b_2.d.equalsIgnoreCase(className) || b_2.e.equalsIgnoreCase(className) || b_2.f.equalsIgnoreCase(className) || b_2.g.equalsIgnoreCase(className)) {
                        // getStackTrace orders frames from innermost outward, so the frame after a
                        // matching loadAd is the code that invoked it.
                        callerClassName = stackTrace[index + 1].getClassName();
                        break;
                    }
                    index++;
                } else {
                    index++;
                }
            }
            appPackage = packageName;
        } else {
            callerClassName = null;
        }
        if (appPackage != null) {
            // Shorten the package name to its first three parts.
            StringTokenizer stringTokenizer = new StringTokenizer(appPackage, ".");
            StringBuilder sb = new StringBuilder();
            if (stringTokenizer.hasMoreElements()) {
                sb.append(stringTokenizer.nextToken());
                // remaining starts at 2, so at most three tokens are kept: com.example.app.debug
                // becomes com.example.app, while a single-token name stays as it is.
                for (int remaining = 2; remaining > 0 && stringTokenizer.hasMoreElements(); remaining--) {
                    sb.append(".");
                    sb.append(stringTokenizer.nextToken());
                }
                appPackage = sb.toString();
            }
            // contains is a substring test, so a caller such as com.example.app.ui.Main is dropped
            // when the shortened package is com.example.app, leaving only callers outside it.
            if (callerClassName != null && callerClassName.contains(appPackage)) {
                callerClassName = null;
            }
        } else {
            callerClassName = null;
        }
        boolean requestFlag = serviceRuntime.h;
        n_2 configuration2 = (n_2) k1_2.f().i;
        int configLevel = configuration2.a;
        int max = Math.max(serviceRuntime.d, configLevel);
        String configString = configuration2.c;
        if (configString == null) {
            configString = "";
        }
        return new zzl(8, -1L, bundle, -1, unmodifiableList, listedDevice, max, false, null, null, null, null, serviceRuntime.c, serviceRuntime.f, Collections.unmodifiableList(new ArrayList(serviceRuntime.g)), null, callerClassName, requestFlag, null, configuration2.b, (String) Collections.max(Arrays.asList(null, configString), new c_2(1)), new ArrayList(serviceRuntime.a), serviceRuntime.i, null, configuration2.e.getValue(), serviceRuntime.j);
    }

    @Override
    public void a(JSONObject object) {
        // org.json's optString returns an empty string, not null, for a missing key, so userId is
        // null only when object itself is null.
        String userId = object == null ? null : object.optString("id");
        if (userId == null) {
            Log.w("Profile", "No user ID returned on Me request");
            return;
        }
        String link = object.optString("link");
        // The explicit null fallback means a missing profile_picture leaves the picture Uri null
        // instead of parsing an empty string.
        String picture = object.optString("profile_picture", null);
        Profile profile = new Profile(userId, object.optString("first_name"), object.optString("middle_name"), object.optString("last_name"), object.optString("name"), link != null ? Uri.parse(link) : null, picture != null ? Uri.parse(picture) : null);
        z_2.d.p().a(profile, true);
    }

    @Override
    public void b(FacebookException facebookException) {
        String message = a_2.O(facebookException, "Got unexpected exception: ");
        Log.e("Profile", message);
    }

    public boolean isLoggable(int level) {
        // Android levels INFO (4) and above are always loggable; VERBOSE and DEBUG pass only when
        // Log.isLoggable enables them for the tag, so logWarning always logs while logDebug and
        // logVerbose may not.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    @Override
    public Object convert(Object value) {
        r0_2 body = (r0_2) value;
        try {
            h_2 buffer = new h_2();
            body.c().L(buffer);
            return new q0_2(body.b(), body.a(), buffer);
        } finally {
            // The body is closed on both success and failure; the returned object is built from
            // the buffer filled before the close.
            body.close();
        }
    }

    public void logVerbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
