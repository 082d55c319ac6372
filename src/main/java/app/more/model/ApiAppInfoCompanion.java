/*
 * Companion holder that returns the same singleton serializer as ApiAppInfo.serializer().
 */
package app.more.model;

import kotlinx.serialization.KSerializer;

public final class ApiAppInfoCompanion {
    public final KSerializer serializer() {
        return ApiAppInfoSerializer.INSTANCE;
    }
}
