/*
 * Pairs a trip id with a non-null name, which Gson writes under "id" and "name".
 */
package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TripNamePatchApi(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
