/*
 * Shows a calendar. When a day is picked, it writes that date as the record of the stored spot
 * whose name matches the Travel passed in, then finishes with RESULT_OK.
 */
package com.torrerix.component.activity

import android.os.Bundle
import android.widget.CalendarView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.torrerix.component.data.Travel
import com.torrerix.component.viewmodel.TouristViewmodel
import unnamed.StringLookup

class CalendarActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val plan: Travel? = Gson().fromJson(intent.getStringExtra(StringLookup.huren("")), Travel::class.java)
        setContentView(CalendarView(this).apply {
            setOnDateChangeListener { _, year, month, dayOfMonth ->
                TouristViewmodel().run {
                    // CalendarView months start at 0, so picking 16 December 2026 gives month 11
                    // and stores 2026-12-16.
                    saveTouristList(getTouristList(context).onEach { if (it.name == plan?.name) it.record = "$year-${month + 1}-$dayOfMonth" }, context)
                }
                setResult(RESULT_OK)
                finish()
            }
        })
    }
}
