package com.fenvinia.tripsdatanetwork.datasource;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import model.Trip;
import model.TripSummary;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Retrofit leaves out a query parameter whose value is null, so getAll with a null sync time sends
 * no last_synchronize filter. The uploadPhoto parts have no names here, so each MultipartBody.Part
 * must be built with its own form field name.
 */
public interface ApiTrips {

    //get trips summary
    //param : the application producing request
    //param : the date of the last synchronization
    @GET("api/tripSummary/")
    Call<List<TripSummary>> getAll(@Query("application_type") String applicationType, @Query("last_synchronize") String lastSynchronizeTime);

    //get a trip
    //param : the application producing request
    @GET("api/trip/{id}/")
    Call<Trip> getDetails(@Path("id") String tripUuid, @Query("application_type") String applicationType);

    //create or replace a trip
    @PUT("api/trip/create_or_replace/")
    Call<Trip> add(@Body Trip trip);

    //update name of trip
    @PATCH("api/trip/{id}/")
    Call<Trip> updateName(@Path("id") String tripUuid, @Body Trip trip);

    //delete a trip
    @DELETE("api/trip/{id}/")
    Call<Void> delete(@Path("id") String tripUuid);

    //upload photo of trip
    @Multipart
    @POST("api/image")
    Call<Trip> uploadPhoto(@Part MultipartBody.Part filePart, @Part MultipartBody.Part tripIdPart,
                          @Part MultipartBody.Part photoIdPart, @Part MultipartBody.Part applicationTypePart);
}
