/*
 * Key function that ignores its argument and always returns null.
 */
package com.quanoria.android.apps.activities

internal object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
