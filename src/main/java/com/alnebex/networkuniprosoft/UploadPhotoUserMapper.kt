/*
 * Maps a non-null NetworkUser through toUser; null input throws IllegalArgumentException.
 */
package com.alnebex.networkuniprosoft

import com.alnebex.networkuniprosoft.model.NetworkUser
import mapping.toUser

object UploadPhotoUserMapper : (NetworkUser?) -> Any {
    override fun invoke(user: NetworkUser?) = (user ?: throw IllegalArgumentException()).toUser()
}
