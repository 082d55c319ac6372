/*
 * Groups unrelated static helpers: log calls that shorten tags and are gated by a shared level,
 * packing of two floats into one long, a binary search, padding for ellipsized text lines, a
 * permission plus app-op check, swapping a data-binding listener, frame-clock lookup from a
 * coroutine context, lazily cached database dispatchers, and mapping of pattern letters to time
 * units. Each log helper passes its tag through truncateTag and then isLoggable, so logLevel sets
 * the cutoff unless the platform enables the tag. The two dispatcher getters share the host's
 * backing map as a cache keyed by name.
 */
package app.trips;

import accessibility.AccessibilityNodeCache;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.text.Layout;
import android.util.Log;

import binding.BindingHolder;
import binding.BindingListener;

import checks.Preconditions;

import contextkeys.ContextKeys;

import kotlin.coroutines.Continuation;
import coroutines.CoroutineContext;

import database.AppHost;
import database.TransactionExecutor;

import density.LinearFontScaleConverter;
import density.ScreenDensity;

import flows.ObservableStateFlow;

import fontscale.FontScaleConverter;
import fontscale.FontScaleConverters;

import frameclock.FrameClock;

import kotlin.jvm.functions.Function1;

import geometry.SizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import net.time4j.CalendarUnit;
import net.time4j.ClockUnit;

import pool.ObjectPool;

import requests.Request;
import requests.RequestInfo;
import requests.ResponseData;
import requests.Restriction;

import symbols.ClauseRegistration;

import v4.AppOpsApi29;
import v4.AppOpsHelper;

public abstract class AppUtils {

    /**
     * Levels at or above this always log; lower ones log only when Log.isLoggable enables the tag,
     * so with the default DEBUG that leaves only VERBOSE to the platform.
     */
    public static int logLevel = Log.DEBUG;

    public static void logDebug(String tag, String msg) {
        // The shortened tag is assigned back so that the level check and the Log call use the same
        // tag.
        if (isLoggable(Log.DEBUG, tag = truncateTag(tag))) Log.d(tag, msg);
    }

    public static void logError(String tag, String msg) {
        if (isLoggable(Log.ERROR, tag = truncateTag(tag))) Log.e(tag, msg);
    }

    public static void logErrorWithException(String tag, String msg, Exception exception) {
        if (isLoggable(Log.ERROR, tag = truncateTag(tag))) Log.e(tag, msg, exception);
    }

    public static void logWarning(String tag, String msg) {
        if (isLoggable(Log.WARN, tag = truncateTag(tag))) Log.w(tag, msg);
    }

    public static void logWarningWithThrowable(String tag, String msg, Throwable throwable) {
        if (isLoggable(Log.WARN, tag = truncateTag(tag))) Log.w(tag, msg, throwable);
    }

    public static boolean isDebugLoggable(String tag) {
        return isLoggable(Log.DEBUG, truncateTag(tag));
    }

    public static boolean isLoggable(int level, String tag) {
        return (level >= logLevel || Log.isLoggable(tag, level));
    }

    // Older platforms reject log tags longer than 23 characters.
    public static String truncateTag(String tag) {
        // From SDK levels above N_MR1 any length passes; below that, a 30-character tag keeps its
        // first 23 characters.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 || tag.length() <= 23) return tag;
        return tag.substring(0, 23);
    }

    public static final ObjectPool cache = new ObjectPool(24);
    public static AccessibilityNodeCache cachedInfo;
    public static final ClauseRegistration resumeToken = new ClauseRegistration("RESUME_TOKEN", 10);

    public abstract void write(byte[] bArr, int i, int i2);

