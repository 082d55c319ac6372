/*
 * Gson bodies of the account server's requests and answers. Each @SerializedName fixes the JSON
 * key, so a Kotlin name may differ from it (name is first_name, passwordRepeated is password2).
 * @Keep stops the shrinker from renaming or removing these classes, which Gson reads by
 * reflection. Nullable properties accept a missing or null JSON value.
 */
package com.alnebex.networkuniprosoft.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The account server's messages (accounts/ and api/ of AccountApi). */
@Keep
data class NetworkTokenData(@SerializedName("access_token") val accessToken: String)

/**
 * The login body sends the password twice, under password and password2.
 */
@Keep
data class NetworkLoginData(
    @SerializedName("username") val username: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("password2") val passwordRepeated: String,
)

/**
 * Registration calls its password keys password1 and password2, unlike the login body, and only
 * last_name may be null.
 */
@Keep
data class NetworkRegularRegistrationData(
    @SerializedName("app") val app: String,
    @SerializedName("first_name") val name: String,
    @SerializedName("last_name") val surname: String?,
    @SerializedName("email") val email: String,
    @SerializedName("username") val username: String,
    @SerializedName("password1") val password: String,
    @SerializedName("password2") val passwordRepeated: String,
)

@Keep
data class NetworkLoginResponseData(@SerializedName("key") val key: String?)

/**
 * Only id is non-null, and every profile field may be absent.
 */
@Keep
data class NetworkUser(
    @SerializedName("id") val id: Long,
    @SerializedName("first_name") val name: String?,
    @SerializedName("last_name") val surname: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("photo") val photoUrl: String?,
    @SerializedName("height") val height: Float?,
    @SerializedName("weight") val weight: Float?,
)

@Keep
data class NetworkWriteDeleteRequest(@SerializedName("token") val token: String?, @SerializedName("app") val app: String?)

@Keep
data class NetworkReadDeleteRequest(@SerializedName("app") val app: String?, @SerializedName("email") val email: String?)

@Keep
data class NetworkGarminCallbackUrl(@SerializedName("callback_url") val callbackUrl: String?)

@Keep
data class NetworkGarminUser(@SerializedName("garmin_user_id") val garminUserId: String?)
