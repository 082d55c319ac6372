/*
 * Syncs trips with a remote API. It adds, lists, fetches, renames and deletes trips, and uploads
 * trip photos as multipart form data. Every public method except uploadPhoto first checks
 * connectivity and then login, returning a network-connection or not-logged-in ErrorResult in that
 * order. Most then read the user id from preferences and use toResult to turn the API response
 * into trip data tagged with that id. addTrip creates the trip first and then sends each distinct
 * photo through sendPhoto.
 */
package com.quanoria.android.apps.networktrip

import android.content.Context
import android.net.ConnectivityManager
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import java.io.File
import app.flow.Preferences2 as Preferences
import app.trip.Photo2 as Photo
import app.trip.PhotoRecord
import app.trip.Trip
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import auth.AccessTokenProvider as Authenticator
import repository.BaseRepository
import result.ErrorResult
import result.Result
import app.trips.toApiTripWithData
import app.trips.toTripWithData
import yc.TripsDataSource

class ApiTripsDataSource(
    private val api : ApiTrips,
    private val authenticator : Authenticator,
    private val preferences : Preferences,
    private val context: Context
) : BaseRepository() , TripsDataSource {

    /**
     * A fixed tag that is sent in converted trips and passed to getAll and getDetails.
     */
    private val source = "skitracker"


    /**
     * Runs sendPhoto without the connectivity and login checks, and its result is not passed back.
     */
    override suspend fun uploadPhoto(photo: Photo, id: Int) {
        sendPhoto(photo, id)
    }

    /**
     * Returns null without sending anything when the photo has no local path or the file is
     * missing. Otherwise it returns the upload response mapped to trip data for the given id.
     */
    private suspend fun sendPhoto(photo: Photo, id: Int) : Result<*>? {

        val path = photo.localPhotoPath ?: return null
        val file = File(path)

        if (!file.exists()) return null

        val mediaType = "multipart/form-data".toMediaType()
        val requestBody = file.asRequestBody(mediaType)


        val multipart = MultipartBody.Part.createFormData(
            "image",
            file.name,
            requestBody
        )

        val photoIdPart = MultipartBody.Part.createFormData("photo_id", photo.photoId)
        // The photo must have a tripId and a tripPointId, because !! throws when either is null.
        val tripIdPart =  MultipartBody.Part.createFormData("trip_id", photo.tripId!!)
        val tripPointIdPart = MultipartBody.Part.createFormData("trip_point_id", photo.tripPointId!!.toString())

        // Sends four parts: the image file under "image", then photo_id, trip_id and
        // trip_point_id.
        val rs = api.uploadPhoto(multipart , photoIdPart , tripIdPart , tripPointIdPart)

        // the upload result is returned to the caller
        return rs.toResult { it.toTripWithData(id) }
    }


    override suspend fun addTrip(trip: PhotoRecord) : Result<*>{
        if(!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection.instance)
        if(!authenticator.isLoggedIn()) return ErrorResult(CommonFailure.NotLoggedIn.instance)
        // With no stored user id, 0 is used as the id.
        val id = preferences.userId()?.toInt() ?: 0
        val apiTripWithData = trip.toApiTripWithData(source)
        val rs = api.add(apiTripWithData)
        val result = rs.toResult { it.toTripWithData(id) }
        // Photos are sent only after the trip was created, so a failed creation sends no photos.
        if(result is ErrorResult) return result

        //upload photos
        for (photo in trip.tripPoints.flatMap { it.photos }.distinctBy {  it.photoId }) {
            // Photos from all trip points are deduplicated by photoId, so a photo shared by two
            // points is uploaded once. The first failed upload is returned and later photos are
            // not sent. A skipped photo (null) does not stop the loop.
            val photoResult = sendPhoto(photo, id)
            if (photoResult is ErrorResult) return photoResult
        }

        // On success the trip-creation result is returned, not any photo result.
        return result
    }
    override suspend fun getAllTrips() : Result<*>{
        if(!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection.instance)
        if(!authenticator.isLoggedIn()) return ErrorResult(CommonFailure.NotLoggedIn.instance)
        val id = preferences.userId()?.toInt() ?: 0
       return api.getAll(source, null).toResult { trips -> trips.map { it.toTripWithData(id) } }
    }

    override suspend fun getTripDetails(tripId: String) : Result<*>{
        if(!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection.instance)
        if(!authenticator.isLoggedIn()) return ErrorResult(CommonFailure.NotLoggedIn.instance)
        val id = preferences.userId()?.toInt() ?: 0
        return api.getDetails(tripId, source).toResult { it.toTripWithData(id) }
    }



    override suspend fun updateName(trip: PhotoRecord) : Result<*> {
        if(!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection.instance)
        if(!authenticator.isLoggedIn()) return ErrorResult(CommonFailure.NotLoggedIn.instance)
        val id = preferences.userId()?.toInt() ?: 0
        // The full converted trip is sent under the trip id, not only its name.
        val rs = api.updateName(trip.trip.id.toString(), trip.toApiTripWithData(source))
        return rs.toResult { it.toTripWithData(id) }
    }

    override suspend fun deleteTrip(trip: Trip): Result<*> {
        if(!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection.instance)
        if(!authenticator.isLoggedIn()) return ErrorResult(CommonFailure.NotLoggedIn.instance)
        // A successful delete is mapped to Unit, so no user id is read here.
        return api.delete(trip.id.toString()).toResult { }
    }

    private fun isNetworkAvailable() : Boolean{
         val connectManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
         return connectManager.activeNetworkInfo?.isConnected ?: false
    }
}
