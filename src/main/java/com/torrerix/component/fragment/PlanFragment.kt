/*
 * Lists the stored spots marked as planned and reloads them whenever an activity started through
 * launcher returns.
 */
package com.torrerix.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.adapter.PlanAdapter
import com.torrerix.component.data.Travel
import com.torrerix.component.viewmodel.TouristViewmodel
import kotlin.jvm.internal.Ref

class PlanFragment : Fragment() {
    var planList = mutableListOf<Travel>()
    var bg: String? = null
    var startColor: String? = null
    var endColor: String? = null
    private val planAdapter = PlanAdapter(PlanItemClickListener(Ref.ObjectRef(), this))
    /**
     * registerForActivityResult has to run before the fragment is created, which a field
     * initializer does; the callback ignores the result code and reloads on any return.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadPlans() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loadPlans()
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = planAdapter
        }
    }

    private fun loadPlans() {
        // Reads the whole saved list each time; with three spots of which only spot0 is planned,
        // one row shows.
        planList = TouristViewmodel().getTouristList(requireContext()).filter { it.plan }.toMutableList()
        planAdapter.setList(planList)
    }
}
