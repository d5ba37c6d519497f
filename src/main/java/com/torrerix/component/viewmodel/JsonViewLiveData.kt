/*
 * One shared LiveData through which screens post a changed spot list.
 */
package com.torrerix.component.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torrerix.component.data.Travel

object JsonViewLiveData {
    val searchLiveData = MutableLiveData<MutableList<Travel>>()
}
