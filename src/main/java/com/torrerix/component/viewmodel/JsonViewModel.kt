/*
 * Reads a JSON array from an asset as a list of the given class and posts one page of it.
 */
package com.torrerix.component.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.Travel
import java.io.IOException

class JsonViewModel : ViewModel() {
    val travelLiveData = MutableLiveData<MutableList<Travel>>()

    fun <T> requestSplitData(name: String, page: Int, size: Int, clazz: Class<T>, liveData: MutableLiveData<MutableList<T>>) {
        val all: List<T> = try {
            Utils.getApp().assets.open(name).reader().use {
                Gson().fromJson(it, TypeToken.getParameterized(List::class.java, clazz).type)
            }
        } catch (e: IOException) {
            emptyList()
        }
        // Pages count from 1: page 2 of size 10 skips 10 items and keeps items 11 to 20, and a
        // page past the end gives an empty list.
        liveData.value = all.drop((page - 1) * size).take(size).toMutableList()
    }
}
