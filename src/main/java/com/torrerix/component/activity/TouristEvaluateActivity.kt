package com.torrerix.component.activity

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.Travel
import com.torrerix.component.viewmodel.JsonViewLiveData
import com.torrerix.component.viewmodel.TouristViewmodel
import unnamed.StringLookup

class TouristEvaluateActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list: MutableList<Travel> = Gson().fromJson(intent.getStringExtra(StringLookup.huren("")),
            object : TypeToken<MutableList<Travel>>() {}.type) ?: mutableListOf()
        val spot = list.getOrNull(intent.getIntExtra(StringLookup.huren(""), 0)) ?: return finish()
        val ratingBar = RatingBar(this).apply { rating = spot.rating }
        val planBox = CheckBox(this).apply { text = "Plan"; isChecked = spot.plan }
        val save = Button(this).apply { text = "Save" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = spot.name })
            addView(ratingBar)
            addView(planBox)
            addView(save)
        })
        save.setOnClickListener {
            spot.rating = ratingBar.rating
            spot.plan = planBox.isChecked
            val viewmodel = TouristViewmodel()
            val saved = viewmodel.getTouristList(this)
            saved.find { it.name == spot.name }?.let {
                it.rating = spot.rating
                it.plan = spot.plan
            }
            viewmodel.saveTouristList(saved, this)
            JsonViewLiveData.searchLiveData.value = list
            finish()
        }
    }
}
