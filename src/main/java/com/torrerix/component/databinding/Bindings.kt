/*
 * View bindings: each class wraps an inflated root view and looks up its child views by id once,
 * in the constructor. The inflate helpers inflate a layout with no parent, so the root keeps no
 * layout params from the XML, and the caller sets them when it adds the root.
 */
package com.torrerix.component.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torrerix.component.R
import com.torrerix.component.view.PictureEditView

class ActivityMainBinding(override val root: LinearLayout) : ViewBinding {
    companion object {
        /**
         * The root must be a LinearLayout, because MainActivity adds its children with
         * LinearLayout.LayoutParams; another root type in activity_main fails this cast.
         */
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null) as LinearLayout)
    }
}

class MineSlideKnowlegeLayoutBinding(override val root: View) : ViewBinding {
    /**
     * Each lookup is assigned to a non-null type, so a missing id throws when the binding is built
     * rather than on first use.
     */
    val image: View = root.findViewById(R.id.image)
    val center: ImageView = root.findViewById(R.id.center)
    val next: TextView = root.findViewById(R.id.next)
    /**
     * Each step binding searches only inside its own container view, so its ids are resolved
     * within that subtree.
     */
    val midView = MineSlideStep1Binding(root.findViewById(R.id.midView))
    val midView2 = MineSlideStep2Binding(root.findViewById(R.id.midView2))
    val midView3 = MineSlideStep3Binding(root.findViewById(R.id.midView3))

    companion object {
        fun inflate(inflater: LayoutInflater) = MineSlideKnowlegeLayoutBinding(inflater.inflate(R.layout.mine_slide_knowlege_layout, null))
    }
}

class MineSlideStep1Binding(override val root: View) : ViewBinding {
    val img1: ImageView = root.findViewById(R.id.img1)
    val image2: ImageView = root.findViewById(R.id.image2)
    val image3: ImageView = root.findViewById(R.id.image3)
}

class MineSlideStep2Binding(override val root: View) : ViewBinding {
    val editText: EditText = root.findViewById(R.id.editText)
    val editTextw: Spinner = root.findViewById(R.id.editTextw)
    val eeditText: EditText = root.findViewById(R.id.eeditText)
    val eeditText3: EditText = root.findViewById(R.id.eeditText3)
}

class MineSlideStep3Binding(override val root: View) : ViewBinding {
    val iamge: ImageView = root.findViewById(R.id.iamge)
}

class TestScoreViewBinding(override val root: View) : ViewBinding {
    val idiomFault: View = root.findViewById(R.id.idiomFault)
    val lear: LinearLayout = root.findViewById(R.id.lear)

    companion object {
        fun inflate(inflater: LayoutInflater) = TestScoreViewBinding(inflater.inflate(R.layout.test_score_view, null))
    }
}

class ComponentFragmentSearchClipBinding(override val root: View) : ViewBinding {
    val pictureEditView: PictureEditView = root.findViewById(R.id.pictureEditView)
    val confirm: View = root.findViewById(R.id.confirm)
    val close: View = root.findViewById(R.id.close)

    companion object {
        fun inflate(inflater: LayoutInflater) = ComponentFragmentSearchClipBinding(inflater.inflate(R.layout.component_fragment_search_clip, null))
    }
}

/**
 * In the tourist test, touristSearch holds the query, a click on touristTv runs it, touristCollect
 * opens the collect screen and touristRecycler lists the spots.
 */
class ComponentViewTouristBinding(override val root: View) : ViewBinding {
    val touristSearch: EditText = root.findViewById(R.id.touristSearch)
    val touristTv: View = root.findViewById(R.id.touristTv)
    val touristCollect: ImageView = root.findViewById(R.id.touristCollect)
    val touristRecycler: RecyclerView = root.findViewById(R.id.touristRecycler)

    companion object {
        fun inflate(inflater: LayoutInflater) = ComponentViewTouristBinding(inflater.inflate(R.layout.component_view_tourist, null))
    }
}
