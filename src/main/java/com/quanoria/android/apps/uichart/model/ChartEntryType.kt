package com.quanoria.android.apps.uichart.model

/** What a chart sample measures: altitude in metres, speed in m/s or distance in metres. */
enum class ChartEntryType { ELEVATION, SPEED, DISTANCE }
