/*
 * Demo screen that sets a center image and three mark labels on a custom view, then keeps moving
 * its marker.
 */
package com.evvelor.jalrelia.mine

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.TestLayoutBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class TestA : BaseBindActivity<TestLayoutBinding>() {

    override fun getLayoutId(): Int {
        return  R.layout.test_layout
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.view.setCenterImage(com.evvelor.measure.R.mipmap.bb_sleep_state_0)

        binding.view.setMarkTexts("安静", "扭动", "活跃")

        lifecycleScope.launch {
            // The loop ends only when lifecycleScope is cancelled, because delay is a cancellable
            // suspension point.
            while (true){
                delay(3000)
                // nextInt excludes the upper bound, so the position is 0 through 9.
                binding.view.setPosition(Random.nextInt(0, 10))
            }
        }

    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}
