/*
 * Ignores its argument, null or not, and always returns true.
 */
package com.alnebex.networkuniprosoft

object RemoveGarminUserMapper : (Void?) -> Boolean {
    override fun invoke(unused: Void?): Boolean = true
}
