package com.quanoria.android.apps.networktrip;

import multipart.MultipartPart;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.networktrip.model.TripApi;
import com.quanoria.android.apps.networktrip.model.TripWithDataApi;

import http.ApiResponse;

import java.util.List;

import httpapi.HttpDelete;
import httpapi.HttpGet;
import httpapi.HttpPatch;
import httpapi.HttpPost;
import httpapi.HttpPut;
import httpapi.MultipartRequest;
import httpapi.PathParam;
import httpapi.QueryParam;
import httpapi.RequestBody;
import httpapi.RequestPart;

public interface ApiTrips {
    /**
     * PUT to create_or_replace: the server creates or replaces the trip and returns its stored
     * form.
     */
    @HttpPut("api/trip/create_or_replace/")
    Object add(@RequestBody TripWithDataApi trip, Continuation<? super ApiResponse<TripWithDataApi>> continuation);

    /**
     * Success carries no body.
     */
    @HttpDelete("api/trip/{id}/")
    Object delete(@PathParam("id") String id, Continuation<? super ApiResponse<Void>> continuation);

    /**
     * Same path as getPaging, filtered only by application type and last_synchronize.
     */
    @HttpGet("api/tripSummary/")
    Object getAll(@QueryParam("application_type") String applicationType, @QueryParam("last_synchronize") String lastSynchronize, Continuation<? super ApiResponse<List<TripApi>>> continuation);

    @HttpGet("api/trip/{id}/")
    Object getDetails(@PathParam("id") String id, @QueryParam("application_type") String applicationType, Continuation<? super ApiResponse<TripWithDataApi>> continuation);

    /**
     * Page and page_limit are boxed Integers, so callers can pass null.
     */
    @HttpGet("api/tripSummary/")
    Object getPaging(@QueryParam("application_type") String applicationType, @QueryParam("activity_type") String activityType, @QueryParam("start_timestamp_after") String startTimestampAfter, @QueryParam("start_timestamp_before") String startTimestampBefore, @QueryParam("page") Integer page, @QueryParam("page_limit") Integer pageLimit, Continuation<? super ApiResponse<List<TripApi>>> continuation);

    /**
     * Sends a whole TripWithDataApi even though only the name is meant to change.
     */
    @HttpPatch("api/trip/{id}/")
    Object updateName(@PathParam("id") String id, @RequestBody TripWithDataApi trip, Continuation<? super ApiResponse<TripWithDataApi>> continuation);

    /**
     * Sends four parts in one multipart POST; the response is a full trip.
     */
    @MultipartRequest
    @HttpPost("api/image")
    Object uploadPhoto(@RequestPart MultipartPart firstPart, @RequestPart MultipartPart secondPart, @RequestPart MultipartPart thirdPart, @RequestPart MultipartPart fourthPart, Continuation<? super ApiResponse<TripWithDataApi>> continuation);
}
