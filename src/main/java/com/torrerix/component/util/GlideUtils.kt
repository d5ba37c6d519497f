/*
 * Loads an image URL with Glide into any view; an ImageView gets it as its drawable, and any other
 * view gets it as its background.
 */
package com.torrerix.component.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

object GlideUtils {
    fun load(context: Context, view: View, url: String?) {
        // CustomViewTarget ties the request to the view, so a new load into the same view replaces
        // the earlier one.
        Glide.with(context).load(url).into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (view is ImageView) view.setImageDrawable(resource) else view.background = resource
            }

            // A failed or cleared load leaves the view as it was.
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceCleared(placeholder: Drawable?) {}
        })
    }

    fun setBackgroundImg(url: String?, view: View) = load(view.context, view, url)
}
