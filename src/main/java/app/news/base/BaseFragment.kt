/*
 * Base fragment that fills a view binding and view model, then runs subclass setup. onCreateView
 * is final and sets both fields. onViewCreated, also final, then calls initViews, initListeners
 * and initData in that order, so every hook can rely on both fields. Only initData must be
 * written; the other two hooks do nothing by default.
 */
package app.news.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.Norviren.NewsListViewModel
import com.Norviren.BaseViewModel

abstract class BaseFragment<T : ViewBinding, V : BaseViewModel> : Fragment() {
    protected lateinit var binding: T
    protected lateinit var viewModel: V

    abstract fun inflateBinding(inflater: LayoutInflater): T

    protected open fun initViews() {}
    protected open fun initListeners() {}
    protected abstract fun initData()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater)
        // The model is always fetched as NewsListViewModel and cast to V; scoping it to this
        // fragment keeps it across configuration changes.
        viewModel = ViewModelProvider(this)[NewsListViewModel::class.java] as V
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        initData()
    }


}
