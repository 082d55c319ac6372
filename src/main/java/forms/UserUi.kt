package forms

import android.net.Uri
import app.user.data.User
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import java.util.Date
import kotlin.math.roundToInt
import units.format.ValueFormatter

/**
 * The signed-in user as the profile screen edits it: weight and height kept in kilograms and
 * centimetres, with the figures typed in the chosen unit and their labels.
 */
class UserUi(
    val name: String?,
    val surname: String?,
    val photoUrl: String?,
    val email: String?,
    val gender: Gender,
    val birthday: Date?,
    val unit: Unit,
    var weightInput: Int?,
    var weightLabel: String?,
    var weightKg: Float?,
    var heightCmInput: Int?,
    var heightFeetInput: Int?,
    var heightInchesInput: Int?,
    var heightLabel: String?,
    var heightCm: Float?,
) {
    var imageUri: Uri? = null
}

/**
 * The user in [unit]: the weight typed in whole kilograms or pounds, the height in centimetres or in
 * feet and inches.
 */
fun User.toUi(unit: Unit, display: ValueFormatter): UserUi {
    val weight = weight
    val height = height
    // in whole inches: 180 cm is 70.87 in, so 5 ft 11 in
    val inches = height?.let { (it / 2.54f).roundToInt() }
    return UserUi(
        name, surname, photoUrl, email, gender, birthday, unit,
        weight?.let { (if (unit == Unit.IMPERIAL) it * 2.2046225f else it).toInt() },
        weight?.let { display.formatWeight(unit, it) },
        weight,
        height?.toInt(),
        inches?.div(12),
        inches?.rem(12),
        height?.let { display.formatLength(unit, it) },
        height,
    )
}
