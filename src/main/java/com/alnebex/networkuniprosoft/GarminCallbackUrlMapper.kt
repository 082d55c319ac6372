/*
 * Returns the response's callbackUrl; a null response and a null callbackUrl both throw
 * IllegalArgumentException.
 */
package com.alnebex.networkuniprosoft

import com.alnebex.networkuniprosoft.model.NetworkGarminCallbackUrl

object GarminCallbackUrlMapper : (NetworkGarminCallbackUrl?) -> String {
    override fun invoke(url: NetworkGarminCallbackUrl?): String {
        return url?.callbackUrl ?: throw IllegalArgumentException()
    }
}
