/*
 * Static helpers grouped in one abstract class: bounds checks that build readable index messages,
 * readers that pull typed fields out of a SafeParcel-style Parcel layout, decoders for the
 * protobuf wire format, and converters that turn network, billing and loading results into the
 * app's model types. The Parcel readers share one pattern: readSize turns a field header into a
 * payload size, a zero size yields null, and after reading, the position is forced to start plus
 * size. readObjectHeader returns the end offset that ensureEnd checks later. The protobuf decoders
 * pass one registers object through every call; each returns the next byte offset and leaves its
 * decoded value in a field of that object, so a caller must read that field before the next decode
 * call overwrites it.
 */
package app.util3;

import android.content.Context;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StrictMode;

import billing.PricePhase;
import billing.SubscriptionOffer;

import binder.BinderAdapter;

import brush.ShaderColor;

import checks.NullChecks;

import collections.CollectionHelpers;

import com.android.billingclient.api.Purchase;
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState;
import com.quanoria.android.apps.networktrip.model.TripApi;
import com.quanoria.android.apps.recommendation.lib.android.more.AppInfo;
import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader$ParseException;
import com.google.android.gms.internal.wearable.h0_2;
import com.google.android.gms.internal.wearable.p0_2;
import com.google.android.gms.internal.wearable.r0_2;
import com.google.android.gms.internal.wearable.zzbh;
import com.google.android.gms.internal.wearable.zzcq;

import dates.DateParsing;

import dynamite.RemoteModule;

import functions.Mapper;

import helpers.Helpers;

import items.Item;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import paint.Colors;
import paint.PaintBrush;
import paint.ShaderPaint;
import paint.SolidPaint;

import path.PathCommands;

import period.BillingPeriodParser;

import pricing.SubscriptionPrice;
import pricing.SubscriptionProduct;

import recommend.AppInfoResponse;

import state.FailedState;
import state.LoadState;
import state.LoadedState;
import result.LoadingState;
import state.ResultFailure;
import state.ResultSuccess;
import state.ResultValue;

import support.BillingChecks;
import support.TextFormat;

import tasks.DiskTask;

import text.NumberParsing;

import app.trip.MapRouteData;
import app.trip.PhotoMarker;
import trip.PointPhoto;
import app.trip.RouteWaypoint;
import trip.Trip;
import trip.TripDetails;
import app.trip.TripPoint;
import trip.TripStats;
import trip.WaypointMarker;

import vector.VectorImage;
import vector.VectorImageBuilder;
import vector.VectorPaths;

/**
 * Out of the build: the members of the first commit's BinaryUtils that nothing of the app calls,
 * kept as they stand there. The build's shrinker merged into that class copies of library
 * internals (index checks, SafeParcel readers, the wearable and billing protobuf decoders, the
 * Dynamite loader, a StrictMode helper, a Material icon, a Compose brush converter) and members of
 * other versions and of the billing and recommendation libraries. BinaryUtils.java holds the
 * member the app calls, toMapRouteData.
 */
public abstract class BinaryUtilsLibraryCopies {
    public static VectorImage icon;
    /**
     * Filled once, by the first call to ensureRemoveCircleIcon, and returned as is after that.
     */
    public static VectorImage removeCircleIcon;
    /**
     * Ten entries, 10^0 through 10^9; the next power, 10^10, would no longer fit in an int.
     */
    public static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
    /**
     * One shared zero-length array, so callers need not allocate a new empty array each time.
     */
    public static final Item[] EMPTY_ITEMS = new Item[0];

