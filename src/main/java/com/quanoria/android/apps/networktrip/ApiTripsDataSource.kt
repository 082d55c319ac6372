package com.quanoria.android.apps.networktrip

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import okhttp3.RequestBody
import repository.BaseRepository
import result.ErrorResult
import result.Result2
import app.trip.Trip
import trip.TripWithData
import tripdetails.toTripWithData
import tripmapper.toTrip

/**
 * Every call except uploadPhoto checks connectivity first and returns NetworkConnection without
 * reaching the API.
 */
class ApiTripsDataSource(
    private val photoService: TripsApi,
    private val tripSettings: TripSettings,
    private val context: Context
) : BaseRepository(), TripsDataSource {

    override suspend fun addTrip(trip: TripWithData): Result2<TripWithData> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        // The index is read before the request, so the result is mapped with the setting as it was
        // when the call started.
        val index = tripSettings.getIndex()
        val result = mapResult(photoService.addTrip(trip)) { tripWithDataApi ->
            tripWithDataApi?.toTripWithData(index) ?: throw IllegalArgumentException()
        }
        return result
    }

    override suspend fun updateName(trip: TripWithData): Result2<TripWithData> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        val index = tripSettings.getIndex()
        return mapResult(photoService.updateName(trip)) { tripWithDataApi ->
            tripWithDataApi?.toTripWithData(index) ?: throw IllegalArgumentException()
        }
    }

    override suspend fun getAllTrips(): Result2<List<Trip>> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        val index = tripSettings.getIndex()
        return mapResult(photoService.getAllTrips()) { tripApiList ->
            (tripApiList ?: throw IllegalArgumentException()).mapNotNull { tripApi -> tripApi.toTrip(index) }
        }
    }

    override suspend fun getTripDetails(tripId: String): Result2<TripWithData> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        val index = tripSettings.getIndex()
        return mapResult(photoService.getTripDetails(tripId)) { tripWithDataApi ->
            tripWithDataApi?.toTripWithData(index) ?: throw IllegalArgumentException()
        }
    }

    override suspend fun deleteTrip(trip: Trip): Result2<Boolean> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        // The body is ignored, and the mapper always yields true.
        return mapResult(photoService.deleteTrip(trip.id)) { true }
    }

    /**
     * This call skips the connectivity check and maps with the caller's index rather than
     * tripSettings.
     */
    override suspend fun uploadPhoto(photo: RequestBody, index: Int): Result2<TripWithData> =
        photo.let { body ->
            mapResult(photoService.uploadPhoto(body)) { tripWithDataApi ->
                tripWithDataApi?.toTripWithData(index) ?: throw IllegalArgumentException()
            }
        }

    private suspend fun isNetworkAvailable(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // When there is no active network this returns false rather than null.
        return activeNetwork?.isConnected ?: false
    }
}
