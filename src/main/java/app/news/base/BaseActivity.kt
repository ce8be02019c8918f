/*
 * Base activity that sets up a view binding and a view model before subclass setup runs. onCreate
 * is final: it calls NewsSdk.onActivityCreate before super.onCreate, inflates the binding through
 * createBinding, sets its root as content, fetches the model, then calls onPreInit, initViews and
 * onPostInit in that order.
 */
package app.news.base

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.Norviren.BaseViewModel
import com.zaldafen.news.op.NewsSdk

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), BaseView {

    lateinit var binding: VB
    protected lateinit var viewModel: VM

    protected abstract fun initViews()
    protected abstract fun createBinding(inflater: LayoutInflater): VB

    protected open fun onPreInit() {}
    protected open fun onPostInit() {}

    final override fun onCreate(savedInstanceState: Bundle?) {

        NewsSdk.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)

        // The model is always requested as NewsViewModel and cast unchecked to VM, so VM has to
        // match NewsViewModel for access through viewModel to work.
        viewModel = ViewModelProvider(this)[NewsViewModel::class.java] as VM

        onPreInit()
        initViews()
        onPostInit()

    }
}
