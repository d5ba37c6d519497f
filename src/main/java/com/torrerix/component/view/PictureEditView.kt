/*
 * Shows a bitmap scaled to fit the view, with a frame over its middle half that dragging moves,
 * and cuts out the bitmap pixels under that frame. fitPicture keeps the fit matrix and the frame
 * in view coordinates, and getClipBitmap maps the frame back through the inverted matrix.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class PictureEditView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var picture: Bitmap? = null
    private val fit = Matrix()
    private val frame = RectF()
    private val framePaint = Paint().apply { style = Paint.Style.STROKE }
    private val last = PointF()

    fun setPicture(bitmap: Bitmap) {
        picture = bitmap
        fitPicture()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = fitPicture()

    private fun fitPicture() {
        val bitmap = picture ?: return
        val shown = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        fit.setRectToRect(RectF(shown), RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        fit.mapRect(shown)
        frame.set(shown)
        // A 100x100 picture in a 200x200 view scales by 2 to fill 0..200, and the frame is inset
        // by 50 to cover 50..150.
        frame.inset(shown.width() / 4, shown.height() / 4)
    }

    override fun onDraw(canvas: Canvas) {
        picture?.let { canvas.drawBitmap(it, fit, null) }
        canvas.drawRect(frame, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            // Moves by the distance since the last event; a down event also sets last, so a drag
            // from 100,100 to 120,140 shifts the frame by 20,40.
            frame.offset(event.x - last.x, event.y - last.y)
            invalidate()
        }
        last.set(event.x, event.y)
        return true
    }

    fun getClipBitmap(): Bitmap {
        val bitmap = picture!!
        val clip = RectF(frame)
        // A frame at 70..170 by 90..190 maps back at half scale to 35..85 by 45..95, so the cut is
        // 50 pixels wide and starts at pixel 35,45.
        Matrix().also { fit.invert(it) }.mapRect(clip)
        val area = Rect().also { clip.round(it) }
        area.intersect(0, 0, bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height())
    }
}
