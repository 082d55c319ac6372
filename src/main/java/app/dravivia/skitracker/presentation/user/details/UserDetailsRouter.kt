/*
 * Handles navigation and dialogs for the user details screen: finishing the activity, the height
 * and weight pickers, a photo document picker, and the loading and sync progress dialogs. It
 * reaches the activity only through a weak reference, which must be assigned before any call. The
 * pickers need the activity to still exist, while closing, opening the image picker and showing
 * progress dialogs do nothing when it is gone. Both pickers display values in the chosen unit
 * system but return centimetres or kilograms, converting and truncating imperial input through
 * UnitConverter. The progress dialogs are stored in fields so the dismiss methods can close them
 * later.
 */
package app.dravivia.skitracker.presentation.user.details

import android.content.Intent
import android.widget.TextView
import app.dravivia.skitracker.utils.Unit
import app.dravivia.skitracker.utils.UnitConverter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.quanoria.android.apps.skipal.R
import com.shawnlin.numberpicker.NumberPicker
import java.lang.ref.WeakReference
import kotlin.math.ceil
import kotlin.math.floor

class UserDetailsRouter {

    private val REQUEST_CODE = 1001

    /**
     * Held weakly so the router does not keep a finished activity alive. As a lateinit, reading it
     * before assignment throws.
     */
    public lateinit var activity: WeakReference<UserDetailsActivity>
    private var syncDialog: MaterialDialog? = null
    private var loadingDialog: MaterialDialog? = null

    /**
     * Exposes the code used by openImagePicker, so a result in onActivityResult can be matched to
     * the image picker.
     */
    val requestCode
        get() = REQUEST_CODE


    fun closeScreen() {
        activity.get()?.finish()

        // The sync dialog is dismissed even when the activity has already been collected.
        dismissSyncDialog()
    }

    fun displayHeightPicker(unit: Unit, currentHeight: Int, onHeightPicked: (height: Int) -> kotlin.Unit) {
        val unitConverter = UnitConverter()

        // The !! throws if the activity has been collected, unlike the progress-dialog methods,
        // which return early.
        MaterialDialog(activity.get()!!)
            .title(R.string.height)
            .apply {
                var heightPicker: NumberPicker? = null
                var feetPicker: NumberPicker? = null
                var inchPicker: NumberPicker? = null
                // Assigned in exactly one of the branches below, so the val is definitely set
                // before positiveButton uses it.
                val onOkClicked: (MaterialDialog) -> kotlin.Unit

                if (unit == Unit.METRIC) {
                    customView(R.layout.dialog_height_picker_metric)
                    heightPicker = getCustomView()?.findViewById<NumberPicker>(R.id.dialogHeightPickerMetricView)
                    // Metric heights are picked directly in centimetres, from 50 to 250.
                    heightPicker?.minValue = 50
                    heightPicker?.maxValue = 250
                    heightPicker?.value = currentHeight
                    onOkClicked = {
                        val height = heightPicker?.value!!
                        onHeightPicked(height)
                    }
                } else {
                    // data holds feet at index 0 and inches at index 1. The OK handler converts
                    // the picked pair back to centimetres and truncates with toInt, so the
                    // callback always gets whole cm.
                    val data = unitConverter.cmToFeetAndInches(currentHeight)
                    customView(R.layout.dialog_height_picker_imperial)
                    feetPicker = getCustomView()?.findViewById<NumberPicker>(R.id.dialogHeightPickerImperialFeetView)
                    inchPicker = getCustomView()?.findViewById<NumberPicker>(R.id.dialogHeightPickerImperialInchView)
                    feetPicker?.value = data[0]
                    inchPicker?.value = data[1]
                    onOkClicked = {
                        val feet = feetPicker?.value
                        val inches = inchPicker?.value
                        val height = unitConverter.feetAndInchesToCm(feet!!, inches!!).toInt()
                        onHeightPicked(height)
                    }
                }
                positiveButton(R.string.ok, click = onOkClicked)
            }
            .negativeButton(R.string.cancel)
            .show()
    }

    fun displayWeightPicker(unit: Unit, currentWeight: Int, onWeightPicked: (weight: Int) -> kotlin.Unit) {
        val unitConverter = UnitConverter()
        MaterialDialog(activity.get()!!)
            .title(R.string.weight)
            .apply {
                var weightPicker: NumberPicker? = null
                var unitText: TextView? = null

                customView(R.layout.dialog_weight_picker)
                weightPicker = getCustomView()?.findViewById<NumberPicker>(R.id.dialogWeightPickerView)
                unitText = getCustomView()?.findViewById<TextView>(R.id.dialogWeightPickerUnitTv)

                if (unit == Unit.METRIC) {
                    unitText?.setText(R.string.kg)
                    weightPicker?.minValue = 20
                    weightPicker?.maxValue = 200
                    weightPicker?.value = currentWeight
                } else {
                    unitText?.setText(R.string.lbs)
                    // The 20–200 kg metric limits are expressed in pounds and rounded inward, so
                    // every selectable value converts back inside them. For example, if
                    // kgToLbs(20f) returned 44.1, the minimum would be 45.
                    weightPicker?.minValue = ceil(unitConverter.kgToLbs(20f)).toInt()
                    weightPicker?.maxValue = floor(unitConverter.kgToLbs(200f)).toInt()
                    // toInt truncates, so the initial pound value can sit just below the exact
                    // conversion of currentWeight.
                    weightPicker?.value = unitConverter.kgToLbs(currentWeight.toFloat()).toInt()
                }

                positiveButton(R.string.ok) {
                    var weight = weightPicker?.value!!
                    if(unit == Unit.METRIC) {
                        onWeightPicked(weight)
                    } else {
                        // Pounds are converted back and truncated, so the callback always receives
                        // whole kilograms whatever the unit.
                        weight = unitConverter.lbsToKg(weight).toInt()
                        onWeightPicked(weight)
                    }
                }
            }
            .negativeButton(R.string.cancel)
            .show()
    }


    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun dismissSyncDialog() {
        syncDialog?.dismiss()
    }

    fun openImagePicker() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE and an image MIME type limits the choice to
        // openable images. If the activity is gone, nothing is started.
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            activity.get()?.startActivityForResult(this, REQUEST_CODE)
        }
    }

    fun showLoadingDialog() {
        // Returns early when the activity has been collected, leaving loadingDialog unchanged.
        if (activity.get() == null) return

        // Stored so dismissLoadingDialog can close it. Dismissing while the field is still null
        // does nothing.
        loadingDialog = MaterialDialog(activity.get()!!)
            .apply {
                this.title(R.string.loading)
                customView(R.layout.dialog_loading)
            }
        loadingDialog?.show()
    }

    fun showSyncDialog() {
        if (activity.get() == null) return

        // Works like the loading dialog, with an added message. It is stored in syncDialog for
        // dismissSyncDialog and closeScreen.
        syncDialog = MaterialDialog(activity.get()!!)
            .apply {
                title(R.string.synchronizing)
                message(R.string.updating_profile)
                customView(R.layout.dialog_loading)
            }
        syncDialog?.show()
    }

}
