/*
 * Copies app and email from the network request into a ReadDeleteRequest; a null request throws
 * IllegalArgumentException before any field is read.
 */
package com.alnebex.networkuniprosoft

import com.alnebex.networkuniprosoft.model.NetworkReadDeleteRequest
import app.user.data.ReadDeleteRequest

object ReadDeleteRequestMapper : (NetworkReadDeleteRequest?) -> ReadDeleteRequest {
    override fun invoke(request: NetworkReadDeleteRequest?): ReadDeleteRequest {
        if (request == null) throw IllegalArgumentException()
        return ReadDeleteRequest(request.app, request.email)
    }
}
