/*
 * Rates one spot picked by an index extra from a JSON list in the intent. A new rating also marks
 * the spot as planned, replaces the stored spot of the same name and posts the list to
 * searchLiveData.
 */
package com.torrerix.component.activity

import android.os.Bundle
import android.widget.RatingBar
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
        // A missing list or an index out of range ends the activity before any view is set.
        val spot = list.getOrNull(intent.getIntExtra(StringLookup.huren(""), 0)) ?: return finish()
        title = spot.name
        setContentView(RatingBar(this).apply {
            rating = spot.rating
            setOnRatingBarChangeListener { _, rating, _ ->
                spot.rating = rating
                spot.plan = true
                TouristViewmodel().run { saveTouristList(getTouristList(context).map { if (it.name == spot.name) spot else it }, context) }
                // The posted list holds the same spot object, so observers see the new rating.
                JsonViewLiveData.searchLiveData.value = list
                finish()
            }
        })
    }
}
