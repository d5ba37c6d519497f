package com.torrerix.component.activity

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import unnamed.StringLookup

// Shows the cut picture; the question search server is not had, so none is made
class PhotoSearchResultActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply {
            setImageURI(intent.getStringExtra(StringLookup.huren(""))?.let(Uri::parse))
        })
    }
}
