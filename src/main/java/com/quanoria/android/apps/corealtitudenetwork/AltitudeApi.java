/*
 * Declares a Retrofit GET call whose full URL is supplied on each request, with the locations
 * string sent as a query parameter; the continuation receives the wrapped altitude response.
 */
package com.quanoria.android.apps.corealtitudenetwork;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.corealtitudenetwork.model.NetworkAltitudes;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AltitudeApi {
    @GET
    public Object getAltitude(@Url String url, @Query("locations") String locations, Continuation<? super Response<NetworkAltitudes>> continuation);
}
