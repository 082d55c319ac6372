package mapping

import app.user.data.LoginResponseData
import app.user.data.User
import com.alnebex.networkuniprosoft.model.NetworkLoginResponseData
import com.alnebex.networkuniprosoft.model.NetworkUser
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import util.DataItemLabels

/** The account as the server sends it; an unknown gender is not specified, the birthday is a day (2024-03-01). */
fun NetworkUser.toUser() = User(
    id, name, surname, email,
    Gender.values().firstOrNull { it.value == gender } ?: Gender.NOT_SPECIFIED,
    birthday?.let(DataItemLabels::parseDay),
    photoUrl, height, weight, null,
)

/** The session token of a sign-in; an answer without one is refused. */
fun NetworkLoginResponseData.toLoginResponseData() = LoginResponseData(requireNotNull(key))
