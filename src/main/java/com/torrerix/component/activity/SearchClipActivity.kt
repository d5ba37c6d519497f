/*
 * Lets the user crop a picture named by a path extra, then opens PhotoSearchResultActivity with
 * the crop's Uri and the SearchQuestionsViewData received in the intent. onViewInflate reads both
 * extras, loads the bitmap into pictureEditView and wires the confirm and close buttons. On
 * confirm, bitmapToUri saves the clipped bitmap as a JPEG in the cache directory and turns the
 * file into a Uri. searchQuestionsViewData is the only state kept until confirm is clicked.
 */
package com.torrerix.component.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.data.SearchQuestionsViewData
import com.torrerix.component.databinding.ComponentFragmentSearchClipBinding
import com.torrerix.component.util.BitmapUtil
import java.io.File
import java.io.FileOutputStream
import unnamed.StringLookup

class SearchClipActivity : BaseActivity<ComponentFragmentSearchClipBinding>() {

    /**
     * Set once in onViewInflate; confirm navigates only while this is non-null.
     */
    private var searchQuestionsViewData :SearchQuestionsViewData? = null


    /**
     * Any exception is logged and turned into a null return instead of being thrown.
     */
    private fun bitmapToUri(bitmap: Bitmap):Uri?{
        try {
            // 创建文件
            val fileName = "${StringLookup.huren("")}${System.currentTimeMillis()}${StringLookup.huren("")}"
            val file = File(cacheDir, fileName)
            // 保存 Bitmap 到文件
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, packageName + StringLookup.huren(""), file)
            } else {
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            Log.e(StringLookup.huren(""), StringLookup.huren("") + e.message)
            return null
        }
    }
    override fun onViewInflate() {
        // The extra is required: the non-null cast throws if it is missing or of another type.
        searchQuestionsViewData = intent.getSerializableExtra(StringLookup.huren("")) as SearchQuestionsViewData
        val path = intent?.extras?.getString(StringLookup.huren(""))
        val binding = getBinding()
        // If the path is missing or decoding yields null, the editor is left without a picture.
        path?.let {
            val bitmap = BitmapUtil.uriToBitmap(this,path)
            bitmap?.let {
                getBinding().pictureEditView.setPicture(bitmap)
            }
        }

        binding.confirm.setOnClickListener {
            try {
                // The clip is taken at click time, so it reflects the user's latest crop.
                val newBit = getBinding().pictureEditView.getClipBitmap()
                path?.let {
                    if(searchQuestionsViewData != null) {
                        val intent = Intent(this, PhotoSearchResultActivity::class.java)
                        val uri = bitmapToUri(newBit)
                        Log.d(StringLookup.huren(""), StringLookup.huren("") + uri)
                        intent.putExtra(StringLookup.huren(""), bitmapToUri(newBit).toString())
                        intent.putExtra(StringLookup.huren(""), searchQuestionsViewData)
                        startActivity(intent)
                    }
                }
            } catch (e: Exception) {
            // Any failure while clipping, saving or launching is logged and reported with a short
            // toast, and the screen stays open.
            Log.e(StringLookup.huren(""), StringLookup.huren(""), e)
            ToastUtils.showShort(StringLookup.huren(""))
            }
        }

        binding.close.setOnClickListener {
            // Closes without starting the result screen.
            finish()
        }
    }


    override fun createViewBinding(): ComponentFragmentSearchClipBinding {
        return ComponentFragmentSearchClipBinding.inflate(layoutInflater)
    }

}
