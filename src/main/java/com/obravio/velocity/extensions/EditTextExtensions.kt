/*
 * Switches a view's background between the selected and the normal text field drawables, depending
 * on the focus flag passed in.
 */
package com.obravio.velocity.extensions

import android.view.View
import com.obravio.velocity.R

fun View.setFocusFieldState(isFocused: Boolean)
{
    if (isFocused)
    {
        this.setBackgroundResource(R.drawable.edit_textfield_selected_background)
    }
    else
    {
        this.setBackgroundResource(R.drawable.edit_textfield_background)
    }
}
