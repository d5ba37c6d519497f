/*
 * Binds each Travel to a two-line system list row, with the name on top and the detail text below.
 */
package com.torrerix.component.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.Travel

/**
 * By default the detail is the rating, so 4f shows as 4.0.
 */
open class TouristAdapter(private val detail: (Travel) -> String = { it.rating.toString() }) :
    BaseQuickAdapter<Travel, BaseViewHolder>(android.R.layout.simple_list_item_2) {
    override fun convert(holder: BaseViewHolder, item: Travel) {
        holder.setText(android.R.id.text1, item.name).setText(android.R.id.text2, detail(item))
    }
}
