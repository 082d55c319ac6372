/*
 * Rebuilds objects from Android Parcels for a set of Parcelable types, with one creator instance
 * per type chosen by the kind number fixed at construction. createFromParcel switches on kind.
 * Kinds 0 to 17 walk a tagged stream: they read one header int per field, match its low 16 bits
 * against known field ids, pull values through BinaryUtils, skip any id they do not know, and then
 * pass the collected locals to the target constructor. Kinds 24 and 25 read raw values in a fixed
 * order, and every other kind value builds a GeoPoint from the parcel. newArray uses the same kind
 * mapping to allocate typed arrays, so the two switches must be edited together.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.util3.BinaryUtils;

import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.internal.zzh;
import com.google.android.gms.wearable.internal.zzhk;
import com.google.android.gms.wearable.internal.zzhs;
import com.google.android.gms.wearable.internal.zzhu;
import com.google.android.gms.wearable.internal.zzhw;
import com.google.android.gms.wearable.internal.zzhy;
import com.google.android.gms.wearable.internal.zzic;
import com.google.android.gms.wearable.internal.zzjs;
import com.google.android.gms.wearable.internal.zzk;
import com.google.android.gms.wearable.internal.zzn;
import com.google.android.gms.wearable.internal.zzq;
import com.google.android.gms.wearable.internal.zzs;
import com.google.android.gms.wearable.internal.zzu;
import com.google.android.gms.wearable.internal.zzx;
import com.google.android.gms.wearable.zzf;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.zalrovia.legacylabtrip.LABQuickTrip;
import com.zalrovia.legacylabtrip.LABTrip;
import com.zalrovia.legacylabtrip.LABTripPoint;
import com.zalrovia.legacylabtrip.LABWaypoint;
import com.zalrovia.legacylabtrip.Photo;
import com.zalrovia.legacylabtrip.TripState;
import com.evritec.osmandcompose.CameraProperty;

import java.util.ArrayList;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

/**
 * Creator shared by several parcelable types; {@code kind} selects which type is built.
 * Locals in the safe-parcel cases are numbered after the field id they are read from.
 */
public final class SwitchParcelCreator implements Parcelable.Creator<Object> {

    /**
     * Set once in the constructor and read by both createFromParcel and newArray, so a single
     * instance always builds objects and arrays of the same type.
     */
    public final int kind;

