/*
 * Shows a swipeable intro of four background pages with titles and texts taken from the common
 * string arrays, then routes the user onward from a start button. The launch type arrives from the
 * intent and is stored before the pager is built. A page listener swaps the page indicator for the
 * start button on the last page. The click records that the guide was seen and picks the next
 * screen from the stored launch type.
 */
package com.evvelor.jalrelia.splash

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.utils.ZoomPagerTransformer
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityGuideLayoutBinding
import com.evvelor.jalrelia.splash.adapter.GuideAdapter
import com.evvelor.jalrelia.utils.AppNavigateUtil

class GuideActivity : BaseBindActivity<ActivityGuideLayoutBinding>() {
    /**
     * Launch type sent by SplashActivity under the "type" extra, or 0 when the extra or intent is
     * missing.
     */
    var startType: Int = 0
    override fun getLayoutId() = R.layout.activity_guide_layout

    override fun onlyLightAppTheme() = true

    override fun initialize(savedInstanceState: Bundle?) {
        startType = intent?.getIntExtra("type", 0) ?: 0
        initView()
    }

    private fun initView(){
        val titleArr = resources.getStringArray(com.evvelor.common.R.array.splash_guide_title)
        val contentArr = resources.getStringArray(com.evvelor.common.R.array.splash_guide_content)
        // The last index of this array (3) marks the final page in onPageSelected.
        val bgArr = intArrayOf(R.mipmap.guide_img_1, R.mipmap.guide_img_2, R.mipmap.guide_img_3, R.mipmap.guide_img_4)
        val adapter = GuideAdapter(this, bgArr, titleArr, contentArr)
        binding.vpGuide.adapter = adapter
        binding.indicator.setupWithViewPager(binding.vpGuide,true)
        binding.vpGuide.setPageTransformer(true, ZoomPagerTransformer())

        binding.vpGuide.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Example: position 3 gives notEnd false, so the indicator is hidden and the start
                // button shown, while positions 0 to 2 do the opposite.
                val notEnd = (position != bgArr.lastIndex)
                binding.indicator.setVisibility(if (notEnd) View.VISIBLE else View.GONE)
                binding.tvStart.setVisibility(if (notEnd) View.GONE else View.VISIBLE)
            }
        })

        binding.tvStart.singleClick {
            // Saved before navigating, so SplashActivity.start skips this screen on later
            // launches.
            SharedPrefHelper.newInstance().putBooleanValue("splash_guided",true)
            // Type 5 is a logged-in launch, so it goes to the home screen like type 4.
            when(startType){
                // Types 0 and 1 open home with code 20001, and 2 and 3 open login mode. Any other
                // value matches no branch, so the click only saves the flag.
                0,
                1->{
                    AppNavigateUtil.navigateToHomeActivity(this,20001)
                }
                2,
                3->{
                    AppNavigateUtil.navigate2LoginModeActivity(this)
                }
                4,
                5->{
                    AppNavigateUtil.navigateToHomeActivity(this,20001)
                }
            }

        }
    }

    override fun initStatusBar() {
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun setStatusBarColor() = Color.TRANSPARENT

    override fun setIsHomeActivity() = false
}
