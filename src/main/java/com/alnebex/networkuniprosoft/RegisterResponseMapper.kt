/*
 * Gives a non-null login response to t_2.D and returns what it yields; null throws
 * IllegalArgumentException.
 */
package com.alnebex.networkuniprosoft

import com.google.android.gms.internal.play_billing.t_2
import com.alnebex.networkuniprosoft.model.NetworkLoginResponseData

object RegisterResponseMapper : (NetworkLoginResponseData?) -> Any {
    override fun invoke(data: NetworkLoginResponseData?) =
        t_2.D(data ?: throw IllegalArgumentException())
}