    /**
     * Uses the library's converter for the current font scale when one exists, otherwise a linear
     * converter for that scale.
     */
    public static final ScreenDensity createDensity(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        FontScaleConverter converter;
        return new ScreenDensity(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = FontScaleConverters.forScale(fontScale)) == null
                        ? new LinearFontScaleConverter(fontScale) : converter);
    }

    /**
     * Returns false only when the response holds a request whose mode yields a Restriction of
     * level 1; a missing response or request counts as unrestricted.
     */
    public static final boolean isNotRestricted(Request requestId) {
        ResponseData responseData = requestId.responseData;
        Restriction restrictive = null;
        if (responseData != null) {
            RequestInfo request = responseData.request;
            if (request != null) {
                restrictive = new Restriction(request.mode);
            }
        }
        if (restrictive != null && restrictive.level == 1) return false;
        
        return true;
    }


    // Packs the raw bits of two floats into one long, the first in the high half.
    public static final long packFloats(float v1, float v2) {
        long high = Float.floatToRawIntBits(v1);
        // The low half is masked with 0xffffffffL so a negative int's sign extension cannot
        // overwrite the high bits; 1.0f as v1 puts 0x3F800000 in the top 32 bits.
        return Float.floatToRawIntBits(v2) & 0xffffffffL | high << 32;
    }

    // Returns the index of value, or -(insertion point + 1) if it is absent.
    public static final int binarySearchIndex(int[] array, int value) {
        // The array must be sorted in ascending order for the halving to find values.
        int low = 0;
        int high = array.length - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int e = array[mid];
            if (value > e) {
                low = mid + 1;
            } else if (value >= e) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // Example: searching 5 in [1, 3, 7] ends with low = 2, so the result is -3.
        low++;
        return -low;
    }
    
   public static final boolean areIntsEqual(int i1, int i2) {
       return i1 == i2;
   }

    public static final long centerOf(long l) {
        // This packed value is the marker for an unspecified size, which cannot be halved.
        if (l == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // Width is in the high 32 bits and height in the low 32, the layout packFloats builds;
        // each half is halved and repacked with SizeUtils.pack.
        float f_center_width = Float.intBitsToFloat((int) (l >> 32)) / 2.0f;
        float f_center_height = Float.intBitsToFloat((int) (l & 0xffffffffL)) / 2.0f;
        
        return SizeUtils.pack(f_center_width, f_center_height);
    }

    public static final float getEllipsizedLeftPadding(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        // Applies only to left-to-right lines (direction 1) that are ellipsized and start left of
        // zero; every other line gets 0.
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            float ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float textWidth = paint.measureText("\u2026") + ellipsisOffset;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float abs;
            float padding;
            if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                abs = Math.abs(lineLeft);
                padding = (layout.getWidth() - textWidth) / 2.0F;
            } else {
                abs = Math.abs(lineLeft);
                padding = layout.getWidth() - textWidth;
            }
            // The free width after the text up to the ellipsis and the ellipsis glyph, halved when
            // centered, plus the overflow past the left edge; width 100, lineLeft -20 and text
            // width 60 give 40 + 20 = 60 uncentered.
            return padding + abs;
        }
        return 0.0F;
    }

    public static final float getEllipsizedRightPadding(Layout layout, int line, Paint paint) {
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            // Applies only to right-to-left lines (direction -1) whose right edge passes the
            // layout width.
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                float ellipsisOffset = layout.getLineRight(line) - primaryHorizontal;
                float textWidth = paint.measureText("\u2026") + ellipsisOffset;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                boolean centered = paragraphAlignment == Layout.Alignment.ALIGN_CENTER;
                float overflow = layout.getWidth() - layout.getLineRight(line);
                float freeSpace = layout.getWidth() - textWidth;
                // Example: width 100, line right 120 and text width 60 give -20 - 40 = -60, or -20
                // - 20 = -40 when centered.
                return overflow - (centered ? freeSpace / 2.0F : freeSpace);
            }
        }
        return 0.0F;
    }

    // Returns 0 if granted, -1 if the permission is denied, -2 if the app op is denied.
    public static int checkAppOpPermission(Context context, String permission) {
        int callingPid = Process.myPid();
        int callingUid = Process.myUid();
        String callingPackage = context.getPackageName();
        int result = -1;
        // Only a denied permission (-1) skips everything and returns -1; a granted one goes on to
        // the app-op check.
        if (context.checkPermission(permission, callingPid, callingUid) != -1) {
            String op = AppOpsHelper.permissionToOp(permission);
            // A permission with no app op is granted on the permission check alone.
            if (op != null) {
                // Without a package name the first package registered for the uid is used; if the
                // uid has none, -1 is returned.
                if (callingPackage == null) {
                    String[] packages = context.getPackageManager().getPackagesForUid(callingUid);
                    if (packages == null || packages.length <= 0) {
                        return result;
                    }
                    callingPackage = packages[0];
                }
                int selfUid = Process.myUid();
                String selfPackage = context.getPackageName();
                int mode;
                // The uids match by construction and both package names come from the same call,
                // so this branch runs whenever getPackageName returned a name; after the uid
                // lookup the proxy-op path below runs instead.
                if (selfUid == callingUid && Objects.equals(selfPackage, callingPackage)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOps = AppOpsApi29.getAppOpsManager(context);
                        // On API 29 and later the op is checked for the binder caller and, only if
                        // that is allowed, again for this uid under the context's op package name.
                        mode = AppOpsApi29.checkOpNoThrow(appOps, op, Binder.getCallingUid(), callingPackage);
                        if (mode == 0) {
                            mode = AppOpsApi29.checkOpNoThrow(appOps, op, callingUid,
                                    AppOpsApi29.getOpPackageName(context));
                        }
                    } else {
                        mode = AppOpsHelper.noteProxyOpNoThrow(
                                AppOpsHelper.getSystemService(context, AppOpsManager.class), op, callingPackage);
                    }
                } else {
                    mode = AppOpsHelper.noteProxyOpNoThrow(
                            AppOpsHelper.getSystemService(context, AppOpsManager.class), op, callingPackage);
                }
                // Any mode other than 0 counts as the app op being denied.
                if (mode != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }

    public static List lastElement(ArrayList list) {
        // An empty list throws IndexOutOfBoundsException because index -1 is requested.
        return (List)list.get(list.size() - 1);
    }

    public static final void setLifecycleOwnerSafely(
            BindingHolder viewDataBinding,
            int viewId,
            ObservableStateFlow flow) {
        Preconditions.checkNotNullParameter(viewDataBinding, "viewDataBinding");
        // The flag stays set for the whole swap and the finally block clears it even on an early
        // return or an exception.
        viewDataBinding.registeringFlow = true;

        try {
            if (flow != null) {
                BindingListener listener = viewDataBinding.listeners[viewId];
                // Binding the same flow again changes nothing.
                if (listener != null && listener.target == flow) {
                    return;
                }

                if (listener != null) {
                    // The old listener is unregistered before a new one is registered for the same
                    // view id.
                    listener.unregister();
                }

                viewDataBinding.registerListener(viewId, flow);
            } else {
                // A null flow only removes the current listener for the view id.
                BindingListener listener = viewDataBinding.listeners[viewId];
                if (listener != null) {
                    listener.unregister();
                }
            }
        } finally {
            viewDataBinding.registeringFlow = false;
        }
    }

    
    public static final Object awaitFrame(Function1 function1, Continuation continuation) {
        // Hands function1 and the continuation to the frame clock in the continuation's context; a
        // context without one fails in requireFrameClock.
        FrameClock clock = requireFrameClock(continuation.getContext());
        return clock.withFrame(function1, continuation);
    }

    
    public static final FrameClock requireFrameClock(CoroutineContext coroutineContext) {
        // A missing FRAME_CLOCK entry is an error rather than a reason to fall back to a default
        // clock.
        FrameClock frameClock = (FrameClock) coroutineContext.get(ContextKeys.FRAME_CLOCK);
        if (frameClock != null) {
            return frameClock;
        }
        throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.".toString());
    }


    // Dispatchers are created once and cached in the host's backing map.
    public static final kotlinx.coroutines.c_2 getQueryDispatcher(AppHost appHost) {
        Preconditions.checkNotNullParameter(appHost, "<this>");

        Map map = appHost.backingFieldMap;

        kotlinx.coroutines.c_2 dispatcher = (kotlinx.coroutines.c_2) map.get("QueryDispatcher");
        // The first call builds a dispatcher from internalQueryExecutor and stores it under
        // "QueryDispatcher"; later calls return the cached one without touching the executor.
        if (dispatcher == null) {
            Executor executor = appHost.internalQueryExecutor;
            if (executor != null) {
                dispatcher = (kotlinx.coroutines.c_2) ExecutorDispatchers.fromExecutor(executor);
                map.put("QueryDispatcher", dispatcher);
            } else {
                Preconditions.throwUninitializedProperty("internalQueryExecutor");
                
                throw null;
            }
        }
        return dispatcher;
    }

    public static final kotlinx.coroutines.c_2 getTransactionDispatcher(AppHost appHost) {
        Preconditions.checkNotNullParameter(appHost, "<this>");
        Map map = appHost.backingFieldMap;
        kotlinx.coroutines.c_2 dispatcher = (kotlinx.coroutines.c_2) map.get("TransactionDispatcher");
        // Same caching as the query dispatcher, under "TransactionDispatcher" and built from the
        // transaction executor.
        if (dispatcher == null) {
            TransactionExecutor transactionExecutor = appHost.internalTransactionExecutor;
            if (transactionExecutor == null) {
                Preconditions.throwUninitializedProperty("internalTransactionExecutor");
                
                throw null;
            }
            dispatcher = (kotlinx.coroutines.c_2) ExecutorDispatchers.fromExecutor(transactionExecutor);
            map.put("TransactionDispatcher", dispatcher);
        }
        return dispatcher;
    }

    /**
     * Letters are case-sensitive, so 'M' maps to months and 'm' to minutes; any letter not listed
     * throws IllegalArgumentException.
     */
    public static Enum patternToUnit(char c) {
        Enum unitY;
        switch(c) {
            case 'C':
                unitY = CalendarUnit.CENTURIES;
                break;
            case 'D':
                unitY = CalendarUnit.DAYS;
                break;
            case 'E':
                unitY = CalendarUnit.DECADES;
                break;
            case 'I':
                unitY = CalendarUnit.MILLENNIA;
                break;
            case 'M':
                unitY = CalendarUnit.MONTHS;
                break;
            case 'Q':
                unitY = CalendarUnit.QUARTERS;
                break;
            case 'W':
                unitY = CalendarUnit.WEEKS;
                break;
            case 'Y':
                unitY = CalendarUnit.YEARS;
                break;
            case 'f':
                unitY = ClockUnit.NANOS;
                break;
            case 'h':
                unitY = ClockUnit.HOURS;
                break;
            case 'm':
                unitY = ClockUnit.MINUTES;
                break;
            case 's':
                unitY = ClockUnit.SECONDS;
                break;
            default:
                throw new IllegalArgumentException("Unsupported pattern symbol: " + c);
        }
        return unitY;
    }

}
