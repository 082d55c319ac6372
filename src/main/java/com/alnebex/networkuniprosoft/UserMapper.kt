/*
 * Maps a non-null NetworkUser through toUser; a null user throws IllegalArgumentException.
 */
package com.alnebex.networkuniprosoft

import com.alnebex.networkuniprosoft.model.NetworkUser
import mapping.toUser

object UserMapper : (NetworkUser?) -> Any {
    override fun invoke(user: NetworkUser?) = (user ?: throw IllegalArgumentException()).toUser()
}
