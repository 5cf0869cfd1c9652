package com.evvelor.jalrelia.history.bp

import com.evvelor.baselib.view.euRangeDia
import com.evvelor.baselib.view.euRangeSys
import com.evvelor.baselib.view.usRangeDia
import com.evvelor.baselib.view.usRangeSys
import com.evvelor.jalrelia.R

/**
 * Type 1 uses the US bands. Every other value uses the European bands.
 */
fun bpColorDrawable(type: Int, sys: Int, dia: Int): Int {
    when (type) {
//        美国血压范围
        1 -> {
            // Bands are checked in index order and the first match wins, so reordering the checks
            // changes the colour of readings that fit several bands.
            if (sys in usRangeSys[0] && dia in usRangeDia[0]) {
                return R.drawable.shape_bp_circle_light_green.also { return it }
            }
            if (sys in usRangeSys[1] && dia in usRangeDia[1]) {
                return R.drawable.shape_bp_circle_yellow.also { return it }
            }

            // This matches when one value is in band 2 and the other does not exceed band 2's top.
            if ((sys in usRangeSys[2] && dia <= usRangeDia[2].last)
                || (sys <= usRangeSys[2].last && dia in usRangeDia[2])
            ) {
                return R.drawable.shape_bp_circle_orange.also { return it }
            }
            return R.drawable.shape_bp_circle_pink.also { return it }
        }

//        欧洲血压范围
        else -> {
            if (sys in euRangeSys[0] && dia in euRangeDia[0]) {
                return R.drawable.shape_bp_circle_deep_green.also { return it }
            }
            if ((sys in euRangeSys[1] && dia <= euRangeDia[1].last)
                || (sys <= euRangeSys[1].last && dia in euRangeDia[1])
            ) {
                return R.drawable.shape_bp_circle_light_green.also { return it }
            }

            if ((sys in euRangeSys[2] && dia <= euRangeDia[2].last)
                || (sys <= euRangeSys[2].last && dia in euRangeDia[2])
            ) {
                return R.drawable.shape_bp_circle_yellow.also { return it }
            }

            if ((sys in euRangeSys[3] && dia <= euRangeDia[3].last)
                || (sys <= euRangeSys[3].last && dia in euRangeDia[3])
            ) {
                return R.drawable.shape_bp_circle_orange.also { return it }
            }
            if ((sys in euRangeSys[4] && dia <= euRangeDia[4].last)
                || (sys <= euRangeSys[4].last && dia in euRangeDia[4]) ) {
                return R.drawable.shape_bp_circle_pink.also { return it }
            }
            // A reading that matches no European band ends as red.
            return R.drawable.shape_bp_circle_red.also { return it }
        }
    }
}
