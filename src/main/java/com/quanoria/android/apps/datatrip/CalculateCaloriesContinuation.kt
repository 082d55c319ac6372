/*
 * Saves the locals of calculateCalories across suspensions: the trip, the trip state, the calorie
 * model and a float speed. Resuming picks up the calculation at the step label records.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import trip.Trip
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import tripdata.HealthUtils

private class CalculateCaloriesContinuation(owner: TripFlowRepositoryImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    private val owner: TripFlowRepositoryImpl
    var repository: TripFlowRepositoryImpl? = null
    var trip: PhotoRecord? = null
    var state: Trip? = null
    var calorieModel: HealthUtils? = null
    var speed = 0f
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // The sign bit set here tells calculateCalories that this is a resume, not a fresh call.
        label = label or Int.MIN_VALUE
        return owner.calculateCalories(this)
    }

    init {
        this.owner = owner
    }
}
