/*
 * Robolectric tests that drive the screens through clicks and check what they start, show and
 * return. They cover web request blocking, the main screen and its score form, picture cutting and
 * decoding, and the tourist list with its search, rating, plans and paging. Within a test each
 * step relies on the state the previous click left, so their order matters.
 */
package com.torrerix.component

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.sigmob.sdk.mraid2.BlockedRequestWebClient
import com.torrerix.component.activity.*
import com.torrerix.component.data.*
import com.torrerix.component.util.*
import com.torrerix.component.view.*
import com.torrerix.component.viewmodel.*
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.StringLookup

@RunWith(RobolectricTestRunner::class)
class ScoreJobsTest {
    /**
     * A URL with the mraid scheme gets a response with an empty data stream, while an https URL
     * gets null, which leaves the WebView to load it as usual.
     */
    @Test
    fun blockedUrlGetsEmptyResponseAndWebUrlTheDefault() {
        val client = BlockedRequestWebClient()
        assertEquals(0, client.shouldInterceptRequest(null, "mraid://open").data.available())
        assertNull(client.shouldInterceptRequest(null, "https://example.com/"))
    }

    /**
     * The main root must hold the score view first and the tourist view second, and clicking
     * idiomFault must start ScoreFillActivity for a result.
     */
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

    /**
     * The first Next shows step two. Next with every field empty shows one toast, and Next with a
     * date and score but no remark shows a second toast.
     */
    @Test
    fun scoreFillGoesThroughItsStepsAndReturnsTheScore() {
        val intent = Intent().putExtra(StringLookup.huren(""), "#336699")
        val activity = Robolectric.buildActivity(ScoreFillActivity::class.java, intent).setup().get()
        with(activity.getBinding()) {
            next.performClick()
            assertEquals(View.VISIBLE, midView2.root.visibility)
            next.performClick()
            assertEquals(1, ShadowToast.shownToastCount())
            midView2.editText.performClick()
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            // Dialog months start at 0, so 11 is December and the returned date reads 2026年12月16日.
            dialog.updateDate(2026, 11, 16)
            // Only the positive button delivers the date to the listener; updateDate alone does
            // not.
            dialog.onClick(dialog, DatePickerDialog.BUTTON_POSITIVE)
            midView2.eeditText.setText("95")
            next.performClick()
            assertEquals(2, ShadowToast.shownToastCount())
            midView2.eeditText3.setText("calm")
            next.performClick()
            assertEquals(View.VISIBLE, midView3.root.visibility)
            // The last Next on step three finishes with RESULT_OK and a TestScoreData holding the
            // date, score and remark.
            next.performClick()
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val score = shadowOf(activity).resultIntent.getSerializableExtra(StringLookup.huren("")) as TestScoreData
        assertEquals(listOf("2026年12月16日", "95", "calm"), listOf(score.date, score.score, score.remark))
    }
}

/**
 * NATIVE graphics mode gives bitmaps real pixels, so setPixel, getPixel and PNG encoding return
 * actual values.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClipJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun searchClipOpensWithItsDataAndCloses() {
        val picture = File(app.cacheDir, "picture.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(picture).toString()
        // one hidden key: the data, put last, is what arrives
        val intent = Intent().putExtra(StringLookup.huren(""), uri)
            .putExtra(StringLookup.huren(""), SearchQuestionsViewData())
        val activity = Robolectric.buildActivity(SearchClipActivity::class.java, intent).setup().get()
        activity.getBinding().confirm.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.getBinding().close.performClick()
        assertTrue(activity.isFinishing)
        // The 8x8 PNG decodes back with width 8; once the file holds text instead, decoding yields
        // null.
        assertEquals(8, BitmapUtil.uriToBitmap(app, uri)?.width)
        picture.writeText("no picture")
        assertNull(BitmapUtil.uriToBitmap(app, uri))
    }

    @Test
    fun pictureEditViewCutsThePixelsUnderTheDraggedFrame() {
        val picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // Each pixel's red is its x and its green is its y, so the first pixel of the cut shows
        // where the cut began.
        for (x in 0 until 100) for (y in 0 until 100) picture.setPixel(x, y, Color.rgb(x, y, 0))
        val view = PictureEditView(app)
        view.layout(0, 0, 200, 200)
        view.setPicture(picture)
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120f, 140f, 0))
        val clip = view.getClipBitmap()
        // The frame at 50..150, moved by 20,40, maps back at half scale to start at 35,45 with
        // width 50.
        assertEquals(50, clip.width)
        assertEquals(Color.rgb(35, 45, 0), clip.getPixel(0, 0))
    }
}

@RunWith(RobolectricTestRunner::class)
class TouristJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only spot0 is marked planned.
     */
    private fun saveSpots(count: Int) = TouristViewmodel().saveTouristList(List(count) { Travel("spot$it", 0f, it == 0, "", "") }, app)

    private fun clickFirst(recycler: RecyclerView) {
        // Runs queued main-thread work so the RecyclerView has laid out its rows before the first
        // one is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun touristViewShowsSearchesAndOpensItsScreens() {
        saveSpots(35)
        val main = Robolectric.setupActivity(MainActivity::class.java)
        val recycler = main.findViewById<RecyclerView>(R.id.touristRecycler)
        val adapter = recycler.adapter!!
        // Of the 35 saved spots, 30 show at first.
        assertEquals(30, adapter.itemCount)
        val search = main.findViewById<EditText>(R.id.touristSearch)
        // Searching spot7 leaves one row, and clicking it opens the rating screen.
        search.setText("spot7")
        main.findViewById<View>(R.id.touristTv).performClick()
        assertEquals(1, adapter.itemCount)
        clickFirst(recycler)
        assertEquals(TouristEvaluateActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // A query with an unmatched parenthesis must match nothing rather than throw.
        search.setText("spot(")
        main.findViewById<View>(R.id.touristTv).performClick()
        assertEquals(0, adapter.itemCount)
        search.setText("")
        main.findViewById<View>(R.id.touristTv).performClick()
        assertEquals(30, adapter.itemCount)
        main.findViewById<View>(R.id.touristCollect).performClick()
        assertEquals(TouristCollectActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Posting to the shared LiveData replaces the shown list, here with one spot.
        JsonViewLiveData.searchLiveData.value = mutableListOf(Travel("posted", 4f, false, "", ""))
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun dataJsonColoursGiveAGradientBackground() {
        val view = TouristRatingView(app)
        // The start and end colours must become the gradient of the first child once onCreate runs
        // after setDataJson.
        view.setDataJson("""{"bgColorStart":"#FF0000","bgColorEnd":"#0000FF"}""")
        view.onCreate()
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), (view.getChildAt(0).background as GradientDrawable).colors)
    }

    @Test
    fun planClickOpensTheCalendarThroughTheLauncher() {
        saveSpots(3)
        val collect = Robolectric.setupActivity(TouristCollectActivity::class.java)
        val recycler = collect.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // Of three saved spots only spot0 is planned, so the plan list has one row, and clicking
        // it starts CalendarActivity for a result.
        assertEquals(1, recycler.adapter!!.itemCount)
        clickFirst(recycler)
        assertEquals(CalendarActivity::class.java.name, shadowOf(collect).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun requestSplitDataOfAMissingAssetGivesAnEmptyList() {
        val model = JsonViewModel()
        // Opening a missing asset throws IOException inside requestSplitData, which then posts an
        // empty list.
        model.requestSplitData("none.json", 1, 10, Travel::class.java, model.travelLiveData)
        assertEquals(emptyList<Travel>(), model.travelLiveData.value)
    }
}
