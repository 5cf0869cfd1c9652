/*
 * Binds an activity's layout through data binding and releases the binding on destroy.
 */
package com.jalrelia.ecgai.mvvm

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindActivity<B : ViewDataBinding> : BaseActivity() {

    protected lateinit var binding: B
        private set

    override fun initContentView() {
        injectDataBinding()
    }

    protected fun injectDataBinding() {
        // Setting this activity as lifecycle owner lets LiveData used in binding expressions
        // update the views.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }


    override fun onDestroy() {
        //Unbinds all binding expressions, 当页面销毁的时候，这部分资源就会被清理
        binding.unbind()
        super.onDestroy()
    }

}
