package com.torrerix.component

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import com.sigmob.sdk.mraid2.BlockedRequestWebClient
import com.torrerix.component.activity.MainActivity
import com.torrerix.component.activity.ScoreFillActivity
import com.torrerix.component.data.TestScoreData
import com.torrerix.component.view.TestScoreView
import com.torrerix.component.view.TouristRatingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.StringLookup

@RunWith(RobolectricTestRunner::class)
class ScoreJobsTest {
    @Test
    fun blockedUrlGetsEmptyResponseAndWebUrlTheDefault() {
        val client = BlockedRequestWebClient()
        assertEquals(0, client.shouldInterceptRequest(null, "mraid://open").data.available())
        assertNull(client.shouldInterceptRequest(null, "https://example.com/"))
    }

    @Test
    fun mainShowsBothViewsAndStartsScoreFillForResult() {
        val main = Robolectric.setupActivity(MainActivity::class.java)
        val root = main.getBinding().root
        assertTrue(root.getChildAt(0) is TestScoreView && root.getChildAt(1) is TouristRatingView)
        main.findViewById<View>(R.id.idiomFault).performClick()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ScoreFillActivity::class.java.name, started.component?.className)
        // the extras share the hidden key: the background, put last, is what arrives
        assertTrue(started.hasExtra(StringLookup.huren("")))
        assertNull(started.getStringExtra(StringLookup.huren("")))
    }

    @Test
    fun scoreFillGoesThroughItsStepsAndReturnsTheScore() {
        val intent = Intent().putExtra(StringLookup.huren(""), "#336699")
        val activity = Robolectric.buildActivity(ScoreFillActivity::class.java, intent).setup().get()
        val binding = activity.getBinding()
        binding.next.performClick()
        assertEquals(View.VISIBLE, binding.midView2.root.visibility)
        assertEquals(View.GONE, binding.midView.root.visibility)
        binding.next.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        binding.midView2.editText.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(2026, 11, 16)
        dialog.onClick(dialog, DatePickerDialog.BUTTON_POSITIVE)
        binding.midView2.eeditText.setText("95")
        binding.next.performClick()
        assertEquals(2, ShadowToast.shownToastCount())
        binding.midView2.eeditText3.setText("calm")
        binding.next.performClick()
        assertEquals(View.VISIBLE, binding.midView3.root.visibility)
        binding.next.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val score = shadowOf(activity).resultIntent.getSerializableExtra(StringLookup.huren("")) as TestScoreData
        assertEquals(listOf("2026年12月16日", "95", "calm"), listOf(score.date, score.score, score.remark))
    }
}