    /**
     * Runs the task with disk reads and writes allowed under StrictMode on the current thread,
     * then puts the earlier policy back.
     */
    public static Object callWithDiskAccess(DiskTask task) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        try {
            // The new policy is built from the current one, so every other rule it had stays as it
            // was.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads()
                    .permitDiskWrites().build());
            return task.run();
        } finally {
            // The restore is in finally, so the relaxed policy never outlives the call, even when
            // the task throws.
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * Returns quietly for 0 <= index < size; otherwise throws with a message naming the failing
     * bound. Example: index 5 with size 3 gives "index (5) must be less than size (3)".
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            // A negative size is the caller's error, not the index's, so it gets an
            // IllegalArgumentException instead of an index error.
            if (size < 0) {
                String error = Helpers.append("negative size: ", size);
                throw new IllegalArgumentException(error);
            }
            message = TextFormat.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = TextFormat.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Compares a field size the caller already has; ensureFieldSize below reads the size from the
     * header first. The message is built from the expected size, the actual size and its hex form.
     */
    public static void checkFieldSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hex = Integer.toHexString(size);
            String message = com.google.android.material.datepicker.d_2.l(com.google.android.material.datepicker.d_2.n("Expected size ",
                    expected, " got ", size, " (0x"), hex, ")");
            throw new SafeParcelReader$ParseException(message, parcel);
        }
    }

    // Little-endian 32-bit value at the given offset.
    public static int readFixed32(int offset, byte[] bytes) {
        int byte0 = bytes[offset] & 0xff;
        int byte1 = bytes[offset + 1] & 0xff;
        int byte2 = bytes[offset + 2] & 0xff;
        return (bytes[offset + 3] & 0xff) << 24 | (byte1 << 8 | byte0 | byte2 << 16);
    }

    /**
     * Loads a remote module, instantiates className in it and wraps the returned binder through
     * the adapter. Every failure surfaces as zzp, never as the raw exception.
     */
    public static Object loadDynamiteObject(Context context, String className, BinderAdapter adapter) throws zzp {
        Exception failure;
        load: {
            RemoteModule module;
            try {
                module = RemoteModule.load(context, RemoteModule.preferRemote, "com.google.android.gms.ads.dynamite");
            } catch (Exception e) {
                try {
                    // A load failure is wrapped here and caught at once, so it reaches the final
                    // throw already wrapped; the caller then sees it wrapped twice.
                    throw new zzp(e);
                } catch (Exception wrapped) {
                    failure = wrapped;
                    break load;
                }
            }
            try {
                // The labeled block is left either by returning here or by falling out with
                // failure set; both failure paths meet at the throw below.
                return adapter.asInterface((IBinder) module.instantiate(className));
            } catch (Exception e) {
                failure = e;
            }
        }
        throw new zzp(failure);
    }

    /**
     * Used by the fixed-width readers: readSize may consume an extra int from the Parcel, so this
     * call must come before the value is read.
     */
    public static void ensureFieldSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            String hex = Integer.toHexString(size);
            String message = com.google.android.material.datepicker.d_2.l(com.google.android.material.datepicker.d_2.n("Expected size ",
                    expected, " got ", size, " (0x"), hex, ")");
            throw new SafeParcelReader$ParseException(message, parcel);
        }
    }

    /**
     * Builds a message from the schema, merges group fields into it until endTag, passes it to
     * schema.b, and leaves it in registers.c. Returns the offset after the group.
     */
    public static int decodeGroup(p0_2 schema, byte[] bytes, int offset, int limit, int endTag,
            com.google.android.gms.internal.play_billing.j_2 registers) {
        com.google.android.gms.internal.wearable.m_2 message = schema.i();
        int position = mergeGroup(message, schema, bytes, offset, limit, endTag, registers);
        schema.b(message);
        registers.c = message;
        return position;
    }

    /**
     * Accepts 0 <= start <= end <= size. The message blames start first, then end, then their
     * order. Example: start 2, end 1, size 5 gives "end index (1) must not be less than start
     * index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? TextFormat.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndex(end, size, "end index") : badPositionIndex(start, size, "start index"));
        }
    }

    /**
     * Only called when index is out of range, so a non-negative index here means it is above size.
     */
    public static String badPositionIndex(int index, int size, String description) {
        if (index < 0) {
            return TextFormat.lenientFormat("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(Helpers.append("negative size: ", size));
        }
        return TextFormat.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    /**
     * Collects consecutive messages that repeat the same tag into list. Each is length-prefixed
     * and merged by mergeMessage.
     */
    public static int decodeMessageList(p0_2 schema, int tag, byte[] bytes, int offset, int limit,
            com.google.android.gms.internal.wearable.q_2 list,
            com.google.android.gms.internal.play_billing.j_2 registers) throws zzcq {
        com.google.android.gms.internal.wearable.m_2 message = schema.i();
        int position = mergeMessage(message, schema, bytes, offset, limit, registers);
        schema.b(message);
        registers.c = message;
        // The first message is already decoded before the loop, so each pass adds the message that
        // is current and then looks ahead at the next tag.
        while (true) {
            list.add(registers.c);
            if (position >= limit) {
                return position;
            }
            int next = decodeVarint32(bytes, position, registers);
            // A different tag stops the run. position still points at that tag, not past it, so
            // the caller decodes it again as the next field.
            if (tag != registers.a) {
                break;
            }
            com.google.android.gms.internal.wearable.m_2 nextMessage = schema.i();
            position = mergeMessage(nextMessage, schema, bytes, next, limit, registers);
            schema.b(nextMessage);
            registers.c = nextMessage;
        }
        return position;
    }

    public static int decodePackedList(byte[] bytes, int offset, com.google.android.gms.internal.wearable.q_2 list,
            com.google.android.gms.internal.play_billing.j_2 registers) {
        try {
            com.google.android.material.datepicker.d_2.v(list);
            int position = decodeVarint32(bytes, offset, registers);
            int end = registers.a + position;
            if (position < end) {
                decodeVarint32(bytes, position, registers);
                throw null;
            }
            if (position != end) {
                throw zzcq.d();
            }
            return position;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes one field the schema does not know, by its wire type, and stores it in unknownFields
     * under its full tag. Returns the offset after the field.
     */
    public static int decodeUnknownField(int tag, byte[] bytes, int offset, int limit, r0_2 unknownFields,
            com.google.android.gms.internal.play_billing.j_2 registers) throws zzcq {
        // Field number 0 is invalid in the protobuf format.
        if (tag >>> 3 == 0) {
            throw new zzcq("Protocol message contained an invalid tag (zero).");
        }
        // The low three bits are the wire type: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3
        // group start, 5 fixed 32-bit. Type 4 (group end) and the unused types 6 and 7 land in the
        // last throw.
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            throw new zzcq("Protocol message contained an invalid tag (zero).");
                        }
                        unknownFields.b(tag, readFixed32(offset, bytes));
                        offset += 4;
                        return offset;
                    }
                    // The end tag keeps the field number and sets the wire type to 4. Example:
                    // start tag 0x0B (field 1, type 3) gives end tag 0x0C.
                    int endTag = tag & ~7 | 4;
                    r0_2 group = r0_2.a();
                    int nextTag = 0;
                    // Nested unknown fields are decoded recursively into group until the matching
                    // end tag is read.
                    for (; offset < limit; offset = decodeUnknownField(nextTag, bytes, offset, limit, group, registers)) {
                        offset = decodeVarint32(bytes, offset, registers);
                        nextTag = registers.a;
                        if (nextTag == endTag) {
                            break;
                        }
                    }
                    // Running past limit, or reaching limit without the end tag, means the group
                    // is truncated.
                    if (offset > limit || nextTag != endTag) {
                        throw zzcq.c();
                    }
                    unknownFields.b(tag, group);
                    return offset;
                }
                // Length-delimited: a varint length, then that many bytes, which must all lie
                // inside the array.
                int position = decodeVarint32(bytes, offset, registers);
                int length = registers.a;
                if (length < 0) {
                    throw zzcq.b();
                }
                if (length > bytes.length - position) {
                    throw zzcq.d();
                }
                // An empty field stores the shared zzbh.b value instead of taking a zero-length
                // slice.
                unknownFields.b(tag, length == 0 ? zzbh.b : zzbh.l(position, length, bytes));
                return position + length;
            }
            unknownFields.b(tag, readFixed64(offset, bytes));
            offset += 8;
            return offset;
        }
        // Wire type 0 is read as a 64-bit varint, so values wider than 32 bits survive.
        int position = decodeVarint64(bytes, offset, registers);
        unknownFields.b(tag, registers.b);
        return position;
    }

    /**
     * Reads a base-128 varint of at most five significant bytes, writes it to registers.a and
     * returns the offset after it. One-byte values take the fast path here.
     */
    public static int decodeVarint32(byte[] bytes, int offset, com.google.android.gms.internal.play_billing.j_2 registers) {
        int position = offset + 1;
        byte first = bytes[offset];
        // A non-negative signed byte has its continuation bit clear, so that single byte is the
        // whole value (0 to 127).
        if (first >= 0) {
            registers.a = first;
            return position;
        }
        return decodeVarint32Slow(first, bytes, position, registers);
    }

    /**
     * Continues a varint whose first byte had its continuation bit set. Example: bytes 0xAC 0x02
     * give value 44 from the first and 2 << 7 = 256 from the second, 300 in total, and the
     * returned offset is two past the start.
     */
    public static int decodeVarint32Slow(int firstByte, byte[] bytes, int offset,
            com.google.android.gms.internal.play_billing.j_2 registers) {
        byte second = bytes[offset];
        int position = offset + 1;
        int value = firstByte & 0x7f;
        int high;
        if (second < 0) {
            int partial = value | (second & 0x7f) << 7;
            int next = position + 1;
            byte third = bytes[position];
            int shifted;
            if (third >= 0) {
                // A clear continuation bit means the byte is non-negative, so it can be shifted
                // without masking.
                shifted = third << 14;
                registers.a = partial | shifted;
                return next;
            }
            value = partial | (third & 0x7f) << 14;
            position = next + 1;
            byte fourth = bytes[next];
            if (fourth < 0) {
                partial = value | (fourth & 0x7f) << 21;
                next = position + 1;
                byte fifth = bytes[position];
                if (fifth < 0) {
                    // The fifth byte supplies bits 28 to 31; its higher bits fall off the int.
                    int result = partial | (fifth & 0x7f) << 28;
                    int end;
                    // Skip the remaining continuation bytes of an over-long varint.
                    while (true) {
                        end = next + 1;
                        if (bytes[next] >= 0) {
                            break;
                        }
                        next = end;
                    }
                    registers.a = result;
                    return end;
                }
                // The shift drops the fifth byte's bits above bit 31.
                shifted = fifth << 28;
                registers.a = partial | shifted;
                return next;
            }
            // Four-byte value: bits 21 to 27 come from the fourth byte, whose continuation bit is
            // clear.
            high = fourth << 21;
        } else {
            // Two-byte value: the second byte's clear continuation bit means it needs no mask.
            high = second << 7;
        }
        // value holds every lower group already masked; high adds the last byte's group.
        registers.a = value | high;
        return position;
    }

    public static void decodeRepeatedVarint(byte[] bytes, int offset, com.google.android.gms.internal.wearable.q_2 list,
            com.google.android.gms.internal.play_billing.j_2 registers) {
        com.google.android.material.datepicker.d_2.v(list);
        decodeVarint32(bytes, offset, registers);
        throw null;
    }

    /**
     * Same encoding as decodeVarint32, but the result is a long written to registers.b. Example:
     * 0x96 0x01 gives 22 | 1 << 7 = 150.
     */
    public static int decodeVarint64(byte[] bytes, int offset, com.google.android.gms.internal.play_billing.j_2 registers) {
        long first = bytes[offset];
        int position = offset + 1;
        if (first >= 0L) {
            registers.b = first;
            return position;
        }
        int next = position + 1;
        byte current = bytes[position];
        // The second byte is folded in before the loop, so the loop runs only while the last byte
        // read still has its continuation bit set.
        long value = first & 0x7fL | (long) (current & 0x7f) << 7;
        int shift = 7;
        // Each further byte adds seven bits at the next shift; the loop sets no byte limit and
        // relies on the input ending in a byte with its high bit clear.
        while (current < 0) {
            current = bytes[next];
            shift += 7;
            value |= (long) (current & 0x7f) << shift;
            next++;
        }
        registers.b = value;
        return next;
    }

    /**
     * Delegates to the schema's group parser, which stops at endTag, then leaves the message in
     * registers.c.
     */
    public static int mergeGroup(Object message, p0_2 schema, byte[] bytes, int offset, int limit, int endTag,
            com.google.android.gms.internal.play_billing.j_2 registers) {
        int position = ((h0_2) schema).r(message, bytes, offset, limit, endTag, registers);
        registers.c = message;
        return position;
    }

    /**
     * Reads a length prefix, lets the schema merge exactly that many bytes into message, and
     * returns the offset just past them.
     */
    public static int mergeMessage(Object message, p0_2 schema, byte[] bytes, int offset, int limit,
            com.google.android.gms.internal.play_billing.j_2 registers) throws zzcq {
        int position = offset + 1;
        // A prefix under 128 is a single non-negative byte; a negative byte means a multi-byte
        // varint, finished by the slow path.
        int length = bytes[offset];
        if (length < 0) {
            position = decodeVarint32Slow(length, bytes, position, registers);
            length = registers.a;
        }
        // The declared length must fit between position and limit, so a bad prefix cannot make the
        // schema read past the enclosing field.
        if (length < 0 || length > limit - position) {
            throw zzcq.d();
        }
        int end;
        int result = end = length + position;
        // The schema sees only [position, end), so nested parsing stays inside this message.
        schema.d(message, bytes, position, end, registers);
        registers.c = message;
        return result;
    }

    // Little-endian 64-bit value at the given offset.
    public static long readFixed64(int offset, byte[] bytes) {
        return bytes[offset] & 0xffL | (bytes[offset + 1] & 0xffL) << 8 | (bytes[offset + 2] & 0xffL) << 16 | (bytes[offset + 3] & 0xffL) << 24
                | (bytes[offset + 4] & 0xffL) << 32 | (bytes[offset + 5] & 0xffL) << 40 | (bytes[offset + 6] & 0xffL) << 48
                | (bytes[offset + 7] & 0xffL) << 56;
    }

    /**
     * A zero size yields null without reading. Otherwise the Bundle is read, and the position is
     * then set to the field's start plus its size, so the next field starts at the right offset
     * whatever the Bundle reader consumed.
     */
    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }

    /**
     * Same size-then-reposition pattern as readBundle, for a byte array.
     */
    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size);
        return bytes;
    }

    /**
     * Same pattern; the creator reads the object, and the repositioning bounds it to the field's
     * declared size.
     */
    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    /**
     * Same pattern as readBundle, for a single string.
     */
    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return value;
    }

    /**
     * Same pattern as readBundle, for a list of strings.
     */
    public static ArrayList readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> list = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + size);
        return list;
    }

    /**
     * Same pattern; each element of the typed array comes from creator.
     */
    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    /**
     * Same pattern as readTypedArray, returning an ArrayList.
     */
    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + size);
        return list;
    }

    /**
     * Checks that reading an object's fields stopped exactly at the end offset that
     * readObjectHeader returned.
     */
    public static void ensureEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader$ParseException(Helpers.append("Overread allowed size end=", end), parcel);
        }
    }

    /**
     * Draws a 24 by 24 filled circle of radius 10 centred at (12, 12), with a horizontal bar cut
     * through it from x 7 to 17 and y 11 to 13, drawn in black.
     */
    public static final void ensureRemoveCircleIcon() {
        if (removeCircleIcon != null) {
            return;
        }
        VectorImageBuilder builder = new VectorImageBuilder("Filled.RemoveCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        EmptyList emptyPath = VectorPaths.emptyPath;
        SolidPaint fill = new SolidPaint(Colors.black);
        // The outline starts at the top of the circle, (12, 2), and four curves go round to the
        // same point.
        PathCommands path = Helpers.startPath(16, 12.0F, 2.0F);
        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
        path.close();
        // The second subpath traces the bar as a closed rectangle.
        path.moveTo(17.0F, 13.0F);
        path.lineTo(7.0F, 13.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(10.0F);
        path.verticalLineToRelative(2.0F);
        path.close();
        // Both subpaths share one fill, which draws the solid circle with the bar.
        VectorImageBuilder.addPath(builder, (ArrayList) path.nodes, fill);
        removeCircleIcon = builder.build();
    }

    /**
     * True on Android API level 26 and above.
     */
    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Returns an AppInfo, or a Kotlin Result failure object when a required field is missing.
     * iconUrl, storeUrl, appId and name are required; badge and rating may be null.
     */
    public static final Object toAppInfo(AppInfoResponse response) {
        Object result;
        try {
            String iconUrl = response.iconUrl;
            if (iconUrl == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            String storeUrl = response.storeUrl;
            if (storeUrl == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            String appId = response.appId;
            if (appId == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            String badge = response.badge;
            String ratingText = response.rating;
            Double rating = ratingText != null ? NumberParsing.toDoubleOrNull(ratingText) : null;
            String name = response.name;
            if (name == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            result = new AppInfo(appId, name, iconUrl, storeUrl, rating, badge);
        } catch (Throwable e) {
            // Any throwable is caught and returned as a failure value, not thrown, so callers must
            // tell the two result kinds apart.
            result = kotlin.ResultKt.createFailure(e);
        }
        return result;
    }

    /**
     * Turns a product's pricing phase into a SubscriptionPrice with a purchase state and trial
     * length.
     */
    public static final SubscriptionPrice toSubscriptionPrice(SubscriptionProduct product, boolean changePlan, boolean monthly) {
        SubscriptionOffer offer = product.offer;
        List phases = offer.pricing.phases;
        PricePhase pricePhase = (PricePhase) kotlin.collections.d_2.r1(phases);
        NullChecks.checkNotNull(pricePhase);
        long priceMicros = pricePhase.priceMicros;
        // Prices arrive in micros. Example: 11990000 micros is 11.99.
        double price = priceMicros / 1E06;
        double fullPrice = priceMicros / 1E06;
        // With monthly set, the display price is the full price divided by 12, for example 11.99 /
        // 12 ≈ 0.999.
        double displayPrice = monthly ? fullPrice / 12.0 : fullPrice;
        Currency currency = Currency.getInstance(pricePhase.currencyCode);
        Purchase purchase = product.purchase;
        int purchased;
        // The product counts as purchased only when a purchase exists and
        // BillingChecks.isPurchased accepts it.
        if (purchase != null) {
            boolean active = BillingChecks.isPurchased(purchase);
            purchased = 1;
            if (!active) {
                purchased = 0;
            }
        } else {
            purchased = 0;
        }
        // The states are checked in order: purchased, then free trial available, then change plan,
        // then purchase available.
        MSubscriptionState state = purchased != 0 ? MSubscriptionState.Purchased
                : BillingChecks.hasFreeTrial(offer) ? MSubscriptionState.FreeTrialAvailable
                : changePlan ? MSubscriptionState.ChangePlanAvailable : MSubscriptionState.PurchaseAvailable;
        List trialPhases = offer.pricing.phases;
        PricePhase firstPhase = (PricePhase) kotlin.collections.d_2.l1(trialPhases);
        int trialDays;
        // trialDays is the phase's billing period in days only when the offer has a free trial;
        // with no trial, or no phase, it is 0.
        if (firstPhase != null) {
            String billingPeriod = firstPhase.billingPeriod;
            Integer days = BillingChecks.toDays(BillingPeriodParser.parse(billingPeriod));
            days.intValue();
            if (!BillingChecks.hasFreeTrial(offer)) {
                days = null;
            }
            if (days != null) {
                trialDays = days;
            } else {
                trialDays = 0;
            }
        } else {
            trialDays = 0;
        }
        return new SubscriptionPrice(price, displayPrice, currency, state, trialDays, product);
    }

    /**
     * Applies map to a loaded value only. A failure is rebuilt with the same error, loading stays
     * the shared singleton, and any other subtype throws.
     */
    public static final LoadState mapSuccess(LoadState state, Mapper map) {
        LoadState mapped;
        if (state instanceof LoadedState) {
            mapped = new LoadedState(map.invoke(((LoadedState) state).value));
        } else if (state instanceof FailedState) {
            mapped = new FailedState(((FailedState) state).error);
        } else {
            if (!(state instanceof LoadingState)) {
                throw new NoWhenBranchMatchedException();
            }
            mapped = LoadingState.INSTANCE;
        }
        return mapped;
    }

    /**
     * Returns null when there is neither a shader nor a non-zero color. Otherwise a shader wins
     * over the color, and the color is used only when the shader is null.
     */
    public static final PaintBrush toPaintBrush(ShaderColor source) {
        Object shaderValue;
        Object shaderRef = shaderValue = source.shader;
        PaintBrush brush;
        // The expression is true unless the shader is null and the color is 0.
        if ((((Shader) shaderValue != null ? 1 : 0) == 0 && source.color == 0 ? 0 : 1) != 0) {
            Shader shader = (Shader) shaderRef;
            brush = shader != null ? new ShaderPaint(shader) : new SolidPaint(androidx.compose.ui.graphics.b_2.c(source.color));
        } else {
            brush = null;
        }
        return brush;
    }

    /**
     * Booleans are stored as a 4-byte int; any non-zero value reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        ensureFieldSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Stored as a 4-byte int; the cast keeps only its low 8 bits.
     */
    public static byte readByte(Parcel parcel, int header) {
        ensureFieldSize(parcel, header, 4);
        return (byte) parcel.readInt();
    }

    /**
     * Same size-then-reposition pattern as readBundle, for a strong binder.
     */
    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size);
        return binder;
    }

    /**
     * The header must declare exactly 4 bytes.
     */
    public static int readInt(Parcel parcel, int header) {
        ensureFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * The header must declare exactly 8 bytes.
     */
    public static long readLong(Parcel parcel, int header) {
        ensureFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    // The size sits in the upper 16 bits of the header, or follows as an int when those bits are all set.
    public static int readSize(Parcel parcel, int header) {
        if ((header & ~0xffff) != -65536) {
            // Example: header 0x00080002 gives size 8. The char cast keeps the 16 bits unsigned.
            return (char) (header >> 16);
        }
        // When the upper bits are all set, the real size is the next int in the Parcel, so this
        // call advances the Parcel by 4 bytes.
        return parcel.readInt();
    }

    /**
     * Moves past a field's payload without reading it; an extended size int was already consumed
     * by readSize.
     */
    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * A success becomes a loaded state holding its value, a failure a failed state holding its
     * error; any other subtype throws.
     */
    public static final LoadState toLoadState(ResultValue result) {
        LoadState state;
        if (result instanceof ResultSuccess) {
            state = new LoadedState(((ResultSuccess) result).value);
        } else {
            if (!(result instanceof ResultFailure)) {
                throw new NoWhenBranchMatchedException();
            }
            state = new FailedState(((ResultFailure) result).error);
        }
        return state;
    }

    /**
     * Builds a history Trip from the API record under the given local id. Returns null when the
     * record's id is not a valid UUID string.
     */
    public static final Trip toTrip(TripApi api, int localId) {
        UUID uuid;
        try {
            uuid = UUID.fromString(api.getId());
        } catch (Exception e) {
            return null;
        }
        long id = localId;
        String name = api.getName();
        String title = name == null ? "" : name;
        boolean fromWatch = api.getFromWatch();
        Date parsedStart = DateParsing.parseDate(api.getModifyTime());
        Date startDate = parsedStart == null ? new Date() : parsedStart;
        Date parsedModified = DateParsing.parseDate(api.getModifyTime());
        Date modifiedDate = parsedModified == null ? new Date() : parsedModified;
        ActivityType type;
        // Searches the activity types in order for one whose value equals the API's; no match, or
        // any other exception, falls back to WALKING.
        try {
            ActivityType[] types = ActivityType.values();
            int length = types.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                type = types[index];
                if (NullChecks.areEqual(type.getValue(), api.getActivityType())) {
                    break;
                }
                index++;
            }
        } catch (Exception e) {
            type = ActivityType.WALKING;
        }
        double timeElapsed = api.getTimeElapsed();
        double millisPerSecond = 1000;
        // API times are in seconds and the Trip takes milliseconds. Example: 90.5 seconds gives
        // 90500; the cast drops any fraction of a millisecond.
        long timeMillis = (long) (timeElapsed * millisPerSecond);
        long restMillis = (long) (api.getRestTimeElapsed() * millisPerSecond);
        float totalDistance = api.getTotalDistance();
        Float uphillDistance = api.getUphillDistance();
        float zero = 0.0F;
        // Each optional API number that is null becomes 0.
        float uphill = uphillDistance != null ? uphillDistance.floatValue() : 0.0F;
        Float caloriesBurned = api.getCaloriesBurned();
        float calories = caloriesBurned != null ? caloriesBurned.floatValue() : 0.0F;
        Float averageSpeed = api.getAverageSpeed();
        float averageSpeedValue = averageSpeed != null ? averageSpeed.floatValue() : 0.0F;
        Float maxSpeed = api.getMaxSpeed();
        float maxSpeedValue = maxSpeed != null ? maxSpeed.floatValue() : 0.0F;
        Float secondAverageSpeed = api.getAverageSpeed();
        float speedValue = secondAverageSpeed != null ? secondAverageSpeed.floatValue() : 0.0F;
        Float highestElevation = api.getHighestElevation();
        float highest = highestElevation != null ? highestElevation.floatValue() : 0.0F;
        Float lowestElevation = api.getLowestElevation();
        float lowest = lowestElevation != null ? lowestElevation.floatValue() : 0.0F;
        // The trip is built as history, with empty sample and segment lists in its stats.
        TripState state = TripState.HISTORY;
        ArrayList samples = new ArrayList<>();
        ArrayList segments = new ArrayList<>();
        Float statsUphillDistance = api.getUphillDistance();
        float statsUphill = statsUphillDistance != null ? statsUphillDistance.floatValue() : 0.0F;
        Float downhillDistance = api.getDownhillDistance();
        float downhill = downhillDistance != null ? downhillDistance.floatValue() : zero;
        double downhillTimeElapsed = api.getDownhillTimeElapsed();
        long uphillMillis = (long) (millisPerSecond * api.getUphillTimeElapsed());
        TripStats stats = new TripStats(samples, segments, downhill, statsUphill, (long) (downhillTimeElapsed * millisPerSecond), uphillMillis, 0.0F, 0.0F, 0.0, 0, 0);
        NullChecks.checkNotNull(uuid);
        return new Trip(uuid, id, title, fromWatch, startDate, modifiedDate, type, timeMillis, restMillis, totalDistance, uphill, calories, averageSpeedValue, maxSpeedValue, speedValue, lowest, highest,
                state, true, stats, 262144);
    }


    /**
     * Reads the object's header int and size, checks the header's low 16 bits against a fixed
     * constant, and returns the end offset of the object's data.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != '\u4f45') {
            throw new SafeParcelReader$ParseException("Expected object header. Got 0x"
                    .concat(String.valueOf(Integer.toHexString(header))), parcel);
        }
        int end = size + start;
        // end < start catches int overflow when size is huge, and end above dataSize catches a
        // size past the Parcel's data.
        if (end < start || end > parcel.dataSize()) {
            throw new SafeParcelReader$ParseException(Helpers.appendPair("Size read is invalid start=", start, " end=", end),
                    parcel);
        }
        return end;
    }

    /**
     * Reads a length-prefixed byte field into registers.c and returns the offset after it; the
     * same length checks as the length-delimited case of decodeUnknownField apply.
     */
    public static int decodeByteString(byte[] bytes, int offset, com.google.android.gms.internal.play_billing.j_2 registers) throws zzcq {
        int position = decodeVarint32(bytes, offset, registers);
        int length = registers.a;
        if (length < 0) {
            throw zzcq.b();
        }
        if (length > bytes.length - position) {
            throw zzcq.d();
        }
        // A zero length stores the shared zzbh.b value and leaves position unchanged.
        if (length == 0) {
            registers.c = zzbh.b;
            return position;
        }
        registers.c = zzbh.l(position, length, bytes);
        return position + length;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any throwable leaves here unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
