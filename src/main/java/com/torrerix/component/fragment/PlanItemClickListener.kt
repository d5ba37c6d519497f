/*
 * Handles a plan item click by building an intent for the calendar screen and launching it through
 * the fragment's launcher, storing the intent in a shared holder so its owner sees the latest one.
 */
package com.torrerix.component.fragment

import android.content.Intent
import com.google.gson.Gson
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.adapter.PlanAdapter
import kotlin.jvm.internal.Ref
import unnamed.StringLookup

class PlanItemClickListener(val intent: Ref.ObjectRef<Intent>, val fragment: PlanFragment) :
    PlanAdapter.OnItemClickListener {

    // Opens the calendar screen for the clicked plan, passing the plan as JSON along with its position and theme values
    override fun onItemClick(position: Int) {
        // Each click puts a new intent in the holder, so extras from an earlier click never carry
        // over.
        intent.element = Intent(fragment.requireContext(), CalendarActivity::class.java)
        // The position must be a valid index into planList, or the lookup throws.
        val planJson = Gson().toJson(fragment.planList[position])
        intent.element.putExtra(StringLookup.huren(""), planJson)
        intent.element.putExtra(StringLookup.huren(""), position)
        intent.element.putExtra(StringLookup.huren(""), fragment.bg)
        intent.element.putExtra(StringLookup.huren(""), fragment.startColor)
        intent.element.putExtra(StringLookup.huren(""), fragment.endColor)
        fragment.launcher.launch(intent.element)
    }
}
