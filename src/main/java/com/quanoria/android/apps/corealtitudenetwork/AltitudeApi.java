package com.quanoria.android.apps.corealtitudenetwork;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.corealtitudenetwork.model.NetworkAltitudes;

import httpclient.ApiResponse;

import httpannotations.GET;
import httpannotations.Query;
import httpannotations.Url;

public interface AltitudeApi {
    /**
     * The request URL comes from each caller; locations is sent in the query string under the key
     * "locations".
     */
    @GET
    public Object getAltitude(@Url String url, @Query("locations") String locations, Continuation<? super ApiResponse<NetworkAltitudes>> continuation);
}
