/*
 * Gives Java callers Kotlin's null and equality checks by forwarding them to Intrinsics, which
 * throws as it always does. It also copies content into the app's cache so that it can be handled
 * as a File, with every failure reported as null.
 */
package util

import android.content.Context
import android.net.Uri
import java.io.File
import kotlin.jvm.internal.Intrinsics

object Preconditions {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)
    @JvmStatic fun checkNotNullParameter(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun checkNotNull(value: Any?, name: String) = Intrinsics.checkNotNull(value, name)
    @JvmStatic fun checkNotNullExpressionValue(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)
    @JvmStatic fun throwUninitialized(name: String) = Intrinsics.throwUninitializedPropertyAccessException(name)

    /** A copy of the content at [uri] in the cache, for uploading, or null when it cannot be read. */
    fun fileFromUri(context: Context, uri: Uri): File? = try {
        // The copy is named after the URI's last segment, or "photo"; an earlier copy of the same
        // name is overwritten.
        val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "photo")
        // When the resolver gives no stream, the result is null instead of a file.
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }?.let { file }
    } catch (e: Exception) {
        null
    }
}
