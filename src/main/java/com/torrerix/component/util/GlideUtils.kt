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
        val request = Glide.with(context).load(url)
        if (view is ImageView) {
            request.into(view)
        } else {
            request.into(object : CustomViewTarget<View, Drawable>(view) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.background = resource
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {}

                override fun onResourceCleared(placeholder: Drawable?) {}
            })
        }
    }

    fun setBackgroundImg(url: String?, view: View) = load(view.context, view, url)
}
