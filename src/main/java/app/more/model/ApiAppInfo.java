/*
 * Holds a record of six nullable string fields. Its constructor checks that the serializer saw
 * every field. ApiAppInfoSerializer decodes the input and builds a bitmask of the fields that
 * appeared. The constructor takes that mask and throws MissingFieldException naming each absent
 * field. Equality, hashing and toString cover all six fields in declaration order.
 */
package app.more.model;


import java.util.ArrayList;

import kotlinx.serialization.MissingFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.datepicker.d_2;

@Serializable
public final class ApiAppInfo {
    public static final ApiAppInfoCompanion Companion = new ApiAppInfoCompanion();

    /** The serializer, for the Kotlin callers. */
    public static KSerializer<ApiAppInfo> serializer() {
        return ApiAppInfoSerializer.INSTANCE;
    }
    public final String domain;
    public final String imageUrl;
    public final String name;
    public final String description;
    public final String rating;
    public final String firebaseUrl;

    /**
     * seen is a bitmask with bit i set when field i was decoded, in descriptor order from domain
     * (0) to firebaseUrl (5). All six bits, 63, must be set or construction fails.
     */
    public ApiAppInfo(int seen, String domain, String imageUrl, String name, String description, String rating, String firebaseUrl) {
        if (63 != (seen & 0x3f)) {
            // Collect the names of the fields missing from the seen mask and report them.
            PluginGeneratedSerialDescriptor descriptor = ApiAppInfoSerializer.descriptor;
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            ArrayList missingFields = new ArrayList<>();
            // Example: seen = 61 (binary 111101) gives missingBits = 2, so only index 1, imageUrl,
            // is reported.
            int missingBits = ~seen & 0x3f;
            // After the 0x3f mask only bits 0 to 5 can be set, so getElementName is called only
            // for the six real indices even though the loop runs 32 times.
            for (int index = 0; index < 32; index++) {
                if ((missingBits & 1) != 0) {
                    missingFields.add(descriptor.getElementName(index));
                }
                missingBits >>>= 1;
            }
            String serialName = descriptor.getSerialName();
            Intrinsics.checkNotNullParameter(serialName, "serialName");
            StringBuilder builder;
            String suffix;
            // One missing field gives the singular wording. Several are printed through the list's
            // toString: seen = 15 yields "Fields [rating, firebaseUrl] are required ...".
            if (missingFields.size() == 1) {
                builder = new StringBuilder("Field '");
                builder.append((String) missingFields.get(0));
                builder.append("' is required for type with serial name '");
                builder.append(serialName);
                suffix = "', but it was missing";
            } else {
                builder = new StringBuilder("Fields ");
                builder.append(missingFields);
                builder.append(" are required for type with serial name '");
                builder.append(serialName);
                suffix = "', but they were missing";
            }
            String message = builder.append(suffix).toString();
            throw new MissingFieldException(missingFields, message, null);
        }
        // Null values are stored as given. Only absence from the input is rejected, not null.
        this.domain = domain;
        this.imageUrl = imageUrl;
        this.name = name;
        this.description = description;
        this.rating = rating;
        this.firebaseUrl = firebaseUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiAppInfo)) {
            return false;
        }
        ApiAppInfo info = (ApiAppInfo) other;
        // areEqual is null-safe, so two null fields compare as equal.
        if (!Intrinsics.areEqual(domain, info.domain) ||
                !Intrinsics.areEqual(imageUrl, info.imageUrl) ||
                !Intrinsics.areEqual(name, info.name) ||
                !Intrinsics.areEqual(description, info.description) ||
                !Intrinsics.areEqual(rating, info.rating) ||
                !Intrinsics.areEqual(firebaseUrl, info.firebaseUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields contribute 0, so an instance with every field null hashes to 0.
        int result = domain == null ? 0 : domain.hashCode();
        result = (31 * result) + (imageUrl == null ? 0 : imageUrl.hashCode());
        result = (31 * result) + (name == null ? 0 : name.hashCode());
        result = (31 * result) + (description == null ? 0 : description.hashCode());
        result = (31 * result) + (rating == null ? 0 : rating.hashCode());
        result = (31 * result) + (firebaseUrl == null ? 0 : firebaseUrl.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ApiAppInfo(domain=");
        sb.append(domain);
        sb.append(", imageUrl=");
        sb.append(imageUrl);
        sb.append(", name=");
        sb.append(name);
        sb.append(", description=");
        sb.append(description);
        sb.append(", rating=");
        sb.append(rating);
        sb.append(", firebaseUrl=");
        return d_2.l(sb, firebaseUrl, ")");
    }
}
