/*
 * Transform for mapResult that picks the email from a delete-request response as the success
 * value.
 */
package com.quanoria.android.apps.tracker.dataaccount

import app.user.data.ReadDeleteRequest

internal object AccountRepositoryImplRequestAccountDelete1Lambda1 : (ReadDeleteRequest) -> String {
    override fun invoke(response: ReadDeleteRequest) = response.email
}
