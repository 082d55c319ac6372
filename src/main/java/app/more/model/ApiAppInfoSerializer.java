/*
 * Reads and writes ApiAppInfo through kotlinx.serialization as a structure of six nullable string
 * elements. The static descriptor fixes the element order: domain, imageUrl, name, description,
 * rating, firebaseUrl. deserialize, serialize, the presence-mask bits and the ApiAppInfo
 * constructor all rely on that order, so they must change together. deserialize collects the
 * values and a presence mask, then leaves it to the constructor to reject incomplete input.
 */
package app.more.model;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

public final class ApiAppInfoSerializer implements GeneratedSerializer {
    /**
     * Singleton shared by ApiAppInfo.serializer() and the companion. It is created first in the
     * static block because the descriptor constructor takes it.
     */
    public static final ApiAppInfoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ApiAppInfoSerializer apiAppInfoSerializer = new ApiAppInfoSerializer();
        INSTANCE = apiAppInfoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.quanoria.android.apps.recommendation.lib.android.more.ApiAppInfo", apiAppInfoSerializer, 6);
        // false marks each element as not optional, which agrees with the constructor's demand
        // that all six mask bits be set.
        pluginGeneratedSerialDescriptor.addElement("domain", false);
        pluginGeneratedSerialDescriptor.addElement("imageUrl", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("description", false);
        pluginGeneratedSerialDescriptor.addElement("rating", false);
        pluginGeneratedSerialDescriptor.addElement("firebaseUrl", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // beginStructure returns the per-object decoder, and endStructure must be called on it
        // after the last element.
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        // i2 accumulates the presence mask. Element k sets bit 1<<k, so a complete object yields
        // 63.
        int i2 = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        // z stays true until the decoder returns -1, which means no elements remain.
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // The previous value is passed in, so a repeated key raises no error here. The
                    // bit is set again and the variable takes the newly decoded result.
                    str = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, stringSerializer, str);
                    // A present null still sets the bit, so null values pass validation while
                    // missing keys do not.
                    i2 |= 1;
                    break;
                case 1:
                    StringSerializer stringSerializer2 = StringSerializer.INSTANCE;
                    str2 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, stringSerializer2, str2);
                    i2 |= 2;
                    break;
                case 2:
                    StringSerializer stringSerializer3 = StringSerializer.INSTANCE;
                    str3 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, stringSerializer3, str3);
                    i2 |= 4;
                    break;
                case 3:
                    StringSerializer stringSerializer4 = StringSerializer.INSTANCE;
                    str4 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, stringSerializer4, str4);
                    i2 |= 8;
                    break;
                case 4:
                    StringSerializer stringSerializer5 = StringSerializer.INSTANCE;
                    str5 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, stringSerializer5, str5);
                    i2 |= 16;
                    break;
                case 5:
                    StringSerializer stringSerializer6 = StringSerializer.INSTANCE;
                    str6 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, stringSerializer6, str6);
                    i2 |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 aborts decoding before an object is built.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // The constructor validates i2. For example, input lacking only rating gives i2 = 47, and
        // the constructor throws MissingFieldException naming rating.
        return new ApiAppInfo(i2, str, str2, str3, str4, str5, str6);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One nullable string serializer per element, in descriptor index order.
        KSerializer[] kSerializerArr = new KSerializer[6];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        kSerializerArr[0] = BuiltinSerializersKt.getNullable(stringSerializer);
        kSerializerArr[1] = BuiltinSerializersKt.getNullable(stringSerializer);
        kSerializerArr[2] = BuiltinSerializersKt.getNullable(stringSerializer);
        kSerializerArr[3] = BuiltinSerializersKt.getNullable(stringSerializer);
        kSerializerArr[4] = BuiltinSerializersKt.getNullable(stringSerializer);
        kSerializerArr[5] = BuiltinSerializersKt.getNullable(stringSerializer);
        return kSerializerArr;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException if obj is not an ApiAppInfo.
        ApiAppInfo apiAppInfo = (ApiAppInfo) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(apiAppInfo, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Elements are written in index order through the nullable path, so null fields are handed
        // to the encoder rather than skipped here.
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, stringSerializer, apiAppInfo.domain);
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, stringSerializer, apiAppInfo.imageUrl);
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, stringSerializer, apiAppInfo.name);
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, stringSerializer, apiAppInfo.description);
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, stringSerializer, apiAppInfo.rating);
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, stringSerializer, apiAppInfo.firebaseUrl);
        // Closes the structure opened above. It must come after all six elements.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ApiAppInfo has no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
