package com.torrerix.component.fragment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.adapter.PlanAdapter
import kotlin.jvm.internal.Ref
import unnamed.StringLookup

class PlanItemClickListener(val intent: Ref.ObjectRef<Intent>, val fragment: PlanFragment) :
    PlanAdapter.OnItemClickListener {

    // Opens the calendar screen for the clicked plan, passing the plan as JSON along with its position and theme values
    override fun onItemClick(position: Int) {
        intent.element = Intent(fragment.requireContext(), CalendarActivity::class.java)
        val isJson = Gson().toJson(fragment.planList[position])
        intent.element.putExtra(StringLookup.huren(""), isJson)
        intent.element.putExtra(StringLookup.huren(""), position)
        intent.element.putExtra(StringLookup.huren(""), fragment.bg)
        intent.element.putExtra(StringLookup.huren(""), fragment.startColor)
        intent.element.putExtra(StringLookup.huren(""), fragment.endColor)
        val launcher: ActivityResultLauncher<Intent> = fragment.launcher
        launcher.launch(intent.element)
    }
}