    /**
     * No range check is made: any int is accepted, and a value outside 0 to 17, 24 and 25 makes
     * both methods fall through to their GeoPoint default.
     */
    public SwitchParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The return type is Object, so callers must cast to the type that matches kind. A mismatch
     * between kind and the bytes in the parcel is not detected here, beyond whatever the
     * BinaryUtils checks catch.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kinds 0 to 17 read the tagged layout: a header that yields the object's end, then fields
        // tagged with ids. Kinds 24 and 25 read fixed positional sequences with no tags or sizes,
        // so their read order is the format. Kinds 18 to 23, the watch's trip model, are read by
        // com.zalrovia.legacylabtrip's creator, which those types construct.
        switch (kind) {
            // Every tagged case follows one pattern. validateObjectHeader consumes the object's
            // header and returns the absolute position where the object ends. The loop then reads
            // one header int per field until dataPosition reaches that end. A field id that
            // appears twice is simply read twice, and the later value wins. A field that never
            // appears leaves its local at the initial value set here, such as 0 for int2.
            case 0: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header, which carry the
                    // field id. The whole header is still passed to BinaryUtils so it can work out
                    // how many bytes the field spans.
                    if ((char) header != 2) {
                        // Ids other than 2 are skipped rather than rejected, so a parcel carrying
                        // extra fields still parses. Field id 1, if present, is ignored for this
                        // type.
                        BinaryUtils.skipUnknownField(parcel, header);
                    } else {
                        int2 = BinaryUtils.readInt(parcel, header);
                    }
                }
                // The object's end offset goes back to BinaryUtils for a final check of where
                // reading stopped, after the loop has left the data position at or past it.
                BinaryUtils.ensureAtEnd(parcel, end);
                // The constructor receives only the value from field 2, or 0 if that field was
                // absent.
                return new zzhs(int2);
            }
            // A single string field, id 1, which stays null when absent.
            case 1: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                String string1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        BinaryUtils.skipUnknownField(parcel, header);
                    } else {
                        string1 = BinaryUtils.createString(parcel, header);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                return new zzhu(string1);
            }
            // The nested if chain behaves like a switch over ids 1, 2 and 3. The innermost else
            // handles the last id tested, and every id not matched falls to the skip at the
            // deepest level.
            case 2: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                byte[] bytes3 = null;
                int int1 = 0;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                BinaryUtils.skipUnknownField(parcel, header);
                            } else {
                                // The byte array stays null if field 3 is missing. The constructor
                                // then receives null rather than an empty array.
                                bytes3 = BinaryUtils.createByteArray(parcel, header);
                            }
                        } else {
                            int2 = BinaryUtils.readInt(parcel, header);
                        }
                    } else {
                        int1 = BinaryUtils.readInt(parcel, header);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                // The constructor arguments follow field id order: ids 1, 2, 3.
                return new zzhw(int1, int2, bytes3);
            }
            // Two int fields with ids 2 and 3, both defaulting to 0. Id 1 is not read for this
            // type.
            case 3: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                int int2 = 0;
                int int3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            BinaryUtils.skipUnknownField(parcel, header);
                        } else {
                            int3 = BinaryUtils.readInt(parcel, header);
                        }
                    } else {
                        int2 = BinaryUtils.readInt(parcel, header);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                return new zzhy(int2, int3);
            }
            // Here zzh is the imported com.google.android.gms.wearable.internal.zzh, which is a
            // different class from com.google.android.gms.wearable.zzh built by kind 16. Its
            // single field is id 2.
            case 4: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        BinaryUtils.skipUnknownField(parcel, header);
                    } else {
                        int2 = BinaryUtils.readInt(parcel, header);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                return new zzh(int2);
            }
            // Reads an int, a long and a typed list. The list elements are built with
            // zzhk.CREATOR, not with this creator.
            case 5: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                ArrayList list4 = null;
                long long3 = 0;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                BinaryUtils.skipUnknownField(parcel, header);
                            } else {
                                // Each element of field 4 is decoded by zzhk's own creator. The
                                // list stays null, not empty, if the field is absent.
                                list4 = BinaryUtils.createTypedList(parcel, header, zzhk.CREATOR);
                            }
                        } else {
                            long3 = BinaryUtils.readLong(parcel, header);
                        }
                    } else {
                        int2 = BinaryUtils.readInt(parcel, header);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                // The constructor order is int, list, long, which differs from the field id order
                // 2, 3, 4. A reordering here must follow the zzic constructor, not the ids.
                return new zzic(int2, list4, long3);
            }
            // Two byte fields and one string, ids 2 to 4. The bytes default to 0 and the string to
            // null.
            case 6: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                byte byte2 = 0;
                byte byte3 = 0;
                String string4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                BinaryUtils.skipUnknownField(parcel, header);
                            } else {
                                string4 = BinaryUtils.createString(parcel, header);
                            }
                        } else {
                            byte3 = BinaryUtils.readByte(parcel, header);
                        }
                    } else {
                        byte2 = BinaryUtils.readByte(parcel, header);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                return new zzk(byte2, byte3, string4);
            }
            // Twelve fields with ids 2 to 13 use a switch instead of the nested if chain. Id 1 is
            // not handled and goes to the default skip.
            case 7: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                int int2 = 0;
                byte byte9 = 0;
                byte byte10 = 0;
                byte byte11 = 0;
                byte byte12 = 0;
                String string3 = null;
                String string4 = null;
                String string5 = null;
                String string6 = null;
                String string7 = null;
                String string8 = null;
                String string13 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Each case stores one field. The default branch skips unknown ids, keeping
                    // the loop aligned on the next header.
                    switch ((char) header) {
                        case 2:
                            int2 = BinaryUtils.readInt(parcel, header);
                            break;
                        case 3:
                            string3 = BinaryUtils.createString(parcel, header);
                            break;
                        case 4:
                            string4 = BinaryUtils.createString(parcel, header);
                            break;
                        case 5:
                            string5 = BinaryUtils.createString(parcel, header);
                            break;
                        case 6:
                            string6 = BinaryUtils.createString(parcel, header);
                            break;
                        case 7:
                            string7 = BinaryUtils.createString(parcel, header);
                            break;
                        case 8:
                            string8 = BinaryUtils.createString(parcel, header);
                            break;
                        case 9:
                            byte9 = BinaryUtils.readByte(parcel, header);
                            break;
                        case 10:
                            byte10 = BinaryUtils.readByte(parcel, header);
                            break;
                        case 11:
                            byte11 = BinaryUtils.readByte(parcel, header);
                            break;
                        case 12:
                            byte12 = BinaryUtils.readByte(parcel, header);
                            break;
                        case 13:
                            string13 = BinaryUtils.createString(parcel, header);
                            break;
                        default:
                            BinaryUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                // The arguments follow field ids 2 through 13 in order. The four byte fields, ids
                // 9 to 12, sit between string 8 and string 13.
                return new zzn(int2, string3, string4, string5, string6, string7, string8, byte9, byte10, byte11, byte12, string13);
            }
            // Seven fields with ids 1 to 7, including two nested parcelables and a Float that can
            // be null.
            case 8: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                String string1 = null;
                String string2 = null;
                com.google.android.gms.wearable.internal.zzjs object3 = null;
                String string4 = null;
                String string5 = null;
                Float float6 = null;
                com.google.android.gms.wearable.internal.zzu object7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            string1 = BinaryUtils.createString(parcel, header);
                            break;
                        case 2:
                            string2 = BinaryUtils.createString(parcel, header);
                            break;
                        case 3:
                            // The nested zzjs is decoded by its own CREATOR inside this field's
                            // bytes, and the result is cast because createParcelable returns a
                            // general Parcelable.
                            object3 = (zzjs) BinaryUtils.createParcelable(parcel, header, zzjs.CREATOR);
                            break;
                        case 4:
                            string4 = BinaryUtils.createString(parcel, header);
                            break;
                        case 5:
                            string5 = BinaryUtils.createString(parcel, header);
                            break;
                        case 6:
                            // Field 6 is read by hand so that an absent value can be told apart
                            // from 0.0f. readSize returns the declared byte length of the field's
                            // payload.
                            int size = BinaryUtils.readSize(parcel, header);
                            if (size != 0) {
                                // A non-zero size must equal 4 bytes, the width of one float. For
                                // example, a size of 4 passes and one readFloat follows.
                                BinaryUtils.ensureSize(parcel, size, 4);
                                float6 = Float.valueOf(parcel.readFloat());
                                break;
                            } else {
                                // A zero-length field 6 yields null, the same result as when field
                                // 6 is missing altogether.
                                float6 = null;
                                break;
                            }
                        case 7:
                            // Field 7 decodes as zzu, the type that kind 10 of this creator
                            // builds, but here it goes through zzu.CREATOR.
                            object7 = (zzu) BinaryUtils.createParcelable(parcel, header, zzu.CREATOR);
                            break;
                        default:
                            BinaryUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                return new zzq(string1, string2, object3, string4, string5, float6, object7);
            }
            // Holds an int, a list and one nested zzjs. The list elements are zzq, the type kind 8
            // builds.
            case 9: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                com.google.android.gms.wearable.internal.zzjs object3 = null;
                int int1 = 0;
                ArrayList list2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                BinaryUtils.skipUnknownField(parcel, header);
                            } else {
                                object3 = (zzjs) BinaryUtils.createParcelable(parcel, header, zzjs.CREATOR);
                            }
                        } else {
                            // The list elements are decoded by zzq.CREATOR, so each one is read
                            // with the seven-field layout that kind 8 also reads.
                            list2 = BinaryUtils.createTypedList(parcel, header, zzq.CREATOR);
                        }
                    } else {
                        int1 = BinaryUtils.readInt(parcel, header);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                return new zzs(int1, list2, object3);
            }
            // A boolean, id 1, and a string list, id 2. The flag defaults to false and the list to
            // null.
            case 10: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                boolean flag1 = false;
                ArrayList list2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            BinaryUtils.skipUnknownField(parcel, header);
                        } else {
                            list2 = BinaryUtils.createStringList(parcel, header);
                        }
                    } else {
                        flag1 = BinaryUtils.readBoolean(parcel, header);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                // The constructor takes the list before the flag, which reverses the field id
                // order.
                return new zzu(list2, flag1);
            }
            // An int, id 1, and a boolean, id 2, passed to zzx in id order.
            case 11: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                boolean flag2 = false;
                int int1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            BinaryUtils.skipUnknownField(parcel, header);
                        } else {
                            flag2 = BinaryUtils.readBoolean(parcel, header);
                        }
                    } else {
                        int1 = BinaryUtils.readInt(parcel, header);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                return new zzx(int1, flag2);
            }
            // Four int fields with ids 1 to 4, each defaulting to 0, passed to AppTheme in id
            // order.
            case 12: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                int int1 = 0;
                int int2 = 0;
                int int3 = 0;
                int int4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    BinaryUtils.skipUnknownField(parcel, header);
                                } else {
                                    int4 = BinaryUtils.readInt(parcel, header);
                                }
                            } else {
                                int3 = BinaryUtils.readInt(parcel, header);
                            }
                        } else {
                            int2 = BinaryUtils.readInt(parcel, header);
                        }
                    } else {
                        int1 = BinaryUtils.readInt(parcel, header);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                return new AppTheme(int1, int2, int3, int4);
            }
            // Holds a byte array, a string, a file descriptor and a Uri under ids 2 to 5. Id 1 is
            // skipped. Any of the four can remain null.
            case 13: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                byte[] bytes2 = null;
                String string3 = null;
                ParcelFileDescriptor descriptor = null;
                Uri uri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    BinaryUtils.skipUnknownField(parcel, header);
                                } else {
                                    uri = (Uri) BinaryUtils.createParcelable(parcel, header, Uri.CREATOR);
                                }
                            } else {
                                // The file descriptor is rebuilt by ParcelFileDescriptor.CREATOR
                                // from the descriptor carried in the parcel.
                                descriptor = (ParcelFileDescriptor) BinaryUtils.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                            }
                        } else {
                            string3 = BinaryUtils.createString(parcel, header);
                        }
                    } else {
                        bytes2 = BinaryUtils.createByteArray(parcel, header);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                return new Asset(bytes2, string3, descriptor, uri);
            }
            // Fifteen fields with ids 2 to 16. The locals named by id make it easy to match each
            // case to its constructor argument.
            case 14: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                String string2 = null;
                String string3 = null;
                String string8 = null;
                String string10 = null;
                String string11 = null;
                ArrayList list13 = null;
                com.google.android.gms.wearable.zzf object16 = null;
                boolean flag6 = false;
                boolean flag7 = false;
                boolean flag9 = false;
                int int4 = 0;
                int int5 = 0;
                int int12 = 0;
                boolean flag14 = false;
                // Field 15 defaults to true, unlike every other boolean here, so a parcel without
                // id 15 yields true for that argument.
                boolean flag15 = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            string2 = BinaryUtils.createString(parcel, header);
                            break;
                        case 3:
                            string3 = BinaryUtils.createString(parcel, header);
                            break;
                        case 4:
                            int4 = BinaryUtils.readInt(parcel, header);
                            break;
                        case 5:
                            int5 = BinaryUtils.readInt(parcel, header);
                            break;
                        case 6:
                            flag6 = BinaryUtils.readBoolean(parcel, header);
                            break;
                        case 7:
                            flag7 = BinaryUtils.readBoolean(parcel, header);
                            break;
                        case 8:
                            string8 = BinaryUtils.createString(parcel, header);
                            break;
                        case 9:
                            flag9 = BinaryUtils.readBoolean(parcel, header);
                            break;
                        case 10:
                            string10 = BinaryUtils.createString(parcel, header);
                            break;
                        case 11:
                            string11 = BinaryUtils.createString(parcel, header);
                            break;
                        case 12:
                            int12 = BinaryUtils.readInt(parcel, header);
                            break;
                        case 13:
                            list13 = BinaryUtils.createStringList(parcel, header);
                            break;
                        case 14:
                            flag14 = BinaryUtils.readBoolean(parcel, header);
                            break;
                        case 15:
                            flag15 = BinaryUtils.readBoolean(parcel, header);
                            break;
                        case 16:
                            // Field 16 is the wearable zzf type, the same type kind 15 builds,
                            // decoded through zzf.CREATOR.
                            object16 = (zzf) BinaryUtils.createParcelable(parcel, header, zzf.CREATOR);
                            break;
                        default:
                            BinaryUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                // The arguments follow field ids 2 through 16 in order. Reordering them would
                // silently misassign values of the same type, such as the several strings and
                // booleans.
                return new ConnectionConfiguration(string2, string3, int4, int5, flag6, flag7, string8, flag9, string10, string11, int12, list13, flag14, flag15, object16);
            }
            // Three lists: id 1 holds typed elements, and ids 2 and 3 hold strings. Each stays
            // null when absent.
            case 15: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                ArrayList list1 = null;
                ArrayList list2 = null;
                ArrayList list3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                BinaryUtils.skipUnknownField(parcel, header);
                            } else {
                                list3 = BinaryUtils.createStringList(parcel, header);
                            }
                        } else {
                            list2 = BinaryUtils.createStringList(parcel, header);
                        }
                    } else {
                        // The elements are the wearable zzh type that kind 16 builds, not the
                        // internal zzh of kind 4, so the full name is needed despite the import.
                        list1 = BinaryUtils.createTypedList(parcel, header, com.google.android.gms.wearable.zzh.CREATOR);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                return new zzf(list1, list2, list3);
            }
            // A Uri, id 1, and an int, id 2, with the Uri decoded by Uri.CREATOR.
            case 16: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                Uri uri = null;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            BinaryUtils.skipUnknownField(parcel, header);
                        } else {
                            int2 = BinaryUtils.readInt(parcel, header);
                        }
                    } else {
                        uri = (Uri) BinaryUtils.createParcelable(parcel, header, Uri.CREATOR);
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                // Fully qualified because the simple name zzh is bound by the import to the
                // internal class used in kind 4.
                return new com.google.android.gms.wearable.zzh(uri, int2);
            }
            // Six fields with ids 1 to 6: two strings, an int, a long, a Bundle and a Uri.
            case 17: {
                int end = BinaryUtils.validateObjectHeader(parcel);
                String string1 = null;
                String string2 = null;
                long long4 = 0;
                Uri uri = null;
                int int3 = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            string1 = BinaryUtils.createString(parcel, header);
                            break;
                        case 2:
                            string2 = BinaryUtils.createString(parcel, header);
                            break;
                        case 3:
                            int3 = BinaryUtils.readInt(parcel, header);
                            break;
                        case 4:
                            long4 = BinaryUtils.readLong(parcel, header);
                            break;
                        case 5:
                            // The Bundle is handled by BinaryUtils.createBundle rather than a
                            // CREATOR, and it stays null if field 5 is absent.
                            bundle = BinaryUtils.createBundle(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) BinaryUtils.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        default:
                            BinaryUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                BinaryUtils.ensureAtEnd(parcel, end);
                // The arguments follow the ids 1 to 6, even though the locals are declared in a
                // different order above.
                return new DynamicLinkData(string1, string2, int3, long4, bundle, uri);
            }
            // There is no header or tag here, so the writer must have written exactly these four
            // values in this order.
            case 24:
                // Java evaluates constructor arguments left to right, which fixes the read order
                // as GeoPoint, double, long and then BoundingBox. Moving an argument changes what
                // is read from the parcel. Both nested objects use CameraProperty's class loader
                // to find their classes.
                return new CameraProperty((GeoPoint) parcel.readParcelable(CameraProperty.class.getClassLoader()), parcel.readDouble(), parcel.readLong(), (BoundingBox) parcel.readParcelable(CameraProperty.class.getClassLoader()));
            // Four doubles are read one after another with no size prefix. The sequence is 32
            // bytes, since each double takes 8.
            case 25: {
                double readDouble = parcel.readDouble();
                double readDouble2 = parcel.readDouble();
                double readDouble3 = parcel.readDouble();
                double readDouble4 = parcel.readDouble();
                // The doubles go to the constructor in the order they were read, so the writer's
                // order must match BoundingBox's parameter order.
                return new BoundingBox(readDouble, readDouble2, readDouble3, readDouble4);
            }
            // Any kind not listed above, including negative values, reaches this branch.
            default: {
                // GeoPoint reads its own fields from the parcel through its parcel constructor, so
                // the layout is set by GeoPoint rather than by this method.
                return new GeoPoint(parcel);
            }
        }
    }

    /**
     * Allocates an empty array whose runtime type matches what createFromParcel builds for the
     * same kind. A size of 0 gives an empty typed array.
     */
    @Override
    public final Object[] newArray(int size) {
        // This mapping must mirror the switch in createFromParcel case by case. Otherwise an array
        // store of a created object would fail with ArrayStoreException.
        switch (kind) {
            case 0:
                return new zzhs[size];
            case 1:
                return new zzhu[size];
            case 2:
                return new zzhw[size];
            case 3:
                return new zzhy[size];
            case 4:
                // This zzh is the imported internal class, matching kind 4 of createFromParcel.
                return new zzh[size];
            case 5:
                return new zzic[size];
            case 6:
                return new zzk[size];
            case 7:
                return new zzn[size];
            case 8:
                return new zzq[size];
            case 9:
                return new zzs[size];
            case 10:
                return new zzu[size];
            case 11:
                return new zzx[size];
            case 12:
                return new AppTheme[size];
            case 13:
                return new Asset[size];
            case 14:
                return new ConnectionConfiguration[size];
            case 15:
                return new zzf[size];
            case 16:
                // The fully qualified name selects the wearable zzh of kind 16, not the internal
                // one.
                return new com.google.android.gms.wearable.zzh[size];
            case 17:
                return new DynamicLinkData[size];
            case 24:
                return new CameraProperty[size];
            case 25:
                return new BoundingBox[size];
            default:
                // The default matches createFromParcel's default, so unlisted kinds give GeoPoint
                // arrays as well.
                return new GeoPoint[size];
        }
    }
}
