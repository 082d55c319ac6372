/*
 * Returns true only when the response exists and carries a non-null garminUserId.
 */
package com.alnebex.networkuniprosoft

import com.alnebex.networkuniprosoft.model.NetworkGarminUser

object GarminUserConnectedMapper : (NetworkGarminUser?) -> Boolean {
    override fun invoke(user: NetworkGarminUser?): Boolean = user?.garminUserId != null
}
