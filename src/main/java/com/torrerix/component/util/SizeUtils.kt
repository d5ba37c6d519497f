package com.torrerix.component.util

import android.content.res.Resources
import android.util.TypedValue

object SizeUtils {
    fun SizeUtils_sp2px(sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics).toInt()
}
