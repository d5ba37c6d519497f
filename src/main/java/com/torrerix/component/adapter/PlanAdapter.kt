/*
 * Lists spots with their record as the second line and passes each item click, by position, to the
 * given listener.
 */
package com.torrerix.component.adapter

class PlanAdapter(listener: OnItemClickListener) : TouristAdapter({ it.record }) {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    init {
        setOnItemClickListener { _, _, position -> listener.onItemClick(position) }
    }
}
