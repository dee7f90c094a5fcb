/*
 * Draws a column chart of report data for the previous week or month, with a grid of brand toggle
 * buttons that hide brands from it. ReportGraphPresenter is created on each onResume and asked to
 * fetch data. It then calls back showGraph, showBrands, updateGraph and the clear-switch methods,
 * while segment and button taps flow the other way as changePeriod and toggleBrands. The callbacks
 * rely on the views bound in onCreateView. Built columns and brand buttons are kept in lists, so
 * later updates restyle them without rebuilding the layout.
 */
package com.obravio.velocity.views.fragments.reports.graph

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.GraphItemInterface
import com.obravio.velocity.constants.DateRanges
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.models.reports.ReportBrand
import com.obravio.velocity.models.reports.ReportGraphItem
import com.obravio.velocity.models.reports.ReportGraphPeriod
import com.obravio.velocity.views.baseFragments.BaseFragment
import com.obravio.velocity.views.customcomponents.BrandButton
import com.obravio.velocity.views.customcomponents.VelocityGraphColumn

class ReportGraphFragment : BaseFragment(), ReportGraphInterface, GraphItemInterface {


    lateinit var graphArea: LinearLayout
    lateinit var brandSplitLayout: LinearLayout
    lateinit var brandSplitButtonView: LinearLayout

    /**
     * Axis labels, from graphIndex1 at the top of the scale down to graphIndex4 at one quarter of
     * it.
     */
    lateinit var graphIndex1: TextView
    lateinit var graphIndex2: TextView
    lateinit var graphIndex3: TextView
    lateinit var graphIndex4: TextView

    lateinit var segment0: TextView
    lateinit var segment1: TextView

