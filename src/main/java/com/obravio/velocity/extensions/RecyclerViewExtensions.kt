/*
 * Attaches a click handler to a ViewHolder's item view and returns the same holder, so the call
 * can be chained.
 */
package com.obravio.velocity.extensions

import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T
{
    itemView.setOnClickListener{
        // The position is read when the click happens, not when the listener is attached.
        event.invoke(adapterPosition, itemViewType)
    }

    return this
}
