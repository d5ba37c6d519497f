/*
 * Builds each subclass's view binding, makes its root the content view, then calls onViewInflate
 * once the views exist.
 */
package com.torrerix.component.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding> : FragmentActivity() {
    private lateinit var binding: VB

    abstract fun createViewBinding(): VB

    abstract fun onViewInflate()

    /**
     * Calling this before onCreate has run throws, since binding is lateinit.
     */
    fun getBinding(): VB = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        onViewInflate()
    }
}
