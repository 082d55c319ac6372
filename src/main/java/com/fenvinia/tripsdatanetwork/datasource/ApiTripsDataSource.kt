/*
 * Provides trip operations over a network API: fetching one trip, listing trips, deleting a trip,
 * and adding a trip with its photos. Each public method checks login first and network second, and
 * returns Failure(Error()) without calling the API if either check fails. Otherwise it passes the
 * API call to the inherited request, along with a lambda that maps the network model to the domain
 * model using the current user id from preferences. After a successful add, addTrip uploads each
 * distinct photo as multipart form data.
 */
package com.fenvinia.tripsdatanetwork.datasource

import android.content.Context
import b5.TripMapper
import b5.TripSummaryMapper
import d5.ImageFileHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import u4.Result2
import u4.Result2.Failure
import u4.Result2.Success
import v4.NetworkSource
import v4.Preferences
import w4.Authenticator
import w4.NetworkInfo
import y4.PhotoRecord
import y4.Trip
import y4.TripSummary

/**
 * context is used only to save photo files. applicationType is sent with the detail, list, add and
 * upload calls, but not with delete.
 */
class ApiTripsDataSource(private val context: Context,
                         private val apiTrips: ApiTrips,
                         networkHandler: NetworkInfo,
                         authenticator: Authenticator,
                         private val applicationType: String,
                         private val preferences: Preferences
): AccountsRepository(networkHandler, authenticator),
    NetworkSource {
    override suspend fun getTripDetails(id: String): Result2<Error, Trip?> {
        // Login is checked before the network, so a logged-out user gets the same Failure(Error())
        // whatever the connection state.
        return when (isLoggedIn()) {
            false -> Failure(Error())
            else -> when (isNetworkAvailable()) {
                false -> Failure(Error())
                else -> request(apiTrips.getDetails(id, applicationType)) { t: b5.Trip? ->  t?.let {
                    TripMapper.toDomain(it, preferences.getCurrentUserId())
                } ?: throw IllegalArgumentException()}
            }
        }
    }

    override suspend fun deleteTrip(trip: TripSummary): Result2<Error, Boolean> {
        return when (isLoggedIn()) {
            false -> Failure(Error())
            else -> when (isNetworkAvailable()) {
                false -> Failure(Error())
                else -> request(apiTrips.delete(trip.id), { _ -> true})
            }
        }
    }

    override suspend fun getAllTrips(): Result2<Error, List<TripSummary>?> {
        return when (isLoggedIn()) {
            false -> Failure(Error())
            else -> when (isNetworkAvailable()) {
                false -> Failure(Error())
                else -> request(apiTrips.getAll(applicationType, null)) { t: List<b5.TripSummary>? ->
                    t?.let {
                        TripSummaryMapper.toDomainList(it, preferences.getCurrentUserId())
                    } ?: throw IllegalArgumentException()
                }
            }
        }
    }

    override suspend fun addTrip(trip: Trip): Result2<Error, Trip?> {
        return when (isLoggedIn()) {
            false -> Failure(Error())
            else -> when (isNetworkAvailable()) {
                false -> Failure(Error())
                else -> {
                    // The domain trip is converted to the API model with applicationType before
                    // sending, and the response is mapped back with the current user id.
                    val result = request(apiTrips.add(TripMapper.toApi(trip, applicationType ?: ""))) {
                            t: b5.Trip? -> t?.let { TripMapper.toDomain(it, preferences.getCurrentUserId()) } ?: throw IllegalArgumentException()
                    }

                    // Photos are sent only after the add succeeds, so a failed add uploads none.
                    when (result) {
                        is Failure -> Unit
                        is Success -> {
                            // Upload every photo of the trip's points once, keyed by photo id
                            trip.points.map { tp -> tp.photos }.flatten().distinctBy { p -> p.id }.forEach {
                                // Uploads run one after another; for example, points holding
                                // photos p1, p2 and p1 send p1, then p2.
                                uploadTripPhoto(it)
                            }
                        }
                    }

                    // The add result is returned as it is, and upload outcomes never change it.
                    result
                }
            }
        }
    }

    private fun uploadTripPhoto(photo: PhotoRecord) {
        val imageData = photo.imageData
        // A photo with no image bytes is skipped and nothing is uploaded for it.
        if (imageData == null) {
            return
        }
        val bitmap = ImageFileHelper().decode(imageData)
        // The decoded bitmap is saved to a file keyed by photo.id, and that file backs the request
        // body.
        val file = ImageFileHelper().save(context, photo.id, bitmap)
        val requestFile = file.asRequestBody(
            "multipart/form-data".toMediaType()
        )

        val filePart = MultipartBody.Part.createFormData("image", file.name, requestFile)
        val photoId = MultipartBody.Part.createFormData("photo_id", photo.id)
        // The photo must have tripId and tripPointId set; if either is null, !! throws
        // NullPointerException before any request is sent.
        val tripId = MultipartBody.Part.createFormData("trip_id", photo.tripId!!)
        val tripPointId = MultipartBody.Part.createFormData("trip_point_id", photo.tripPointId!!.toString())
        val applicationTypePart = MultipartBody.Part.createFormData("application_type", applicationType)

        // The upload response is mapped like a trip, but the value is discarded.
        request(apiTrips.uploadPhoto(filePart, photoId, tripId, applicationTypePart)) {
            it?.let {
                TripMapper.toDomain(it, preferences.getCurrentUserId())
            } ?: throw IllegalArgumentException()
        }
    }
}
