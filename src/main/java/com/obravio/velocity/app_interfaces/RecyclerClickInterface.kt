/*
 * Click contract for list items: implementers store an AdapterView.OnItemClickListener through
 * setListener and getListener and report clicks with the view and position.
 */
package com.obravio.velocity.app_interfaces

import android.view.View
import android.widget.AdapterView

//region Viewholder Interface

interface RecyclerClickInterface {

    fun onItemClicked(view: View, position: Int)

    fun getListener() : AdapterView.OnItemClickListener

    fun setListener(listener: AdapterView.OnItemClickListener)

    /**
     * Only delegates to setListener, so overriding setListener changes this method too.
     */
    fun setOnItemClickedListener(myListener : AdapterView.OnItemClickListener) {
        setListener(myListener)
    }

    fun triggerListener()
}
//endregion
