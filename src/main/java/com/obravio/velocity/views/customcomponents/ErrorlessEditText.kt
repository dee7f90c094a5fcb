/*
 * EditText whose setError treats an empty message as no message while still showing the icon.
 */
package com.obravio.velocity.views.customcomponents

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.EditText

class ErrorlessEditText: EditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setError(error: CharSequence?, icon: Drawable?) {
        // Non-null empty text clears the popup message; either way the icon becomes the only
        // compound drawable, placed at the end.
        if (error != null && error.isEmpty()) {
            super.setError(null, icon)
            setCompoundDrawables(null, null, icon, null)
        }
        else {
            super.setError(error, icon)
            setCompoundDrawables(null, null, icon, null)
        }
    }
}
