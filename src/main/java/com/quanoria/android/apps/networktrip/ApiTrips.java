/*
 * Retrofit interface for trip data, each method a Kotlin suspend function, hence the Continuation
 * parameter, returning the raw Response. Trips are created or replaced with PUT, read as summaries
 * or details, updated with PATCH and deleted. Photos are sent as a four-part multipart POST. Paths
 * carry no leading slash, so Retrofit resolves them against the base URL.
 */
package com.quanoria.android.apps.networktrip;

import okhttp3.MultipartBody;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.networktrip.model.TripApi;
import com.quanoria.android.apps.networktrip.model.TripWithDataApi;

import retrofit2.Response;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Multipart;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;
import retrofit2.http.Part;

public interface ApiTrips {
    @PUT("api/trip/create_or_replace/")
    Object add(@Body TripWithDataApi trip, Continuation<? super Response<TripWithDataApi>> continuation);

    /**
     * Response<Void> carries only status and headers; no body is converted.
     */
    @DELETE("api/trip/{id}/")
    Object delete(@Path("id") String id, Continuation<? super Response<Void>> continuation);

    /**
     * getAll and getPaging hit the same summary path and differ only in query parameters; Retrofit
     * omits any query whose value is null, so a null lastSynchronize sends only application_type.
     */
    @GET("api/tripSummary/")
    Object getAll(@Query("application_type") String applicationType, @Query("last_synchronize") String lastSynchronize, Continuation<? super Response<List<TripApi>>> continuation);

    @GET("api/trip/{id}/")
    Object getDetails(@Path("id") String id, @Query("application_type") String applicationType, Continuation<? super Response<TripWithDataApi>> continuation);

    /**
     * page and pageLimit are boxed Integers so they can be null and left out; page 2 with limit 20
     * adds page=2&page_limit=20.
     */
    @GET("api/tripSummary/")
    Object getPaging(@Query("application_type") String applicationType, @Query("activity_type") String activityType, @Query("start_timestamp_after") String startTimestampAfter, @Query("start_timestamp_before") String startTimestampBefore, @Query("page") Integer page, @Query("page_limit") Integer pageLimit, Continuation<? super Response<List<TripApi>>> continuation);

    @PATCH("api/trip/{id}/")
    Object updateName(@Path("id") String id, @Body TripWithDataApi trip, Continuation<? super Response<TripWithDataApi>> continuation);

    @Multipart
    @POST("api/image")
    Object uploadPhoto(@Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart, @Part MultipartBody.Part thirdPart, @Part MultipartBody.Part fourthPart, Continuation<? super Response<TripWithDataApi>> continuation);
}
