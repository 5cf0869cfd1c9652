/*
 * Shows the region list from RegionViewModel, lets the user filter it with a SearchView, and
 * returns the tapped region to the caller. The ISO code passed in under data is stored on the view
 * model and given to RegionAdapter. The adapter's list is replaced whenever regionBeanList changes
 * and on every search edit. A tapped item is sent back as a RESULT_OK extra only when it has a
 * locale.
 */
package com.jalrelia.user.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityRegionLayoutBinding
import com.jalrelia.user.login.adapter.RegionAdapter
import com.jalrelia.user.login.data.RegionItemBean
import com.jalrelia.user.login.viewmodel.RegionViewModel

class RegionActivity : BaseBVMActivity<ActivityRegionLayoutBinding, RegionViewModel>() {

    override fun createViewModel(): RegionViewModel {
        return RegionViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_region_layout
    }

    private lateinit var adapter: RegionAdapter

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.new_status_bar
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // A missing extra or a null intent becomes an empty string.
        viewModel.selectedISO = intent?.getStringExtra("data") ?: ""
        binding.run {
            ivBack.singleClick {
                finish()
            }
        }

        val observer = Observer<List<RegionItemBean>> {
            // setList replaces whatever the adapter shows, including any filtered search result.
            adapter.setList(it)
        }
        viewModel.regionBeanList.observe(this, observer)
        // Starts from a copy of the current LiveData value, which may still be null at this point.
        adapter = RegionAdapter(
            R.layout.layout_region_item_header,
            R.layout.layout_region_item_normal,
            viewModel.regionBeanList.value?.toMutableList(),
            viewModel.selectedISO
        )
        adapter.setOnItemClickListener { adapter, view, position ->
            val regionBean = adapter.data[position] as RegionItemBean
            LogUtils.d("选择地区: $regionBean")
            // pass bundle data to previous activity
            regionBean.locale?.let {
                viewModel.selectedISO = it.country
                setResult(Activity.RESULT_OK, Intent().putExtra("data", regionBean))
            }
            finish()
        }
        binding.rcvRegion.adapter = adapter
        binding.etRegion.run {
            onActionViewExpanded()
            setOnCloseListener { return@setOnCloseListener false }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    val searchResult = viewModel.search(newText)
                    // The search result replaces the adapter's list directly without touching the
                    // LiveData, so a later regionBeanList change overwrites the filtered view.
                    adapter.setNewInstance(searchResult?.toMutableList())
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

            })
            clearFocus()
        }
    }

    override fun onlyLightAppTheme(): Boolean {
        return true
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

}
