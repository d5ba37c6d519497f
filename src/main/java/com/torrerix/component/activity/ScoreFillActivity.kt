/*
 * A three-step form screen that returns a TestScoreData to whoever started it. The first step
 * shows images, and the second collects a date, a choice among four tabs, a spinner choice and two
 * text fields. The third step shows a confirmation view. The single `next` button drives the flow:
 * initFirst and initNext each replace its click listener, so the steps can only run in that order.
 * The tab handlers write selectPosition and convertInt reads it when the result is built.
 */
package com.torrerix.component.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import com.torrerix.component.R
import com.torrerix.component.data.TestScoreData
import com.torrerix.component.databinding.MineSlideKnowlegeLayoutBinding
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import unnamed.StringLookup

class ScoreFillActivity :BaseActivity<MineSlideKnowlegeLayoutBinding>(){
    /**
     * Index into txList of the last tapped tab; it stays 0 when no tab is tapped, so convertInt
     * then takes its first branch.
     */
    var selectPosition: Int = 0
    /**
     * The order of these ids fixes the index each tab gets, which is what convertInt maps to a
     * value.
     */
    val txList = listOf(R.id.tx1,R.id.tx2,R.id.tx3,R.id.tx4)
    override fun createViewBinding(): MineSlideKnowlegeLayoutBinding {
        return MineSlideKnowlegeLayoutBinding.inflate(LayoutInflater.from(this))
    }

    override fun onViewInflate() {
        val binding = getBinding()
        binding.image.setOnClickListener {
            onBackPressed()
        }
        // The color extra falls back to a lookup default when absent and must be a string
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        val color = intent.getStringExtra(StringLookup.huren(""))?:StringLookup.huren("")
        val image = intent.getStringExtra(StringLookup.huren(""))?:""
        GlideUtils.load(this,binding.root,image)
        binding.next.setBackgroundColor(Color.parseColor(color))
        // Starts at step one; later steps are reached only through the `next` listeners.
        initFirst()
    }
    fun initFirst() {
        val binding = getBinding()
        GlideUtils.load(this,binding.center,StringLookup.huren(""))
        binding.midView2.root.visibility = View.GONE
        binding.midView.root.visibility = View.VISIBLE
        GlideUtils.load(this,binding.midView.img1,StringLookup.huren(""))
        GlideUtils.load(this,binding.midView.image2,StringLookup.huren(""))
        GlideUtils.load(this,binding.midView.image3,StringLookup.huren(""))
        // Replaced by initNext with the validating listener, so this one fires at most once.
        binding.next.setOnClickListener {
            initNext()
        }
    }
    @SuppressLint("")
    fun initNext() {
        val binding = getBinding()
        GlideUtils.load(this,binding.center,StringLookup.huren(""))
        binding.midView2.root.visibility = View.VISIBLE
        binding.midView.root.visibility = View.GONE
        initTheme()
        val arrayList = listOf(StringLookup.huren(""),StringLookup.huren(""))
        val adapter = ArrayAdapter<String>(this,R.layout.the_simple_spinner_item,arrayList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.midView2.editTextw.adapter = adapter
        binding.midView2.editText.setOnClickListener {
            DatePickerDialog(this) {
                val selectYear: Int = it.year
                // monthOfYear is shifted up by one, so a value of 0 is shown as month 1.
                val selectMonth: Int = it.monthOfYear + 1
                val selectDayOfMonth: Int = it.dayOfMonth
                // Writes year, month and day joined by the 年, 月 and 日 characters; later this text
                // is read back as-is for the result.
                getBinding().midView2.editText.setText("${selectYear}年${selectMonth}月${selectDayOfMonth}日")
            }.show()
        }
        binding.next.setOnClickListener {
            // All three fields must be non-blank, otherwise a toast is shown and the screen stays
            // on step two.
            if (binding.midView2.editText.text.toString().isBlank()||binding.midView2.eeditText.text.toString().isBlank()||binding.midView2.eeditText3.text.toString().isBlank()){
                Toast.makeText(this,StringLookup.huren(""),Toast.LENGTH_SHORT).show()
            }else{
                GlideUtils.load(this,binding.center,StringLookup.huren(""))
                GlideUtils.load(this,binding.midView3.iamge,StringLookup.huren(""))
                binding.midView2.root.visibility = View.GONE
                binding.midView.root.visibility = View.GONE
                binding.midView3.root.visibility = View.VISIBLE
                binding.next.text = StringLookup.huren("")
                // Third listener on `next`; the fields are read only when this is clicked, so
                // their current text goes into the result.
                binding.next.setOnClickListener {
                    val intent = Intent()
                    intent.putExtra(StringLookup.huren(""),TestScoreData(convertInt(),binding.midView2.editText.text.toString(),binding.midView2.eeditText.text.toString(),convertString(),binding.midView2.eeditText3.text.toString()))
                    // RESULT_OK plus this intent hands the TestScoreData back through the caller's
                    // activity-result callback before finish closes the screen.
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }
        }
    }

    fun initTheme() {
        for ((index,item) in txList.withIndex()){
            // Each tab view is looked up inside midView2's root, so initTheme needs midView2
            // inflated, as initNext ensures.
            getBinding().midView2.root.findViewById<TextView>(item).apply {
                setOnClickListener {
                    selectPosition = index
                    val v = it as TextView
                    v.setTextColor(Color.BLACK)
                    v.textSize = 16f
                    // Reset every other tab to the unselected style
                    for ((index2,item2) in txList.withIndex()){
                       // Compared with the index just stored, so the tapped tab keeps black 16f
                       // text while every other tab gets the lookup color at 12f.
                       if (index2 != selectPosition){
                           val other = getBinding().midView2.root.findViewById<TextView>(item2)
                           other.setTextColor(Color.parseColor(StringLookup.huren("")))
                           other.textSize = 12f
                       }
                    }
                }
            }
        }
    }

    /**
     * Expects eeditText to hold an integer, since toInt throws on other text; for example 89
     * selects the first key and 90 the second.
     */
    private fun convertString():String {
    val x = getBinding().midView2.eeditText.text.toString().toInt()
    return StringLookup.huren(if (x < 90) "" else "")
}
    /**
     * Positions 0, 1 and 2 each get their own key; 3, the fourth tab, falls to the else key.
     */
    private fun convertInt():String {
    return when (selectPosition) {
        0 -> StringLookup.huren("")
        1 -> StringLookup.huren("")
        2 -> StringLookup.huren("")
        else -> StringLookup.huren("")
    }
}
}
