/*
 * Retrofit suspend endpoints that take the full request URL per call; getRaw answers with one
 * SkiResortsResultApi and search with a list of SkiResortApi, both wrapped in a Response.
 */
package com.quanoria.android.apps.networktrip;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.networktrip.model.SkiResortApi;
import com.quanoria.android.apps.networktrip.model.SkiResortsResultApi;

import retrofit2.Response;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiSkiResorts {
    @GET
    Object getRaw(@Url String url, Continuation<? super Response<SkiResortsResultApi>> continuation);

    @GET
    Object search(@Url String url, Continuation<? super Response<List<SkiResortApi>>> continuation);
}
