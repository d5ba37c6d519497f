/*
 * Stores the spot list as one JSON string under "list" in the "tourist" shared preferences.
 */
package com.torrerix.component.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.Travel

class TouristViewmodel : ViewModel() {
    fun getTouristList(context: Context): MutableList<Travel> =
        Gson().fromJson(prefs(context).getString("list", null), object : TypeToken<MutableList<Travel>>() {}.type) ?: mutableListOf()

    fun saveTouristList(list: List<Travel>, context: Context) =
        prefs(context).edit().putString("list", Gson().toJson(list)).apply()

    private fun prefs(context: Context) = context.getSharedPreferences("tourist", Context.MODE_PRIVATE)
}
