/*
 * Supplies the empty slot array for a combine, with one null per source flow.
 */
package com.alnebex.featurelogin

import kotlinx.coroutines.flow.Flow

class AccountUiStateCombineArray(@JvmField val flows: Array<Flow<*>>) : () -> Array<Any?> {

    override fun invoke() = arrayOfNulls<Any?>(flows.size)
}
