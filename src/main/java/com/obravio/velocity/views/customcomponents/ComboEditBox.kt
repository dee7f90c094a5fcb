/*
 * Builds a vertical field with a title label above an ErrorlessEditText, both created in code by
 * setUpBox. Every constructor runs setUpBox first. Only the two-argument XML constructor then
 * calls addAttributes, which needs title and edit to exist already because they are lateinit.
 * Callers read and change the field through the small forwarding methods at the end rather than
 * touching edit directly.
 */
package com.obravio.velocity.views.customcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ServiceInterface

class ComboEditBox : LinearLayout, ServiceInterface {
    lateinit var edit: ErrorlessEditText
    var titleText: String? = null

    lateinit var title: TextView

    private val backgroundoff: Int = R.drawable.edittext_unselected
    private val backgroundon: Int = R.drawable.edittext_unselected
    private var normalColour = Color.BLACK

    constructor(context: Context) : super(context) {
        setUpBox(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUpBox(context)
        // Runs after setUpBox because it configures title and edit; the three- and four-argument
        // constructors skip XML attributes entirely.
        addAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUpBox(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setUpBox(context)
    }

    private fun addAttributes(context: Context, attrs: AttributeSet) {
        //Obtain styled attribute information from XML
        val a = context.obtainStyledAttributes(attrs, R.styleable.ComboEditBox, 0, 0)

        // Store the title
        val titleText = a.getResourceId(R.styleable.ComboEditBox_comboTitle, R.string.app_name)
        if (titleText != R.string.empty) {
            title.setText(titleText)
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }
        // Changes the number of lines from the default 1.
        val lines = a.getInt(R.styleable.ComboEditBox_comboLines, 1)
        a.recycle()

        edit.maxLines = lines
        // Multi-line boxes start text at the top with padding on every side, so 2 lines gives
        // scaled(10) on all four edges; a single line keeps setUpBox's horizontal-only padding.
        if (lines != 1) {
            edit.gravity = Gravity.TOP or Gravity.START
            val pad = displayService.scaled(10)
            edit.setPadding(pad, pad, pad, pad)
        } else {
            edit.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        }
    }

    fun setUpBox(context: Context) {
        val pad = displayService.scaled(10)
        orientation = LinearLayout.VERTICAL

        normalColour = context.resources.getColor(R.color.grey_ab)

        title = TextView(context)
        title.gravity = Gravity.TOP or Gravity.START
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        title.setTextColor(normalColour)

        edit = ErrorlessEditText(context)
        edit.setBackgroundResource(backgroundoff)
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        edit.setPadding(pad, 0, pad, 0)
        // Always force the text to be black for colour consistency
        edit.setTextColor(Color.BLACK)
        edit.setHintTextColor(Color.LTGRAY)
        // The title row gets a fixed height of scaled(25), and the edit fills the rest of the
        // layout.
        addView(title, ViewGroup.LayoutParams.MATCH_PARENT, displayService.scaled(25))
        addView(edit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setInputType(type: Int) {
        edit.inputType = type
    }

    /**
     * Null clears the error; an empty string is handled by ErrorlessEditText's override rather
     * than shown as a blank message.
     */
    fun setError(error: String?){
        edit.error = error
    }

    fun setTitle(titleText:Int){
        title.setText(titleText)
    }

    fun setText(text:String){
        edit.setText(text)
    }

    /**
     * Returns the current text as a String, empty rather than null when nothing is typed.
     */
    fun getText() = edit.text.toString()


}
