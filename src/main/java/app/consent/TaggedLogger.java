/*
 * Wraps four untyped fields that each constructor fills with different objects, so the meaning of
 * each field depends on how the instance was built. Built from a tag and prefixes, it is a debug
 * logger. Built from an ImagePoolListener, it keeps the newest camera frames and closes the
 * oldest. Built from a TaskScheduler and a ConsentResponse, it turns the response into a
 * PurchaseTokenData, saving flags and scheduling store operations. Built from a bitmap or an image
 * source, it records a load result.
 */
package app.consent;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.CameraCaptureResult;

import shared.PurchaseTokenData;
import shared.ImagePoolListener;

import coroutines.CoroutineContext;

import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentInformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.c0_2;

import camera.CaptureMetadata;
import camera.ImageProxy;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.channels.BufferOverflow;

import capture.CaptureMetadataImpl;

import io.ImageSource;

import consent.ConsentExecutor;
import consent.ConsentFormInfo;
import consent.ConsentOperation;
import consent.ConsentResponse;
import consent.ConsentStoreListener;
import consent.TaskScheduler;

import billing.QueryProductParamsBuilder;

import flow.Flow;

import tasks.TaskRunnable;

/**
 * Holds four loosely typed values whose meaning depends on the constructor used: a tagged
 * logger, a small image pool, a consent response parser, an image load result or a flow
 * configuration.
 */
public final class TaggedLogger {

    /**
     * Log tag, frame deque, TaskScheduler, LoadedFrom or Flow, depending on the constructor.
     */
    public Object tag;
    /**
     * Lowest loggable priority, pool capacity, consent level, EXIF rotation or parallelism,
     * depending on the constructor.
     */
    public int level;
    /**
     * Message prefix, pool monitor, ConsentResponse, bitmap or overflow mode, depending on the
     * constructor.
     */
    public Object lock;
    /**
     * Query builder, ImagePoolListener, privacy options requirement status, image source or
     * coroutine context, depending on the constructor.
     */
    public Object listener;

    /**
     * Stores parallelism in level, the overflow mode in lock, the context in listener and helper
     * in tag.
     */
    public TaggedLogger(int parallelism, CoroutineContext context, BufferOverflow mode, Flow helper) {
        this.tag = helper;
        this.level = parallelism;
        this.lock = mode;
        this.listener = context;
    }

    /**
     * Logs a {@code message} at {@link Log#DEBUG} level, optionally using format {@code args}.
     */
    public final void log(String message, Object... args) {
        // Level holds the lowest priority that was loggable when the logger was built, so debug
        // output appears only if the tag allowed DEBUG or VERBOSE at that moment.
        if (level <= Log.DEBUG) {
            // Formatting is skipped when there are no args, so a message such as "100%" is logged
            // as it is rather than parsed as a format.
            if (args.length > 0) {
                message =
                        String.format(Locale.US, message, args);
            }
            // The bracketed prefix goes first, so prefix "[cam] " and message "open" log "[cam]
            // open".
            Log.d((String) tag, ((String) lock).concat(message));
        }
    }

