/*
 * RecyclerView holder base; subclasses show one item of type T via bind.
 */
package com.obravio.velocity.views.customcomponents

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<in T>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
