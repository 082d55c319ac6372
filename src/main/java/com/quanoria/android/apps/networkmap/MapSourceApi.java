/*
 * Retrofit suspend endpoint: one GET to a full URL passed per call, answering with a Response that
 * holds a list of NetworkMapSource.
 */
package com.quanoria.android.apps.networkmap;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.networkmap.model.NetworkMapSource;

import retrofit2.Response;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface MapSourceApi {
    @GET
    Object getMapSource(@Url String url, Continuation<? super Response<List<NetworkMapSource>>> continuation);
}