    public final void releaseIfConverged(ImageProxy image) {
        try {
            CaptureMetadata metaData = image.getMetadata();
            CameraCaptureResult captureResult;
            // Only CaptureMetadataImpl exposes a capture result; any other metadata is treated as
            // not converged, and the frame is closed.
            if (metaData instanceof CaptureMetadataImpl) {
                captureResult = ((CaptureMetadataImpl) metaData).captureResult;
            } else {
                captureResult = null;
            }
            // A frame is kept only when autofocus is locked or passively focused and both auto
            // exposure and auto white balance have converged.
            if (captureResult != null && (captureResult.getAfState() == CameraCaptureMetaData.AfState.LOCKED_FOCUSED || captureResult.getAfState() == CameraCaptureMetaData.AfState.PASSIVE_FOCUSED) && captureResult.getAeState() == CameraCaptureMetaData.AeState.CONVERGED && captureResult.getAwbState() == CameraCaptureMetaData.AwbState.CONVERGED) {
                offerImage(image);
            } else {
                // fails fast when no listener is set
                ((ImagePoolListener) this.listener).getClass();
                image.close();
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchecked, so the checked Exception declared by
            // offerImage reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the newest frames at the head of a deque bounded by level, which defaults to 3. With
     * A, B and C held, A being the newest, offering D removes C and leaves D, A, B.
     */
    public final void offerImage(Object image) throws Exception {
        Object removed;
        synchronized (lock) {
            // Eviction happens before the add, so the deque never holds more than level frames.
            if (((ArrayDeque) tag).size() >= level) {
                synchronized (lock) {
                    removed = ((ArrayDeque) tag).removeLast();
                }
            } else {
                removed = null;
            }
            ((ArrayDeque) tag).addFirst(image);
        }
        ImagePoolListener poolListener = (ImagePoolListener) this.listener;
        // The evicted frame is closed outside the lock, and only when a listener is set.
        if (poolListener != null && removed != null) {
            ((ImageProxy) removed).close();
        }
    }

    /**
     * Maps the response status to a consent level, the privacy options requirement and optional
     * form info. It also saves the misconfiguration flag and stored info, and schedules each write
     * or clear operation.
     */
    public final PurchaseTokenData parseConsentResponse() {
        try {
            int responseStatus = ((ConsentResponse) this.lock).status;
            // This flag is written before the status is checked, so it is saved even when status 8
            // goes on to throw the misconfiguration error.
            boolean misconfigured = responseStatus == 8;
            ((TaskScheduler) tag).store.b.edit().putBoolean("is_pub_misconfigured", misconfigured).apply();
            int statusIndex = responseStatus - 1;
            // A zero status ends in a NullPointerException from throw null, as does a zero
            // requirement or a zero action below.
            if (responseStatus == 0) {
                throw null;
            }
            // Cases are the status minus one. Status 2 to 4 gives level 3, 5 gives level 2 and 6
            // gives level 1. Statuses 7 and 8 throw with the server message, and 1 or anything
            // above 8 throws the generic error.
            switch (statusIndex) {
                case 1:
                case 2:
                case 3:
                    level = 3;
                    break;
                case 4:
                    level = 2;
                    break;
                case 5:
                    level = 1;
                    break;
                case 6: {
                    ConsentResponse response = (ConsentResponse) this.lock;
                    throw new zzg(1, "Invalid response from server: ".concat(String.valueOf((String) response.message)));
                }
                case 7: {
                    ConsentResponse response = (ConsentResponse) this.lock;
                    throw new zzg(3, "Publisher misconfiguration: ".concat(String.valueOf((String) response.message)));
                }
                default:
                    throw new zzg(1, "Invalid response from server.");
            }
            ConsentResponse response = (ConsentResponse) this.lock;
            int requirement = response.privacyOptionsRequirement;
            int requirementIndex = requirement - 1;
            if (requirement == 0) {
                throw null;
            }
            ConsentInformation.PrivacyOptionsRequirementStatus requirementStatus;
            // Requirement 2 maps to REQUIRED and 3 to NOT_REQUIRED; 1, or any value above 3, is
            // rejected as an invalid response.
            if (requirementIndex != 1) {
                if (requirementIndex != 2) {
                    throw new zzg(1, "Invalid response from server.");
                }
                requirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            } else {
                requirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
            }
            this.listener = requirementStatus;
            String formPayload = response.formPayload;
            // Form info is built only when a payload is present; otherwise the result carries
            // null.
            ConsentFormInfo formInfo = formPayload == null ? null : new ConsentFormInfo((String) response.formId, formPayload);
            com.google.android.gms.internal.consent_sdk.a_2 store = ((TaskScheduler) tag).store;
            // Copying into a HashSet collapses duplicate entries before they are saved.
            HashSet hashSet = new HashSet<>((List) response.storedInfo);
            store.b.edit().putStringSet("stored_info", hashSet).apply();
            for (ConsentOperation operation : (List<ConsentOperation>) ((ConsentResponse) this.lock).operations) {
                int action = operation.action;
                int actionIndex = action - 1;
                if (action == 0) {
                    throw null;
                }
                String operationName;
                // Action 2 becomes a write and action 3 a clear; action 1 and any other value are
                // skipped without scheduling.
                if (actionIndex != 0) {
                    if (actionIndex == 1) {
                        operationName = "write";
                    } else if (actionIndex == 2) {
                        operationName = "clear";
                    } else {
                        operationName = null;
                    }
                } else {
                    operationName = null;
                }
                if (operationName != null) {
                    TaskScheduler taskScheduler = (TaskScheduler) tag;
                    ConsentExecutor consentExecutor = taskScheduler.consentExecutor;
                    String key = operation.key;
                    ConsentStoreListener[] storeListeners = {taskScheduler.storeListener};
                    TaskRunnable task = new TaskRunnable(operationName, key, storeListeners, 10);
                    // Each operation runs as its own task on the executor, so it may finish after
                    // this method returns.
                    consentExecutor.executor.execute(task);
                }
            }
            return new PurchaseTokenData(level, (ConsentInformation.PrivacyOptionsRequirementStatus) this.listener, formInfo);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Exactly one of bitmap and source must be non-null, or an AssertionError is thrown;
     * loadedFrom is always required.
     */
    public TaggedLogger(Bitmap bitmap, ImageSource source, Picasso.LoadedFrom loadedFrom, int exifRotation) {
        boolean z = bitmap != null;
        if (z == (source != null)) {
            throw new AssertionError();
        }

        this.lock = bitmap;
        this.listener = source;
        StringBuilder builder = c0_2.a;
        if (loadedFrom == null) {
            throw new NullPointerException("loadedFrom == null");
        }

        this.tag = loadedFrom;
        this.level = exifRotation;
    }

    /**
     * Builds a pool with a capacity of 3, guarded by a private lock object.
     */
    public TaggedLogger(ImagePoolListener imagePoolListener) {
        this.lock = new Object();
        this.level = 3;
        this.tag = new ArrayDeque<>(this.level);
        this.listener = imagePoolListener;
    }

    /**
     * Creates a {@link TaggedLogger} that outputs log messages to {@code tag}, prefixing each
     * message with [{@code messagePrefixes}] value.
     */
    public TaggedLogger(String tag, String... messagePrefixes) {
        // Prefixes are joined as "[a,b] ". A comma is added only once something follows the
        // bracket, so ("", "b") gives "[b] ".
        String tagPrefix = "";
        if (messagePrefixes.length > 0) {
            StringBuilder tagPrefixBuilder = new StringBuilder();
            tagPrefixBuilder.append('[');
            for (int i = 0; i < messagePrefixes.length; i++) {
                String prefix = messagePrefixes[i];
                if (tagPrefixBuilder.length() > 1) {
                    tagPrefixBuilder.append(",");
                }
                tagPrefixBuilder.append(prefix);
            }
            tagPrefixBuilder.append("] ");
            tagPrefix = tagPrefixBuilder.toString();
        }
        this.lock = tagPrefix;
        this.tag = tag;
        this.listener = new QueryProductParamsBuilder(tag);
        // lowest priority that is loggable for the tag, or one above ASSERT if none
        int i;
        for (i = Log.VERBOSE; i <= Log.ASSERT && !Log.isLoggable((String) this.tag, i); i++) {
        }
        this.level = i;
    }

    /**
     * A null source is rejected here with "source == null" before the delegated constructor could
     * raise its AssertionError.
     */
    public TaggedLogger(ImageSource imageSource, Picasso.LoadedFrom loadedFrom) {
        this(null, checkSource(imageSource), loadedFrom, 0);
    }

    public TaggedLogger(TaskScheduler taskScheduler, ConsentResponse response) {
        // Level 0 and UNKNOWN remain until parseConsentResponse overwrites them.
        this.level = 0;
        this.listener = ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN;
        this.tag = taskScheduler;
        this.lock = response;
    }

    private static ImageSource checkSource(ImageSource imageSource) {
        StringBuilder builder = c0_2.a;
        if (imageSource == null) {
            throw new NullPointerException("source == null");
        }
        return imageSource;
    }

    /**
     * The unchecked cast lets any throwable, checked or not, pass unchanged; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
