/*
 * Declares one GET call on skiResorts/ that returns an untyped list.
 */
package app.dravivia.skitracker.api.resorts;

import http.GET;

import java.util.List;

import retrofit2.Call;

public interface ResortsApi {

    @GET("skiResorts/")
    Call<List<Object>> get();

}
