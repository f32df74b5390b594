/*
 * Inflates the layout through Fragment's layout constructor, then in onViewCreated binds it by
 * reflection through bindView and calls initView before initData. The binding exists only from
 * onViewCreated until onDestroyView.
 */
package com.branevan.relaxbaseui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Inflates the given layout, binds it, then calls initView and initData.
 */
abstract class BaseFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    private var viewBinding: VB? = null

    /**
     * Throws NullPointerException when read before onViewCreated or after onDestroyView.
     */
    protected val binding: VB
        get() = viewBinding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = bindView(javaClass, view)
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy go while the fragment itself lives on.
        viewBinding = null
    }

    abstract fun initView()

    abstract fun initData()

    fun <T : ViewModel> getActivityScopeViewModel(cls: Class<T>): T = ViewModelProvider(requireActivity())[cls]
}
