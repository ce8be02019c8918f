/*
 * Base fragment that creates its binding and ViewModel in onCreateView and runs the subclass hooks
 * in onViewCreated in the order views, listeners, data. Both lifecycle methods are final, so
 * subclasses take part only through the hooks. The ViewModel class is found by reflection on the
 * subclass's generic superclass.
 */
package com.Norviren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BindingFragment<T : ViewBinding, V : BaseViewModel> : Fragment() {

    lateinit var binding: T
    lateinit var viewModel: V

    /**
     * 子类必须提供 ViewBinding
     */
    abstract fun inflateBinding(inflater: LayoutInflater): T

    /**
     * 初始化视图（可选覆盖）
     */
    protected open fun initViews() {}

    /**
     * 初始化监听器（可选覆盖）
     */
    protected open fun initListeners() {}

    /**
     * 初始化数据（在 onViewCreated 最后调用）
     */
    abstract fun initData()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The ViewModel line after this reads the second type argument of the runtime class's
        // direct superclass, so that superclass must name a concrete class there or a cast throws
        // ClassCastException.
        binding = inflateBinding(inflater)
        // The model of the subclass's own V, its second type argument
        viewModel = ViewModelProvider(this)[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<V>]
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initListeners()
        initData()
    }
}
