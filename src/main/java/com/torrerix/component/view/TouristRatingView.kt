/*
 * Presents Travel entries in a RecyclerView with a name search, backed by a list persisted through
 * TouristViewmodel. When nothing is stored, the list is fetched through JsonViewModel.
 * `setDataJson` must run before `onCreate`, which applies the parsed background and card image,
 * wires the adapter, loads the data and listens on `JsonViewLiveData.searchLiveData`. Each display
 * pass shuffles the full list and shows up to 30 entries. Item taps and the collect image both
 * serialize the currently shown list into an Intent for TouristEvaluateActivity or
 * TouristCollectActivity.
 */
package com.torrerix.component.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torrerix.component.activity.TouristCollectActivity
import com.torrerix.component.activity.TouristEvaluateActivity
import com.torrerix.component.adapter.TouristAdapter
import com.torrerix.component.data.TouristRatingData
import com.torrerix.component.data.Travel
import com.torrerix.component.databinding.ComponentViewTouristBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.viewmodel.JsonViewLiveData
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.component.viewmodel.TouristViewmodel

import java.util.Collections

import unnamed.StringLookup

class TouristRatingView(context: Context) : JsonBaseView(context) {
    private val binding: ComponentViewTouristBinding =
        ComponentViewTouristBinding.inflate(LayoutInflater.from(context))

    /**
     * Full set of entries; `searchList` is the subset currently handed to the adapter.
     */
    private var touristList = mutableListOf<Travel>()
    private var searchList = mutableListOf<Travel>()
    private val touristAdapter = TouristAdapter()
    private val viewmodel = TouristViewmodel()
    private var jsonViewmodel = JsonViewModel()

    init {
        addView(binding.root)
        // Click handlers are wired at construction, before any data arrives; they read
        // `searchList` when they fire.
        setOnClick()
    }

    private fun getTouristData() {
        touristList = viewmodel.getTouristList(context)
        if (touristList.isEmpty()) {
            // Passing this view as the lifecycle owner ties the observer to the view's lifecycle.
            // The observer is registered before the request so the delivered result is caught.
            jsonViewmodel.travelLiveData.observe(this) {
                touristList = it
                for (item in touristList) {
                    // Fetched entries have their rating, plan flag, record and evaluation reset
                    // before being shown and persisted.
                    item.rating = 0.0f
                    item.plan = false
                    item.record = ""
                    item.envalate = ""
                }
                Collections.shuffle(touristList)
                // `take(30)` yields fewer items when the list is shorter, e.g. 12 entries give 12
                // rows.
                searchList = touristList.take(30).toMutableList()
                touristAdapter.setList(searchList)
                viewmodel.saveTouristList(touristList, context)
            }
            jsonViewmodel.requestSplitData(StringLookup.huren(""), 1, 1000, Travel::class.java, jsonViewmodel.travelLiveData)
        } else {
            Collections.shuffle(touristList)
            searchList = touristList.take(30).toMutableList()
            touristAdapter.setList(searchList)
            // Saves the list back in its new shuffled order.
            viewmodel.saveTouristList(touristList, context)
        }
    }

    private fun initView() {
        binding.touristRecycler.layoutManager = LinearLayoutManager(context)
        binding.touristRecycler.adapter = touristAdapter
    }

    private fun searchCity() {
        val search = binding.touristSearch.text.toString().trim()
        if (search.isNotBlank()) {
            searchList.clear()
            var regex = ""
            // Each character is escaped so regex metacharacters in the query are matched
            // literally, then wrapped by the looked-up fragments. A query "ab" yields a prefix,
            // escaped a, the prefix, escaped b, then the suffix.
            for (item in search.indices) {
                regex += StringLookup.huren("") + Regex.escape(search[item].toString())
            }
            regex += StringLookup.huren("")
            val pattern = regex.toRegex()
            for (item in touristList) {
                // `matches` requires the whole name to fit the pattern, not just a substring.
                if (pattern.matches(item.name)) {
                    searchList.add(item)
                }
            }
            touristAdapter.setList(searchList)
        } else {
            // A blank query restores a fresh random selection of up to 30 instead of a filtered
            // list.
            Collections.shuffle(touristList)
            searchList = touristList.take(30).toMutableList()
            touristAdapter.setList(searchList)
        }
    }

    private var touristRatingData: TouristRatingData? = null
    private fun setJsonDataToView() {
        touristRatingData?.let { data ->
            if (data.bgImgUrl.isNullOrBlank()) {
                if (!data.bgColorStart.isNullOrBlank() && !data.bgColorEnd.isNullOrBlank()) {
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor(data.bgColorStart),
                            Color.parseColor(data.bgColorEnd),
                        )
                    )
                    binding.root.background = gradientDrawable
                }
            } else {
                GlideUtils.setBackgroundImg(data.bgImgUrl, binding.root)
            }
            if (!data.cardUrl.isNullOrBlank()) {
                Glide.with(context.applicationContext)
                    .load(data.cardUrl)
                    .into(binding.touristCollect)
            }
        }
    }

    private fun setOnClick() {
        binding.touristTv.setOnClickListener {
            searchCity()
        }
        // `position` indexes into the serialized `searchList`, so the target activity must read
        // both extras together to find the tapped entry.
        touristAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, TouristEvaluateActivity::class.java)
            val searchListStr = Gson().toJson(searchList)
            intent.putExtra(StringLookup.huren(""), searchListStr)
            intent.putExtra(StringLookup.huren(""), position)
            intent.putExtra(StringLookup.huren(""), touristRatingData?.secondBg)
            context.startActivity(intent)
        }
        binding.touristCollect.setOnClickListener {
            val intent = Intent(context, TouristCollectActivity::class.java)
            val searchListStr = Gson().toJson(searchList)
            intent.putExtra(StringLookup.huren(""), searchListStr)
            intent.putExtra(StringLookup.huren(""), touristRatingData?.secondBg)
            context.startActivity(intent)
        }
    }

    override fun onCreate() {
        setJsonDataToView()
        initView()
        getTouristData()
        // Another screen can push a replacement list here. The full list is reloaded from storage
        // so later searches run over the saved state.
        JsonViewLiveData.searchLiveData.observe(this) {
            searchList = it
            touristAdapter.setList(it)
            touristList = viewmodel.getTouristList(context)
        }
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps any earlier styling data; with none, `setJsonDataToView` changes
        // nothing.
        if (dataJson.isNotBlank()) {
            touristRatingData = Gson().fromJson(dataJson, TouristRatingData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }
}
