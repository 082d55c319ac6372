/*
 * Converts a non-null NetworkUser with toUser; a null user throws IllegalArgumentException.
 */
package com.alnebex.networkuniprosoft

import com.alnebex.networkuniprosoft.model.NetworkUser
import mapping.toUser

object ModifyUserMapper : (NetworkUser?) -> Any {
    override fun invoke(user: NetworkUser?) = (user ?: throw IllegalArgumentException()).toUser()
}
