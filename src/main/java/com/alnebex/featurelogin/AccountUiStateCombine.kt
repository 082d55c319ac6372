/*
 * Maps one snapshot of seven combined values into a single account screen state and emits it to
 * the collector. The values arrive by position: the user result, the photo-picking flag, the login
 * request state, the register form, the login form, the measurement unit and the
 * connectivity-check flag. A loaded user becomes a logged-in state whose UserUi carries raw,
 * converted and formatted weight and height. A not-logged-in error becomes the logged-out forms,
 * any other error becomes an error state with the exception text, and everything else stays
 * loading.
 */
package com.alnebex.featurelogin

import accountstate.ErrorAccountState
import accountstate.LoadingAccountState
import accountstate.LoggedInAccountState
import accountstate.LoggedOutAccountState
import app.user.data.User
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.flow.FlowCollector
import loginmodel.LoginFormUi
import loginmodel.RegisterFormUi
import loginmodel.UserUi
import result.ErrorState
import result.LoadingState
import result.SuccessState
import result.UiState
import units.format.Display2 as Display
import units.format.ValueFormatter

class AccountUiStateCombine(@JvmField val display: Display) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> kotlin.Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: FlowCollector<Any?>, values: Array<Any?>) {
        // Slots are cast by index, so their order must match the order of the source flows; a slot
        // of the wrong type throws ClassCastException.
        val user = values[0] as UiState<User>
        val isPickingPhoto = values[1] as Boolean
        val loginUiState = values[2] as UiState<*>?
        val registerForm = values[3] as RegisterFormUi
        val loginForm = values[4] as LoginFormUi
        val valueUnit = values[5] as Unit
        val isCheckingInternetConnection = values[6] as Boolean
        println("============= state $isCheckingInternetConnection $user")
        // Starts as loading and is only replaced below, so a running connectivity check or a
        // loading user both emit the loading state.
        var stateUi: Any = LoadingAccountState
        if (!isCheckingInternetConnection) {
            when (user) {
                is LoadingState -> {
                    println("============= state hm")
                }

                is SuccessState -> {
                    println("============= state hm2")
                    val value = user.data
                    val name = value.name
                    val surname = value.surname
                    // A null name becomes empty, and that also drops the surname: name "Ann" with
                    // surname "Lee" gives "Ann Lee", but a null name gives "" whatever the surname
                    // is.
                    val firstName = name ?: ""
                    // The surname is only appended when a first name is present
                    val fullName =
                        if (surname != null && firstName.isNotEmpty()) "$firstName $surname" else firstName
                    val weight = value.weight
                    // Ordinal 0 keeps the weight truncated to Int, and ordinal 1 multiplies it by
                    // 2.2046225 first, so 70 becomes 154; any other ordinal throws.
                    val fromKG = when (valueUnit.ordinal) {
                        0 -> weight?.toInt()
                        1 -> weight?.let { (it * 2.2046225f).toInt() }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Runs only for a non-null weight, and display must also be a ValueFormatter
                    // or the cast throws.
                    val formattedWeight =
                        weight?.let { (display as ValueFormatter).formatWeight(valueUnit, it) }
                    val height = value.height
                    val fromM = height?.toInt()
                    // Centimetres to whole feet and the remaining inches, rounded up
                    val pair = height?.let {
                        val totalInches = it / 2.54f
                        val feet = floor(totalInches / 12.0f).toInt()
                        val inches = ceil(totalInches - feet * 12.0f).toInt()
                        // The carry covers ceil rounding the remainder up to 12: 182 cm is 71.65
                        // in, so feet is 5 and inches is ceil(11.65) = 12, giving 6 ft 0 in, while
                        // 180 cm gives 5 ft 11 in.
                        arrayOf(feet + inches / 12, inches % 12)
                    }
                    val formattedHeight =
                        height?.let { (display as ValueFormatter).formatLength(valueUnit, it) }
                    stateUi = LoggedInAccountState(
                        UserUi(
                            name,
                            surname,
                            fullName,
                            value.photoUrl,
                            value.email,
                            value.gender,
                            value.birthday,
                            valueUnit,
                            fromKG,
                            formattedWeight,
                            value.weight,
                            fromM,
                            pair?.get(0),
                            pair?.get(1),
                            formattedHeight,
                            value.height
                        )
                    )
                }

                is ErrorState -> {
                    println("============= state hm 3")
                    val exception = user.exception
                    if (exception is CommonFailure.NotLoggedIn) {
                        println("============= state hm 4 $loginUiState")
                        // While a login request is loading or has succeeded, the state stays
                        // loading instead of showing the logged-out forms; a null or any other
                        // login state shows them.
                        if (loginUiState !is LoadingState && loginUiState !is SuccessState) {
                            stateUi = LoggedOutAccountState(isPickingPhoto, registerForm, loginForm)
                        }
                    } else {
                        println("============= state hm 5 $loginUiState")
                        // A null exception gives an empty message.
                        val message = exception?.toString().orEmpty()
                        stateUi = ErrorAccountState(message)
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Emits exactly once per invocation, whichever branch ran.
        receiver.emit(stateUi)
    }
}
