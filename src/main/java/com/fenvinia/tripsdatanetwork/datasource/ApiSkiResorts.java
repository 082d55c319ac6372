package com.fenvinia.tripsdatanetwork.datasource;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import model.SkiResort;
import model.SkiResortsResponse;

import java.util.List;

/**
 * Each call takes its whole URL from the caller, and an absolute URL overrides the Retrofit base
 * URL.
 */
public interface ApiSkiResorts {

    //search ski resorts
    @GET
    Call<List<SkiResort>> search(@Url String searchRequest);

    //retrieve the raw ski resorts data
    @GET
    Call<SkiResortsResponse> getRaw(@Url String searchRequest);
}
