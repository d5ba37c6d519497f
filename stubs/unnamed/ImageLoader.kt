// Stand-in for the image loader: hands on to Glide.
package unnamed

import android.content.Context
import com.bumptech.glide.Glide

object ImageLoader {
    fun with(context: Context) = Glide.with(context)
}
