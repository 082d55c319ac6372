package com.quanoria.android.apps.networkmap;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.networkmap.model.NetworkMapSource;

import http.ApiResponse;

import java.util.List;

import httpapi.HttpGet;
import httpapi.RequestUrl;

public interface MapSourceApi {
    /**
     * The whole URL comes from the caller; the annotation adds no path.
     */
    @HttpGet
    Object getMapSource(@RequestUrl String url, Continuation<? super ApiResponse<List<NetworkMapSource>>> continuation);
}
