/*
 * Shows the plan list over a background image named in the intent and hands the same value to the
 * fragment.
 */
package com.torrerix.component.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.torrerix.component.fragment.PlanFragment
import com.torrerix.component.util.GlideUtils
import unnamed.StringLookup

class TouristCollectActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bg = intent.getStringExtra(StringLookup.huren(""))
        GlideUtils.setBackgroundImg(bg, findViewById(android.R.id.content))
        // On re-creation the fragment manager restores the fragment itself, so adding it again
        // would stack a second list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, PlanFragment().also { it.bg = bg }).commit()
        }
    }
}
