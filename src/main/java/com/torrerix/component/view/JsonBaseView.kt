/*
 * Base for views that are their own lifecycle owner, taking JSON data and lifecycle calls from the
 * host activity.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class JsonBaseView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), LifecycleOwner {
    override val lifecycle = LifecycleRegistry(this)

    abstract fun onCreate()
    abstract fun setDataJson(dataJson: String)
    abstract fun setDataListJson(dataListJson: String)
    abstract fun setViewJson(viewJson: String)
    abstract fun onResume()
    abstract fun onPause()
    abstract fun onDestroy()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching jumps straight to RESUMED, so observers bound to this owner get updates while
        // the view is on screen.
        lifecycle.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        // Reaching DESTROYED drops LiveData observers tied to this view, so a detached view stops
        // getting updates.
        lifecycle.currentState = Lifecycle.State.DESTROYED
        super.onDetachedFromWindow()
    }
}
