/*
 * Decodes the image behind a URI string and returns null if the stream won't open, anything
 * throws, or the bytes are no image.
 */
package com.torrerix.component.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object BitmapUtil {
    fun uriToBitmap(context: Context, uri: String): Bitmap? = try {
        context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
}
