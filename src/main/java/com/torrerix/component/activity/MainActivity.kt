/*
 * Stacks a score view and a tourist rating view in the binding's root and passes each activity
 * lifecycle call on to both. A result with RESULT_OK carries a TestScoreData, which the score view
 * then shows.
 */
package com.torrerix.component.activity

import android.content.Intent
import android.widget.LinearLayout
import com.torrerix.component.data.TestScoreData
import com.torrerix.component.databinding.ActivityMainBinding
import com.torrerix.component.view.TestScoreView
import com.torrerix.component.view.TouristRatingView
import unnamed.StringLookup

class MainActivity : BaseActivity<ActivityMainBinding>() {
    private val testScoreView by lazy { TestScoreView(this) }
    private val views by lazy { listOf(testScoreView, TouristRatingView(this)) }

    override fun createViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun onViewInflate() {
        for (view in views) {
            // Width -1 is MATCH_PARENT, and with height 0 and weight 1 the two views split the
            // height equally.
            getBinding().root.addView(view, LinearLayout.LayoutParams(-1, 0, 1f))
            view.onCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        views.forEach { it.onResume() }
    }

    override fun onPause() {
        views.forEach { it.onPause() }
        super.onPause()
    }

    override fun onDestroy() {
        views.forEach { it.onDestroy() }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // The extra is cast without a null check, so any OK result reaching here must carry a
            // TestScoreData.
            testScoreView.setViews(data?.getSerializableExtra(StringLookup.huren("")) as TestScoreData)
        }
    }
}
