package com.quanoria.android.apps.networktrip;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.networktrip.model.SkiResortApi;
import com.quanoria.android.apps.networktrip.model.SkiResortsResultApi;

import http.ApiResponse;

import java.util.List;

import httpapi.HttpGet;
import httpapi.RequestUrl;

public interface ApiSkiResorts {
    /**
     * Both calls take a full URL. This one returns the wrapped result object, while search returns
     * a plain list.
     */
    @HttpGet
    Object getRaw(@RequestUrl String url, Continuation<? super ApiResponse<SkiResortsResultApi>> continuation);

    @HttpGet
    Object search(@RequestUrl String url, Continuation<? super ApiResponse<List<SkiResortApi>>> continuation);
}
