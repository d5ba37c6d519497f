/*
 * Shows a list of score rows inside the layout container `binding.lear` and opens
 * ScoreFillActivity for a result when `idiomFault` is tapped. `setDataJson` stores a
 * ChouQianBaseData whose theme colour and background URL are passed on to that activity.
 * `setViews` adds or updates one row per TestScoreData. It uses `findTheView` to match an incoming
 * item to an existing row by its theme text, and otherwise falls back to `addChildView`, which
 * inflates the row and records it in `itemViews`.
 */
package com.torrerix.component.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.gson.Gson
import com.torrerix.component.R
import com.torrerix.component.activity.ScoreFillActivity
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.data.TestScoreData
import com.torrerix.component.databinding.TestScoreViewBinding

import unnamed.StringLookup

class TestScoreView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {
    /**
     * Inflated without a parent; the `init` block attaches its root to this view.
     */
    val binding: TestScoreViewBinding = TestScoreViewBinding.inflate(LayoutInflater.from(context))
    private var data: ChouQianBaseData? = null
    /**
     * Row views in insertion order, kept parallel to the children added to `binding.lear`, so the
     * indexes from `findTheView` address these rows.
     */
    private val itemViews: MutableList<View> = ArrayList()
    private var position = 0
    /**
     * The cast requires the hosting context to be an Activity. The extras read `data` at click
     * time, so a later `setDataJson` is still picked up, and a null `data` sends null extras.
     */
    override fun onCreate() {
        //设置监听
        binding.idiomFault.setOnClickListener {
            val intent = Intent(context, ScoreFillActivity::class.java).apply {
                putExtra(StringLookup.huren(""), this@TestScoreView.data?.themeColor)
                putExtra(StringLookup.huren(""), this@TestScoreView.data?.bgImgUrl)
            }
            (context as Activity).startActivityForResult(intent, 0)
        }

    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            // A blank string leaves any earlier parsed data in place.
            data = Gson().fromJson(dataJson, ChouQianBaseData::class.java)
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

    init {
        addView(binding.root)
    }

    /**
     * Acts as an upsert keyed on theme. With rows for themes A and B, data with theme B rewrites
     * row 1 in place, while theme C gets -1 and is appended as row 2. The score colour is chosen
     * again on each update.
     */
    fun setViews(data: TestScoreData) {
        if (findTheView(data) != -1) {
            itemViews[findTheView(data)].findViewById<TextView>(R.id.textView1).text =
                data.theme
            itemViews[findTheView(data)].findViewById<TextView>(R.id.textView2).text =
                data.date
            itemViews[findTheView(data)].findViewById<TextView>(R.id.textView3).text =
                data.score
            itemViews[findTheView(data)].findViewById<TextView>(R.id.textView4).text =
                data.isGood
            if (data.isGood == StringLookup.huren("")) {
                itemViews[findTheView(data)].findViewById<TextView>(R.id.textView3)
                    .setTextColor(Color.parseColor(StringLookup.huren("")))
            } else {
                itemViews[findTheView(data)].findViewById<TextView>(R.id.textView3)
                    .setTextColor(Color.parseColor(StringLookup.huren("")))
            }
        } else
            addChildView(data)
    }

    fun addChildView(data: TestScoreData) {
        // Inflating with `attachToRoot` false lets the layout params come from `binding.lear`
        // while the row is added explicitly below.
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.mine_easy_score_item, binding.lear, false)
        itemView.findViewById<TextView>(R.id.textView1).text =
            data.theme
        itemView.findViewById<TextView>(R.id.textView2).text =
            data.date
        itemView.findViewById<TextView>(R.id.textView3).text =
            data.score
        itemView.findViewById<TextView>(R.id.textView4).text =
            data.isGood
        if (data.isGood == StringLookup.huren(""))
            itemView.findViewById<TextView>(R.id.textView3)
                .setTextColor(Color.parseColor(StringLookup.huren("")))
        else
            itemView.findViewById<TextView>(R.id.textView3)
                .setTextColor(Color.parseColor(StringLookup.huren("")))
        binding.lear.addView(itemView)
        // Registering the row here is what lets `findTheView` and `setViews` reach it later.
        itemViews.add(itemView)
    }

    /**
     * Linear scan comparing each row's first text field with the theme. When two rows share a
     * theme, the first one wins, and -1 means no match.
     */
    fun findTheView(data: TestScoreData): Int {
        for (item in itemViews.withIndex()) {
            if (item.value.findViewById<TextView>(R.id.textView1).text == data.theme)
                return item.index
        }
        return -1
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }
}
