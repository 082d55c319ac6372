/*
 * Identity transform for mapResult that returns the User unchanged.
 */
package com.quanoria.android.apps.tracker.dataaccount

import app.user.data.User

internal object AccountRepositoryImplBaseUserFlow1Lambda : (User) -> User {
    override fun invoke(user: User) = user
}
