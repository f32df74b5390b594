package com.branevan.relaxbaseui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Shows the given layout and binds it with the binding class named by the type argument.
 */
abstract class BaseActivity<VB : ViewBinding>(@LayoutRes private val layoutId: Int) : FragmentActivity() {

    protected lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // setContentView places the layout under android.R.id.content, so its first child is the
        // layout's root; binding must follow setContentView.
        binding = bindView(javaClass, findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // initView runs only after binding is set, so subclasses may use binding there.
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    fun <T : ViewModel> getActivityScopeViewModel(cls: Class<T>): T = ViewModelProvider(this)[cls]
}

/** Calls the static bind(View) of the binding class that is the first type argument of the subclass's base. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> bindView(owner: Class<*>, view: View): VB {
    var type: Class<*> = owner
    // Climbs past non-generic subclasses; with no generic superclass the climb reaches null and
    // throws.
    while (type.genericSuperclass !is ParameterizedType) {
        type = type.superclass
    }
    // Only the first type argument is used, and it must be a concrete class; a type variable fails
    // this cast.
    val bindingClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    return bindingClass.getMethod("bind", View::class.java).invoke(null, view) as VB
}
