// Stand-in for androidx.viewbinding, which no served registry has: a binding hands out its root view.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
