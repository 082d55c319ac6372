/*
 * Exposes the stored user as the one account: reading maps the first row from userDao to a
 * UserProfile, and removal reuses that read to find which row to delete.
 */
package com.fenvinia.tripsdataroom.datasource

import entities.toUserEntity
import entities.toUserProfile
import model.UserProfile
import result.Result
import result.Result.Failure
import result.Result.Success
import sources.AccountsSource

class RoomAccountsDataSource(private val userDao: UserDao) : AccountsSource {

    override suspend fun getAccounts(): Result<Error, UserProfile> {
        // Only the first user is used; any further rows are ignored.
        val user = userDao.getUsers().firstOrNull()
        // An empty table yields a Failure holding a new Error, not null.
        if (user == null) return Failure(Error())
        return Success(user.toUserProfile())
    }

    override suspend fun removeAccounts() {
        // With no stored user the Failure branch does nothing, so removal on an empty table is a
        // no-op.
        when (val result = getAccounts()) {
            is Success -> {
                userDao.delete(result.value.toUserEntity())
            }
            is Failure -> {
            }
        }
    }
}
