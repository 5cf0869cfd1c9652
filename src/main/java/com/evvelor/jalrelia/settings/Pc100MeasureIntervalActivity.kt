/*
 * Lets the user pick a PC100 measurement interval from a list and returns the choice to the
 * calling screen. initView builds the values from SettingDataUtils and marks the one stored under
 * "measure_interval_time", with 5 used when nothing is stored. A tap stores the new value, shows a
 * toast and redraws all rows. Back press finishes with RESULT_OK and puts the tapped value in the
 * "interval_time" extra.
 */
package com.evvelor.jalrelia.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.device.config.SettingDataUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.MeasureIntervalLayoutBinding
import com.evvelor.jalrelia.home.viewmodel.PC100MainViewModel
import com.evvelor.jalrelia.settings.base.BaseSettingActivity

class Pc100MeasureIntervalActivity : BaseSettingActivity<MeasureIntervalLayoutBinding>() {

    /**
     * Value sent back to the caller. If no row is tapped it stays 0, even though a stored interval
     * may exist.
     */
    private var returnData: Int = 0

    /**
     * The scope name matches the tag used in initShareViewModel.
     */
    @HomeVMScope(scopeName = "tag_home_view_model")
    lateinit var mainViewModel: BaseNewHomeViewModel

    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        injectShareViewModel(this, PC100MainViewModel::class.java, "tag_home_view_model")
    }

    override fun getLayoutId(): Int {
        return R.layout.measure_interval_layout
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.Interval_Time))
    }

    /**
     * Left empty because row taps are handled by the adapter's item listener.
     */
    override fun initClick() {}

    override fun initView() {
        binding.ctl.visibility = View.VISIBLE
        val dataList = SettingDataUtils.setMeasureIntervalDataByPc100()
        val adapter = object : BaseRecyclerAdapter<Int>(
            this,
            R.layout.item_default_layout,
            dataList
        ) {
            override fun convert(holder: BaseRecyclerHolder, item: Int, position: Int) {
                val textView = holder.getView<View>(R.id.measure_interval_item_value) as AppCompatTextView
                val imageView =
                    holder.getView<View>(R.id.measure_interval_item_image) as AppCompatImageView
                val unit = getString(com.evvelor.common.R.string.unit_min)
                // Drops the first character of the unit string, so item 10 shows as "10 " followed
                // by the rest of the unit.
                textView.text = "$item ${unit.substring(1)}"
                // A row gets the checkmark when the stored value equals its item. Setting resource
                // 0 clears the image left on a recycled row.
                if (dataStoreUtils.getData("measure_interval_time", 5) == item) {
                    imageView.setImageResource(com.evvelor.baselib.R.drawable.measure_interval_selected)
                } else {
                    imageView.setImageResource(0)
                }
            }
        }
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                returnData = dataList[position]
                dataStoreUtils.putData("measure_interval_time", dataList[position])
                // Reads the pc100_interval array at the tapped position, so the array must match
                // dataList in order and length.
                showToast(
                    resources.getStringArray(com.evvelor.baselib.R.array.pc100_interval)[position]
                )
                // Redraws every row so the old checkmark goes away and the new one appears.
                adapter.notifyDataSetChanged()
            }
        })
        initRecycler(this, binding.recyclerMeasureInterval)
        binding.recyclerMeasureInterval.adapter = adapter
    }

    /**
     * Always finishes with RESULT_OK without calling super, so the caller gets a result even when
     * the user made no choice.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("interval_time", returnData)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
