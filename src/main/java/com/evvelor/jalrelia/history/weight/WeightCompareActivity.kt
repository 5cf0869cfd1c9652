/*
 * Builds the comparison list from the parcelable records. It sorts them by measureTime, takes the
 * oldest as start and the newest as end, and reads both records' value for each of the 17 titles
 * with getComparisonValues. Each row's change comes from DataUtils.getComparisonResult(end,
 * start). The rows go to ComparisonAdapter, whose position-based units and bar scales assume this
 * same order of titles and values.
 */
package com.evvelor.jalrelia.history.weight

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvelor.baselib.data.bodyfat.WlComparisonDto
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.common.R as CommonR
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityWeightDataComparisonBinding
import com.evvelor.jalrelia.utils.fat.DataUtils
import com.evvelor.jalrelia.utils.fat.getBodyFatWeight
import com.jalrelia.db.room.BodyFatData

/**
 * Compares the two weight records picked in WeightListActivity (extra "data"): the older one is the
 * start, the newer one the end, and each row shows the change from start to end.
 */
class WeightCompareActivity : BaseBindActivity<ActivityWeightDataComparisonBinding>() {

    // Row titles in the position order of getComparisonValues and ComparisonAdapter.
    private val titles = intArrayOf(
        CommonR.string.weight,
        CommonR.string.body_fat,
        CommonR.string.bmi,
        CommonR.string.muscle_mass,
        CommonR.string.muscle_mass_rate,
        CommonR.string.BMR,
        CommonR.string.protein_mass,
        CommonR.string.protein_ratio,
        CommonR.string.skeletal_muscle_mass,
        CommonR.string.water_weight,
        CommonR.string.body_water,
        CommonR.string.wl_lable_title_bone_mass,
        CommonR.string.fat_mass,
        CommonR.string.subcutaneous_fat,
        CommonR.string.visceral_fat,
        CommonR.string.wl_lable_title_fatfree_body_weight,
        CommonR.string.body_age
    )

    override fun getLayoutId(): Int = R.layout.activity_weight_data_comparison

    override fun setIsHomeActivity(): Boolean = false

    override fun setStatusBarColor(): Int = 0

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, CommonR.string.compare)
        // Sorting makes first and last the earliest and latest measurement, whatever order the
        // extra arrived in; a missing extra becomes an empty list and takes the finish path.
        val records = intent.getParcelableArrayListExtra<BodyFatData>("data")
            ?.sortedBy { it.measureTime } ?: listOf()
        // The list screen only opens this with exactly two records.
        if (records.size < 2) {
            finish()
            return
        }
        val start = records.first()
        val end = records.last()
        binding.tvStartTime.text = TimeUtils.getF5BodyFatTime(start.measureTime)
        binding.tvEndTime.text = TimeUtils.getF5BodyFatTime(end.measureTime)
        // Row position is the shared key: titles, getComparisonValues and ComparisonAdapter all
        // map the same position to the same metric.
        val list = titles.indices.map { position ->
            val dataStart = start.getComparisonValues(position)
            val dataEnd = end.getComparisonValues(position)
            WlComparisonDto(
                titles[position],
                dataStart,
                dataEnd,
                DataUtils.getComparisonResult(dataEnd, dataStart)
            )
        }.toMutableList()
        binding.rvComparison.layoutManager = LinearLayoutManager(this)
        binding.rvComparison.adapter = ComparisonAdapter(this, list)
    }
}

/**
 * Returns one record's value for a row as a string, as the record stores it. Positions 3, 6, 8, 9,
 * 12 and 15 come from getBodyFatWeight, each with its own index, and any position outside 0..16
 * yields an empty string.
 */
fun BodyFatData.getComparisonValues(position: Int): String {
    when (position) {
        0 -> return weightKg.toString()
        1 -> return bodyFatPercent.toString()
        2 -> return bmi.toString()
        3 -> return getBodyFatWeight(0).toString()
        4 -> return musclePercent.toString()
        5 -> return bmr.toString()
        6 -> return getBodyFatWeight(6).toString()
        7 -> return proteinPercent.toString()
        8 -> return getBodyFatWeight(1).toString()
        9 -> return getBodyFatWeight(7).toString()
        10 -> return moisturePercent.toString()
        11 -> return boneMass.toString()
        12 -> return getBodyFatWeight(5).toString()
        13 -> return subcutaneousFatPercent.toString()
        14 -> return visceralFat.toString()
        // Records of device type 74 give "0.0" here, so both sides of this row are zero and
        // ComparisonAdapter shows its placeholder when the change is also zero.
        15 -> return if (deviceType == 74) "0.0" else getBodyFatWeight(2).toString()
        16 -> return physicalAge.toString()
    }
    return ""
}
