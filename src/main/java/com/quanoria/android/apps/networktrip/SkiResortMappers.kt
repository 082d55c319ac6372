package com.quanoria.android.apps.networktrip

import app.resort.ResortModel
import app.util.toResortModel
import com.quanoria.android.apps.networktrip.model.SkiResortApi
import com.quanoria.android.apps.networktrip.model.SkiResortsResultApi

/** One page of the resort list: its resorts, and the address of the next page (null on the last). */
class SkiResortsPage(val cursor: String?, val items: List<ResortModel>)

fun SkiResortsResultApi.mapToListSkiResorts() = SkiResortsPage(next, results.map { it.toResortModel() })

fun List<SkiResortApi>.mapToListSkiResortsFromArray() = map { it.toResortModel() }
