/*
 * Shows a trip's chart data as four charts. It injects its dependencies from the application's
 * component in onCreate and inflates a data-bound layout. Once the view exists, it reads the chart
 * data from the navigation arguments and gives the same points to each ChartView, each with a
 * different mode.
 */
package com.fenvinia.sellato.charts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.fenvinia.baseui.base.BaseFragment
import com.fenvinia.sellato.model.ChartPointsData
import com.fenvinia.sellato.views.ChartMode
import com.fenvinia.sellato.views.ChartTimeMode
import com.fenvinia.sellato.views.ChartView
import args.ChartsFragmentArgs
import module.TripsUIComponentProvider
import resources.LayoutRes
import resources.ViewIds
import databinding.ChartsBinding

class ChartsFragment : BaseFragment() {

    private var keepAlive: Boolean = false

    private val navArgs: ChartsFragmentArgs by navArgs()

    /**
     * The fragment must be attached and the application must implement TripsUIComponentProvider,
     * otherwise the cast throws before injection happens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ((activity?.applicationContext as TripsUIComponentProvider).sellaToComponent).inject(this)
    }

    override fun layoutId(): Int = LayoutRes.fragment_charts


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // lifecycleOwner is set so bound observable data follows this fragment's lifecycle.
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding: ChartsBinding =
            DataBindingUtil.inflate(inflater, layoutId(), container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has returned, so view is non-null for the view!! lookups
        // inside showCharts.
        val chartData = args.chartData
        showCharts(chartData)
    }

    /**
     * Exposes the navigation arguments read by the navArgs delegate; chartData is taken from them.
     */
    val args: ChartsFragmentArgs
        get() = navArgs

    /**
     * Each chart gets the points through its own toList() call and then its modes. These choose
     * elevation or speed against distance or time, all four using ChartTimeMode.ACTIVITY_TIME.
     */
    private fun showCharts(data: ChartPointsData) {
        view!!.findViewById<ChartView>(ViewIds.chart_elevation_distance)
            .setTripPoints(data.data.toList())
        view!!.findViewById<ChartView>(ViewIds.chart_elevation_distance)
            .setChartModes(ChartMode.ELEVATION_OVER_DISTANCE, ChartTimeMode.ACTIVITY_TIME)
        view!!.findViewById<ChartView>(ViewIds.chart_elevation_time)
            .setTripPoints(data.data.toList())
        view!!.findViewById<ChartView>(ViewIds.chart_elevation_time)
            .setChartModes(ChartMode.ELEVATION_OVER_TIME, ChartTimeMode.ACTIVITY_TIME)

        view!!.findViewById<ChartView>(ViewIds.chart_speed_distance)
            .setTripPoints(data.data.toList())
        view!!.findViewById<ChartView>(ViewIds.chart_speed_distance)
            .setChartModes(ChartMode.SPEED_OVER_DISTANCE, ChartTimeMode.ACTIVITY_TIME)
        view!!.findViewById<ChartView>(ViewIds.chart_speed_time)
            .setTripPoints(data.data.toList())
        view!!.findViewById<ChartView>(ViewIds.chart_speed_time)
            .setChartModes(ChartMode.SPEED_OVER_TIME, ChartTimeMode.ACTIVITY_TIME)
    }

    /**
     * keepAlive starts false and nothing in this class changes it, so no options menu is
     * requested.
     */
    override fun shouldHaveOptionsMenu(): Boolean = keepAlive
}
