/*
 * Declares a Retrofit GET call to a URL supplied by the caller, adding lat and lon as query
 * parameters; the continuation receives the wrapped weather feed response.
 */
package com.quanoria.android.apps.coreweathernetwork;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeed;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WeatherApi {
    @GET
    public Object getWeather(@Url String url, @Query("lat") double lat, @Query("lon") double lon, Continuation<? super Response<NetworkWeatherFeed>> continuation);
}