    var presenter: ReportGraphPresenter?=null
    /**
     * Columns from the last showGraph, kept so updateGraph can redraw them in place.
     */
    var graphItems: ArrayList<VelocityGraphColumn> = ArrayList()
    var brandButtons: ArrayList<BrandButton> = ArrayList()
    /**
     * Created once by fetchClearButton and moved into the last brand row on each showBrands.
     */
    var clearButton: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_report_graph, container, false)
        graphArea = view.findViewById(R.id.graph_view)
        brandSplitLayout = view.findViewById(R.id.brand_split_layout)
        brandSplitButtonView = view.findViewById(R.id.brand_split_view)

        graphIndex1 = view.findViewById(R.id.graphindexone)
        graphIndex2 = view.findViewById(R.id.graphindextwo)
        graphIndex3 = view.findViewById(R.id.graphindexthree)
        graphIndex4 = view.findViewById(R.id.graphindexfour)

        segment0 = view.findViewById(R.id.segmented_left)
        // Restyles the switch first, then asks the presenter for the new period.
        segment0.setOnClickListener {
            updateSegmentedController(0)
            presenter?.changePeriod(DateRanges.PreviousWeek)
        }
        segment1 = view.findViewById(R.id.segmented_right)
        segment1.setOnClickListener {
            updateSegmentedController(1)
            presenter?.changePeriod(DateRanges.PreviousMonth)
        }

        return view
    }

    /**
     * Mode 0 highlights the left (week) half, and any other value highlights the right half.
     * Nothing changes without a context.
     */
    private fun updateSegmentedController(mode: Int){
        context?.let { context ->
            if(mode == 0){
                segment0.setBackgroundResource(R.drawable.segmentedonbgl)
                segment0.setTextColor(ContextCompat.getColor(context, R.color.segmented_on_text))
                segment1.setBackgroundResource(R.drawable.segmentedoffbgr)
                segment1.setTextColor(ContextCompat.getColor(context, R.color.segmented_off_text))
            }else{
                segment0.setBackgroundResource(R.drawable.segmentedoffbgl)
                segment0.setTextColor(ContextCompat.getColor(context, R.color.segmented_off_text))
                segment1.setBackgroundResource(R.drawable.segmentedonbgr)
                segment1.setTextColor(ContextCompat.getColor(context, R.color.segmented_on_text))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh presenter replaces any earlier one, so data is fetched again every time the
        // screen resumes.
        presenter = ReportGraphPresenter(this, this)
        presenter?.prepareAndFetchData()
    }


    override fun showGraph(items: ReportGraphPeriod, excludedBrands: ArrayList<String>){
        context?.let { context ->
            // Leave headroom of 30 above the highest value on the graph scale
            val topInt = (items.highValue + 30).toInt()
            // Integer division splits the scale into quarters. For example, highValue 170.4 gives
            // topInt 200 and labels 50, 100, 150, 200. highValue 75 gives topInt 105 and indexInt
            // 26, so the labels read 26, 52, 78, 105.
            val indexInt = topInt / 4
            graphIndex4.text = indexInt.toString()
            graphIndex3.text = (indexInt * 2).toString()
            graphIndex2.text = (indexInt * 3).toString()
            graphIndex1.text = topInt.toString()
            // Old columns are dropped first, so repeated calls do not stack charts.
            graphItems.clear()
            graphArea.removeAllViews()
            for (item in items.itemList) {
                // Each column is scaled against topInt, the same maximum as the top label.
                val graphColumn = VelocityGraphColumn(context, this, item, topInt.toDouble(), excludedBrands)
                graphItems.add(graphColumn)
                graphArea.addView(graphColumn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun updateGraph(excludedBrands: ArrayList<String>){
        context?.let {
            // Restyles the existing columns with the new exclusions instead of recreating them.
            for (item in graphItems) {
                item.drawGraph(excludedBrands, true)
            }
        }
    }

    override fun showBrands(brandList: ArrayList<ReportBrand>){
        brandSplitButtonView.removeAllViews()
        brandButtons.clear()
        // With zero or one brand there is nothing to split, so the section is hidden after the old
        // buttons are cleared.
        if(brandList.size<=1){
            brandSplitLayout.visibility = View.GONE
            return
        }
        context?.let { context ->
            presenter?.let { presenter ->
                brandSplitLayout.visibility = View.VISIBLE
                // Fetched before the rows are built, so the button is already detached from its
                // old row when added below.
                val clearButton = fetchClearButton()
                // Four buttons share the screen width less a scaled margin. For example, a 1080
                // screen where scaled(16) returns 48 gives a width of 258.
                val width = (displayService.screenWidth - (displayService.scaled(16))) / 4
                val height = displayService.scaled(38)
                var row = LinearLayout(context)
                row.orientation = LinearLayout.HORIZONTAL
                var index = 0
                for (brand in brandList) {
                    // A full row of four is added to the container before the fifth, ninth and
                    // later brands start a new row.
                    if(index == 4) {
                        brandSplitButtonView.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        row = LinearLayout(this.context)
                        row.orientation = LinearLayout.HORIZONTAL
                        index = 0
                    }
                    val brandButton = BrandButton(context, presenter, brand, width)
                        row.addView(brandButton, width, height)
                    brandButtons.add(brandButton)
                    index ++
                }
                // If the last row is already full, the clear button gets a row of its own. Four
                // brands give one full row plus a row holding only the clear button, while five
                // give a second row with brand five and the clear button.
                if(index == 4) {
                    brandSplitButtonView.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    row = LinearLayout(this.context)
                    row.orientation = LinearLayout.HORIZONTAL
                }
                row.addView(clearButton, width, height)
                brandSplitButtonView.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                updateClearSwitch(presenter.brandsAreSelected())
            }
        }
    }

    // Reuses the existing clear button (detached from its old row) or creates it on first use
    fun fetchClearButton(): TextView {
        // A view can have only one parent, so the old row is emptied before the button is returned
        // for re-adding.
        clearButton?.let {
            val parent = it.parent as LinearLayout
            parent.removeAllViews()
            return it
        }?:run {
            // Without a context, nothing is built and the fallback below returns a TextView that
            // is not stored in clearButton.
            context?.let { context->
                clearButton = TextView(this.context)
                clearButton?.setText(R.string.clear_all)
                clearButton?.setTextColor(ContextCompat.getColor(context,R.color.standard_radius_blue_009DD1))
                clearButton?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                clearButton?.gravity = Gravity.CENTER
                clearButton?.isAllCaps = true
                clearButton?.setOnClickListener { toggleBrands() }
            }
            return clearButton?:TextView(this.context)
        }
    }


    private fun toggleBrands(){
        presenter?.toggleBrands()
    }

    /**
     * True shows the clear_all label and false the select_all label. This does nothing before the
     * button exists.
     */
    override fun updateClearSwitch(on: Boolean){
        clearButton?.let {
            if(!on){
                it.setText(R.string.select_all)
            }else{
                it.setText(R.string.clear_all)
            }
        }
    }

    /**
     * Unlike updateClearSwitch, this also sets every brand button's toggle to the same state.
     */
    override fun forceUpdateClearSwitch(on: Boolean) {
        updateClearSwitch(on)
        for(brandButton in brandButtons){
            brandButton.setToggle(on)
        }
    }

    override fun columnPressed(data: ReportGraphItem) {

    }



    companion object {

        fun newInstance(index: Fragments): ReportGraphFragment {
            val fragment = ReportGraphFragment()
            val bundle = Bundle()
            fragment.fragmentID = index
            bundle.putInt("index", index.ordinal)
            fragment.setArguments(bundle)
            // This presenter is replaced in onResume before any fetch.
            fragment.presenter = ReportGraphPresenter(fragment, fragment)
            return fragment
        }
    }

}
