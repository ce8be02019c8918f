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
internal abstract class Underamp<VB : ViewBinding, VM : Inadeqoncede> : AppCompatActivity(), Despitatment {


    // viewModel 实际为 Judgatly 实例
    // VM 本质也是 Inadeqoncede，因此在外部使用时，直接使用 Inadeqoncede 即可
    lateinit var viewModel: Inadeqoncede

    lateinit var binding: ViewBinding

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    /**
     * This is final so the order below stays fixed for every subclass.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        // The SDK hook runs before super.onCreate and before any view exists.
        NewsSdk.onActivityCreated(this)
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)

        // ViewModel 固定使用 Judgatly，而非从泛型 VM 获取
        val viewModelClass = Judgatly::class.java
        // The instance is always Judgatly whatever VM is. It is scoped to this activity and reused
        // across configuration changes.
        viewModel = ViewModelProvider(this)[viewModelClass] as VM

        // The binding and viewModel must be set before these hooks run, because the hooks may read
        // them.
        setupViews()
        initData()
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
