/*
 * Base activity that builds each screen in a fixed order: SDK hook, platform onCreate, view
 * binding inflation, content view, ViewModel lookup, then the three subclass hooks. Subclasses
 * supply only the binding and their data setup and cannot override onCreate, so every screen
 * follows the same order. The viewModel field is filled from the activity's ViewModelProvider
 * whatever VM is declared.
 */
package com.Norviren

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zaldafen.news.op.NewsSdk

/**
 * [ViewBinding] 与 [ViewModel] 自动绑定的基类
 *
 * 派生类需要实现
 * - [inflateBinding] 创建 ViewBinding
 * - [initData] 初始化数据，在 [setupViews] 之后调用
 *
 * 非必须
 * - [setupViews] 初始化页面，在 ViewBinding 与 ViewModel 初始化后调用
 * - [onReady] 页面初始化完毕，所有准备工作完毕后调用
 *
 */
abstract class BindingActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), Despitatment {


    // viewModel 实际为 NewsViewModel 实例
    lateinit var viewModel: VM

    /**
     * Because this is lateinit, reading binding before onCreate sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    /**
     * This is final so the order below stays fixed for every subclass.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        // The SDK hook runs before super.onCreate and before any view exists.
        NewsSdk.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)

        // ViewModel 固定使用 NewsViewModel，而非从泛型 VM 获取
        val viewModelClass = NewsViewModel::class.java
        // The instance is always NewsViewModel whatever VM is. It is scoped to this activity and reused
        // across configuration changes.
        viewModel = ViewModelProvider(this)[viewModelClass] as VM

        // The binding and viewModel must be set before these hooks run, because the hooks may read
        // them.
        setupViews()
        initData()
        // onReady runs as soon as initData returns, so any work that initData starts
        // asynchronously may still be pending.
        onReady()
    }

    /**
     * 初始化数据
     *
     * 在 [setupViews] 之后调用
     */
    abstract fun initData()

    /**
     * 初始化页面
     *
     * 在 ViewBinding 与 ViewModel 初始化后调用。
     */
    open fun setupViews() {}


    /**
     * 页面初始化完毕，所有准备工作完毕后，会调用此函数
     *
     * 非必须
     */
    open fun onReady() {}
}
