/*
 * Shows a bottom sheet where the user picks either a preset time span or custom start and end
 * dates, plus a list of activities, and sends the resulting TimeSpan to a listener. onCreate
 * injects the factory and gets the view model. onCreateView inflates the binding. onViewCreated
 * then restores the saved choice from preferences, wires the listeners and loads one activity item
 * per available type into the view model. Checking a preset clears the custom dates, and picking a
 * date unchecks every preset. Apply builds the span, saves the choice to preferences, notifies the
 * delegate and dismisses; an incomplete choice only shows a toast.
 */
package com.fenvinia.sellato.list

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenvinia.tripsbusiness.model.ActivityType
import com.fenvinia.sellato.views.ActivitiesSelectLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import design.DesignIds

import util.ActivityItemFactory
import util.DateUtils

import display.Display

import model.ActivityItem
import model.TimeSpan

import module.TripsUIComponentProvider

import resources.LayoutRes
import resources.StringRes
import resources.ViewIds

import v4.Preferences

import bindings.MainView

/**
 * The delegate receives the applied span. The preferences both seed the initial state and store
 * the applied choice, and display formats the dates shown in the two date fields.
 */
class TimeSpanPickerSheetFragment(
    private val delegate: TimeSpanListener,
    private val preferences: Preferences,
    private val availableActivities: List<ActivityType>,
    private val display: Display,
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreate, so it must not be read before that callback runs.
     */
    private lateinit var viewModel: TimeSpanPickerViewModel
    /**
     * A null value means the date is unset. A picked start goes through DateUtils.startOfDay,
     * while a restored start keeps the exact stored millis.
     */
    private var startDate: Date? = null
    /**
     * A picked end goes through DateUtils.endOfDay; otherwise it behaves the same as startDate.
     */
    private var endDate: Date? = null

    companion object {
        /**
         * Only forwards its arguments to the constructor.
         */
        fun create(
            delegate: TimeSpanListener,
            preferences: Preferences,
            availableActivities: List<ActivityType>,
            display: Display,
        ): TimeSpanPickerSheetFragment = TimeSpanPickerSheetFragment(
            delegate,
            preferences,
            availableActivities,
            display
        )
    }

    /**
     * Set by the inject call in onCreate and read right after it, so that call has to come first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Preset indices: 0 = last week, 1 = last month, 2 = last year, 3 = all time, -1 = custom range.
    private fun buildSelectedSpan(): TimeSpan? {
        // Captured once so a preset's end and its computed start refer to the same instant.
        val now = Date()
        // The !! relies on onViewCreated having set the list. The type of every item in the list
        // is passed on, and an empty list skips straight to the toast.
        val activities = viewModel.activityItems.value!!.map { item -> item.type }

        if (activities.isNotEmpty()) {
            when {
                // 168 hours is 7 days, which gives 604,800,000 ms before now.
                requireView().findViewById<RadioButton>(ViewIds.lastWeekButton).isChecked -> {
                    preferences.setPresetIndex(0)
                    preferences.setCustomStartMillis(-1)
                    preferences.setCustomEndMillis(-1)
                    return TimeSpan(
                        Date(now.time - 168L * 60L * 60L * 1000L),
                        now,
                        activities
                    )
                }
                // 744 hours is 31 days, which gives 2,678,400,000 ms. This exceeds Int's
                // 2,147,483,647, so the L suffixes keep the product from overflowing.
                requireView().findViewById<RadioButton>(ViewIds.lastMonthButton).isChecked -> {
                    preferences.setPresetIndex(1)
                    preferences.setCustomStartMillis(-1)
                    preferences.setCustomEndMillis(-1)
                    return TimeSpan(
                        Date(now.time - 744L * 60L * 60L * 1000L),
                        now,
                        activities
                    )
                }
                // 365 days is 31,536,000,000 ms, with no allowance for leap years.
                requireView().findViewById<RadioButton>(ViewIds.lastYearButton).isChecked -> {
                    preferences.setPresetIndex(2)
                    preferences.setCustomStartMillis(-1)
                    preferences.setCustomEndMillis(-1)
                    return TimeSpan(
                        Date(now.time - 365L * 24L * 60L * 60L * 1000L),
                        now,
                        activities
                    )
                }
                // Both ends are the same instant, so this span differs from an empty range only
                // through the trailing true argument.
                requireView().findViewById<RadioButton>(ViewIds.allTimeButton).isChecked -> {
                    preferences.setPresetIndex(3)
                    preferences.setCustomStartMillis(-1)
                    preferences.setCustomEndMillis(-1)
                    return TimeSpan(
                        now,
                        now,
                        activities,
                        true
                    )
                }
                else -> {
                    // Local copies let the null checks below smart-cast the mutable fields.
                    val start = startDate
                    val end = endDate
                    when {
                        // Both custom ends are stored as millis, and the preset index -1 marks the
                        // choice as custom.
                        start != null && end != null -> {
                            preferences.setPresetIndex(-1)
                            preferences.setCustomStartMillis(start.time)
                            preferences.setCustomEndMillis(end.time)
                            return TimeSpan(start, end, activities)
                        }
                        // With only a start date, the end becomes the current time at apply. The
                        // stored custom end is reset to -1. A range with only an end date
                        // matches no branch and falls through to the toast.
                        start != null -> {
                            preferences.setPresetIndex(-1)
                            preferences.setCustomStartMillis(start.time)
                            preferences.setCustomEndMillis(-1)
                            return TimeSpan(start, now, activities)
                        }
                    }
                }
            }
        }

        // Reached when there are no activities, or when no preset is checked and no start date is
        // set.
        Toast.makeText(requireContext(), getString(StringRes.incompleteSelection), Toast.LENGTH_SHORT).show()
        return null
    }

    /**
     * Unchecking fires each preset's change listener with isChecked false. Those handlers ignore
     * that case, so the custom dates survive.
     */
    private fun clearPresetSelections() {
        requireView().findViewById<RadioButton>(ViewIds.lastWeekButton).isChecked = false
        requireView().findViewById<RadioButton>(ViewIds.lastMonthButton).isChecked = false
        requireView().findViewById<RadioButton>(ViewIds.lastYearButton).isChecked = false
        requireView().findViewById<RadioButton>(ViewIds.allTimeButton).isChecked = false
    }

    /**
     * Only the fields and labels are reset; preferences change only on apply.
     */
    private fun clearCustomDates() {
        startDate = null
        endDate = null
        requireView().findViewById<TextView>(ViewIds.startDateText).text = ""
        requireView().findViewById<TextView>(ViewIds.endDateText).text = ""
    }

    /**
     * The saved preset is checked here before the change listeners are attached below. This way
     * the restore does not trigger clearCustomDates and wipe the custom dates restored next. An
     * index of -1 or any other value leaves every preset unchecked.
     */
    private fun initializeView() {
        requireView().findViewById<LinearLayout>(ViewIds.startDateLayout).setOnClickListener { v -> onStartDateClicked(v) }
        requireView().findViewById<LinearLayout>(ViewIds.endDateLayout).setOnClickListener { v -> onEndDateClicked(v) }

        when (preferences.presetIndex()) {
            0 -> requireView().findViewById<RadioButton>(ViewIds.lastWeekButton).isChecked = true
            1 -> requireView().findViewById<RadioButton>(ViewIds.lastMonthButton).isChecked = true
            2 -> requireView().findViewById<RadioButton>(ViewIds.lastYearButton).isChecked = true
            3 -> requireView().findViewById<RadioButton>(ViewIds.allTimeButton).isChecked = true
        }

        // -1 is the unset marker that buildSelectedSpan writes.
        if (preferences.customStartMillis() != -1L) {
            val start = Date(preferences.customStartMillis())
            startDate = start
            requireView().findViewById<TextView>(ViewIds.startDateText).text = display.formatDate(Date(start.time))
        }

        if (preferences.customEndMillis() != -1L) {
            val end = Date(preferences.customEndMillis())
            endDate = end
            requireView().findViewById<TextView>(ViewIds.endDateText).text = display.formatDate(Date(end.time))
        }

        // Attached only after the restore, for the ordering reason given above.
        requireView().findViewById<RadioButton>(ViewIds.lastWeekButton).setOnCheckedChangeListener { buttonView, isChecked -> onWeekPresetChecked(buttonView, isChecked) }
        requireView().findViewById<RadioButton>(ViewIds.lastMonthButton).setOnCheckedChangeListener { buttonView, isChecked -> onMonthPresetChecked(buttonView, isChecked) }
        requireView().findViewById<RadioButton>(ViewIds.lastYearButton).setOnCheckedChangeListener { buttonView, isChecked -> onYearPresetChecked(buttonView, isChecked) }
        requireView().findViewById<RadioButton>(ViewIds.allTimeButton).setOnCheckedChangeListener { buttonView, isChecked -> onAllTimePresetChecked(buttonView, isChecked) }
        requireView().findViewById<AppCompatButton>(ViewIds.applyButton).setOnClickListener { v -> onApplyClicked(v) }
    }

    /**
     * On null the sheet stays open, because buildSelectedSpan has already shown the toast.
     */
    private fun onApplyClicked(view: View) {
        val selectedSpan = buildSelectedSpan()

        if (selectedSpan != null) {
            delegate.onTimeSpanSelected(selectedSpan)
            dismiss()
        }
    }

    /**
     * The check compares the raw picked date, which carries the current time of day from
     * showDatePicker, against the stored end. A start on or after the end is rejected. The label
     * shows the picked date, while the field stores its start of day.
     */
    private fun onStartDateClicked(view: View) {
        showDatePicker { date: Date ->
            if (!(endDate != null && endDate!!.time <= date.time)) {
                startDate = DateUtils.startOfDay(date)
                requireView().findViewById<TextView>(ViewIds.startDateText).text = display.formatDate(Date(date.time))
                clearPresetSelections()
            } else {
                Toast.makeText(
                    requireView().findViewById<LinearLayout>(ViewIds.endDateLayout).context,
                    getString(StringRes.startNotBeforeEnd),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The mirror of onStartDateClicked: an end on or before the start is rejected. The raw pick is
     * compared, and its end of day is stored.
     */
    private fun onEndDateClicked(view: View) {
        showDatePicker { date: Date ->
            if (!(startDate != null && startDate!!.time >= date.time)) {
                endDate = DateUtils.endOfDay(date)
                requireView().findViewById<TextView>(ViewIds.endDateText).text = display.formatDate(Date(date.time))
                clearPresetSelections()
            } else {
                Toast.makeText(
                    requireView().findViewById<LinearLayout>(ViewIds.endDateLayout).context,
                    getString(StringRes.endNotAfterStart),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The four preset handlers act the same way: checking one clears the custom dates, and
     * unchecking does nothing.
     */
    private fun onWeekPresetChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            clearCustomDates()
        }
    }

    private fun onMonthPresetChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            clearCustomDates()
        }
    }

    private fun onYearPresetChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            clearCustomDates()
        }
    }

    private fun onAllTimePresetChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            clearCustomDates()
        }
    }

    /**
     * The cast relies on BottomSheetDialogFragment returning a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Open the sheet fully expanded, using the screen height as peek height.
        dialog.setOnShowListener { d: DialogInterface ->
            val bottomSheet = (d as BottomSheetDialog).findViewById<FrameLayout>(
                DesignIds.bottomSheet
            )!!
            // Setting the peek height to the full screen height means even the collapsed state
            // shows the whole sheet. Setting the state to expanded then opens it fully.
            BottomSheetBehavior.from(bottomSheet).apply {
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    /**
     * The cast fails if the application context does not implement TripsUIComponentProvider.
     * Injection must come before the ViewModelProvider call, which uses the injected factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as TripsUIComponentProvider).component().inject(this)
        // Passing this scopes the view model to this fragment rather than to the hosting activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[TimeSpanPickerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding receives both the fragment and the view model for use in the layout's
        // expressions.
        val binding = DataBindingUtil.inflate<MainView>(
            inflater,
            LayoutRes.timeSpanPicker,
            container,
            false
        )

        binding.fragment = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here because it calls requireView, which only works once the view exists.
        initializeView()

        val activitiesLayout = requireView().findViewById<ActivitiesSelectLayout>(ViewIds.activitiesSelectLayout)

        activitiesLayout.setViewModel(viewModel)

        // Builds one item per available type, in the same order, each with its enabled flag read
        // from preferences. The list replaces the view model's list every time the view is
        // created.
        val activityItems: MutableList<ActivityItem> = ArrayList(availableActivities.size)

        for (activityType in availableActivities) {
            activityItems.add(
                ActivityItemFactory.create(
                    activityType,
                    preferences.isActivityEnabled(activityType)
                )
            )
        }

        viewModel.activityItems.value = activityItems
    }

    /**
     * Does nothing if the fragment is detached from its activity. The dialog opens on today's
     * date.
     */
    private fun showDatePicker(onDatePicked: (Date) -> Unit) {
        val activity = activity ?: return

        val now = Calendar.getInstance()

        DatePickerDialog(
            activity,
            { _, year, month, day ->
                now[Calendar.YEAR] = year
                // Calendar months are zero-based, the same as the month DatePickerDialog reports,
                // so the value is stored unchanged.
                now[Calendar.MONTH] = month
                now[Calendar.DAY_OF_MONTH] = day

                // Only the date fields are replaced, so the Date passed on keeps the current time
                // of day. The start and end handlers then normalize it.
                onDatePicked(now.time)
            },
            now[Calendar.YEAR],
            now[Calendar.MONTH],
            now[Calendar.DAY_OF_MONTH],
        ).show()
    }
}
