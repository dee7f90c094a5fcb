/*
 * Draws one vertical bar of a stacked bar chart. setUpView inflates the column layout, wires a
 * click that hands the model to the delegate, and calls populateGraph. populateGraph adds one
 * coloured child per entry of model.itemList to activeArea and stores them in viewList in the same
 * order. drawGraph then gives each child a layout weight from its share of fullValue and gives
 * emptyArea the rest. drawGraph can be called again with a new exclude list, but it relies on
 * viewList matching model.itemList by position.
 */
package com.obravio.velocity.views.customcomponents

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.GraphItemInterface
import com.obravio.velocity.app_interfaces.ServiceInterface
import com.obravio.velocity.extensions.toTwoPlaceString
import com.obravio.velocity.models.reports.ReportGraphItem

import java.util.Locale

class VelocityGraphColumn : LinearLayout, ServiceInterface {

    var delegate: GraphItemInterface? = null
    var model: ReportGraphItem = ReportGraphItem()
    lateinit var label: TextView
    lateinit var activeArea: LinearLayout
    lateinit var emptyArea: LinearLayout
    lateinit var value: TextView
    var viewList = arrayListOf<LinearLayout>()
    /**
     * The total that the full column height stands for; every weight is worked out as a percentage
     * of this value.
     */
    var fullValue: Double = 100.0

    constructor(context: Context) : super(context) {
        model = ReportGraphItem()
        fullValue = 100.0
        setUpView(context)
    }

    constructor(context: Context, menuDelegate: GraphItemInterface, model: ReportGraphItem, fullValue: Double = 100.0, excludeList: ArrayList<String> = arrayListOf()) : super(context){
        this.delegate = menuDelegate
        this.model = model
        this.fullValue = fullValue
        setUpView(context, excludeList)
    }

    /**
     * The child views must be looked up before populateGraph runs, because it writes to activeArea
     * and label. The inflated root is added to this layout only at the end, since it was inflated
     * with attachToRoot false.
     */
    private fun setUpView(context: Context,excludeList: ArrayList<String> = arrayListOf()) {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.graphcolumn, this, false)

        label = rootView.findViewById(R.id.graphdate)
        activeArea = rootView.findViewById(R.id.activearea)
        emptyArea = rootView.findViewById(R.id.graphempty)
        value = rootView.findViewById(R.id.graphvalue)

        setOnClickListener {
            delegate?.columnPressed(model)
        }
        populateGraph(excludeList)
        addView(rootView)

    }

    private fun populateGraph(excludeList: ArrayList<String> = arrayListOf()){
        // Clearing first keeps viewList index-aligned with model.itemList, which drawGraph reads
        // by position.
        viewList.clear()
        for(item in model.itemList){
            val child = LinearLayout(context)
            child.orientation = LinearLayout.VERTICAL
            // The colour string is uppercased and then parsed by Color.parseColor, which throws
            // IllegalArgumentException for a string it cannot read.
            child.setBackgroundColor(Color.parseColor(item.brandColour.uppercase(Locale.getDefault())))
            child.layoutTransition = LayoutTransition()
            viewList.add(child)
            activeArea.addView(child,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        }
        // Each space becomes a line break, so a multi-word label stacks on several lines under the
        // narrow column.
        label.text = model.label.replace(" ", "\n")
        drawGraph(excludeList)
    }

    /**
     * viewList must hold at least as many views as model.itemList has entries, because each
     * entry's view is read by its index in the list.
     */
    fun drawGraph(excludeList: ArrayList<String> = arrayListOf(), animated: Boolean = true){
        var valueCount = 0.0
        var count = 0
        for(item in model.itemList){
            val view = viewList[count]
            if (animated) {
                try {
                    // Any exception thrown while enabling the change animation is logged, and the
                    // column is still drawn.
                    view.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                } catch (ex: Exception) {
                    log.LogError("Exception animating: " + ex.message)
                }
            }
            // Excluded brands and non-positive values take no height
            var height = 0.0
            if (!excludeList.contains(item.brandName) && item.value > 0) {
                // For example, a value of 25 with a fullValue of 100 gives a weight of 25, since
                // percentageFromValue returns its argument unchanged.
                height = percentageFromValue(item.value / fullValue * 100.0)
                valueCount += item.value
            }
            // The height is 0 so that the weight alone sets each segment's share of activeArea.
            val params: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT,0,height.toFloat())
            view.layoutParams = params

            count += 1
        }

        if (animated) {
            emptyArea.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
        // The empty area fills whatever share of the full value is left over
        val emptyHeight: Double = fullValue.minus(valueCount)
        var ratio: Double = emptyHeight.div(fullValue)
        ratio *= 100.0
        val percentage = percentageFromValue(ratio)
        emptyArea.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,0,percentage.toFloat())

        // The label shows only the sum of the included, positive values.
        value.text = valueCount.toTwoPlaceString()
    }

    /**
     * Returns its input unchanged, so weights are plain percentages of fullValue.
     */
    fun percentageFromValue(value: Double): Double {
        return value
    }


}
