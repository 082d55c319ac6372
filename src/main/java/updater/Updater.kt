package updater

import androidx.compose.runtime.Composer

/** Compose's node Updater for Java callers, which cannot reach its value-class members. */
object Updater {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = androidx.compose.runtime.Updater<T>(composer).set(value, block)
}
