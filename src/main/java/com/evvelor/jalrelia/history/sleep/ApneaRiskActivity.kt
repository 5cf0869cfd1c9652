/*
 * Shows a detail screen for one sleep metric picked by the integer extra "type", filling a ring
 * gauge, a status, a reference hint and two explanation texts from the extras "percentage" and
 * "time". initialize reads the extras once and runs one when on type to set the texts, the color
 * and the status icon. It then sets the gauge, the hint, the asleep time and the apnea severity
 * labels for whatever type arrived. Types 1 to 3 grade the percentage against a fixed band, type 4
 * reveals a second panel, and types 5 to 10 only swap the title and explanation texts.
 */
package com.evvelor.jalrelia.history.sleep

import android.os.Bundle
import androidx.core.view.isVisible
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityApneaRiskBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.R as CommonR

class ApneaRiskActivity : BaseBVMActivity<ActivityApneaRiskBinding, SleepHistoryViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_apnea_risk

    override fun createViewModel(): SleepHistoryViewModel = SleepHistoryViewModel(appShareVM.curModel)

    /**
     * Everything below runs only when the launching intent carries extras; with none, the views
     * keep their layout defaults and only the back button is wired.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        binding.ivBack.singleClick {
            finish()
        }
        intent.extras?.let {
            // Bundle.getInt returns 0 for a missing key, so an absent type matches no branch of
            // the when but still shows ctl, because 0 < 4.
            val type = it.getInt("type")
            binding.ctl.isVisible = type < 4
            // The bands below grade this raw value, while the gauge shows it rounded to one
            // decimal, so 25.04 under type 2 is graded high even though the gauge reads 25.0.
            val p = it.getFloat("percentage")
            // Only types 1 to 3 assign color and ref; every other type passes these initial values
            // to the gauge and the hint.
            var color = 0
            var ref = ""
            when (type) {
                1 -> {
                    ref = "<55%"
                    color = colorCompat(this, BaseR.color.color_3784fb)
                    // Light sleep has only an upper bound: 55.0 and above is high, and anything
                    // below, down to 0, is normal.
                    if (p >= 55) {
                        binding.tvStatus.text = getString(CommonR.string.on_the_high_side)
                        binding.iv.setImageResource(R.drawable.ic_high_2)
                    } else {
                        binding.tvStatus.text = getString(CommonR.string.normal)
                        binding.iv.setImageResource(R.drawable.ic_normal_2)
                    }
                    binding.tv1.text = getString(CommonR.string.about_light_sleep)
                    binding.tv2.text = getString(CommonR.string.about_light_sleep_hint)
                    binding.tvTitle.text = getString(CommonR.string.light_sleep)
                }

                2 -> {
                    ref = "20-25%"
                    color = colorCompat(this, BaseR.color.color_54c1ff)
                    when {
                        // The closed range includes both ends, so 20.0 and 25.0 are normal; above
                        // 25 is high and everything below 20 is low.
                        p in 20f..25f -> {
                            binding.tvStatus.text = getString(CommonR.string.normal)
                            binding.iv.setImageResource(R.drawable.ic_normal_3)
                        }

                        p > 25 -> {
                            binding.tvStatus.text = getString(CommonR.string.on_the_high_side)
                            binding.iv.setImageResource(R.drawable.ic_high_3)

                        }

                        else -> {
                            binding.tvStatus.text = getString(CommonR.string.low)
                            binding.iv.setImageResource(R.drawable.ic_low_3)
                        }


                    }
                    binding.tv1.text = getString(CommonR.string.about_rem_sleep)
                    binding.tv2.text = getString(CommonR.string.about_rem_sleep_hint)
                    binding.tvTitle.text = getString(CommonR.string.rem_sleep)
                }

                3 -> {
                    ref = "20-60%"
                    color = colorCompat(this, BaseR.color.color_0451c8)
                    when {
                        p in 20f..60f -> {
                            binding.tvStatus.text = getString(CommonR.string.normal)
                            binding.iv.setImageResource(R.drawable.ic_normal_3)
                        }

                        p > 60 -> {
                            binding.tvStatus.text = getString(CommonR.string.on_the_high_side)
                            binding.iv.setImageResource(R.drawable.ic_high_3)

                        }

                        else -> {
                            binding.tvStatus.text = getString(CommonR.string.low)
                            binding.iv.setImageResource(R.drawable.ic_low_3)
                        }


                    }
                    binding.tv1.text = getString(CommonR.string.about_deep_sleep)
                    binding.tv2.text = getString(CommonR.string.about_deep_sleep_hint)
                    binding.tvTitle.text = getString(CommonR.string.deep_sleep)
                }

                4 -> {
                    // For type 4 ctl stays hidden because type < 4 fails, and the second panel is
                    // shown without changing the title or texts.
                    binding.ctl2.isVisible = true
                }

                5 -> {
                    binding.tvTitle.text = getString(CommonR.string.sleep_score)
                    binding.tv1.text = getString(CommonR.string.about_sleep_score)
                    binding.tv2.text = getString(CommonR.string.about_sleep_score_hint)
                }

                6 -> {
                    binding.tvTitle.text = getString(CommonR.string.time_asleep)
                    binding.tv1.text = getString(CommonR.string.about_time_asleep)
                    binding.tv2.text = getString(CommonR.string.about_time_asleep_hint)
                }

                7 -> {
                    binding.tvTitle.text = getString(CommonR.string.apnea_risk)
                    binding.tv1.text = getString(CommonR.string.about_apnea_risk)
                    binding.tv2.text = getString(CommonR.string.about_apnea_risk_hint)
                }

                8 -> {
                    binding.tvTitle.text = getString(CommonR.string.drop)
                    binding.tv1.text = getString(CommonR.string.about_drops)
                    binding.tv2.text = getString(CommonR.string.about_drops_hint)
                }

                9 -> {
                    binding.tvTitle.text = getString(CommonR.string.Oxygen_Level)
                    binding.tv1.text = getString(CommonR.string.about_o2_90)
                    binding.tv2.text = getString(CommonR.string.about_o2_90_hint)
                }

                10 -> {
                    binding.tvTitle.text = getString(CommonR.string.o2_score)
                    binding.tv1.text = getString(CommonR.string.about_o2_score)
                    binding.tv2.text = getString(CommonR.string.about_o2_score_hint)
                }
            }
            // English symbols force '.' as the decimal separator, which String.toFloat needs; with
            // a ',' separator the parse would throw NumberFormatException. Example: 37.46 formats
            // to "37.5", so the gauge label reads "37.5 %".
            val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))
            val newP = df.format(p).toFloat()
            binding.circle.setColor(color).setValue(newP, false, "$newP %")
            binding.tvHint.text = "${getString(CommonR.string.reference)}: $ref"

            // time is in seconds: 27000 gives 27000 / 3600 = 7 hours, and 27000 / 60 = 450, 450 %
            // 60 = 30 minutes; integer division drops leftover seconds.
            val time = it.getInt("time")
            binding.tvHourAsleep.text = "${(time / 3600)}"
            binding.tvMinuteAsleep.text = "${(time / 60) % 60}"
            // The four severity labels join a fixed band text to a localized word with a line
            // break, and they are set the same way for every type.
            binding.tvNormal.text = "<5\n${getString(CommonR.string.normal)}"
            binding.tvMild.text = "5-14.9\n${getString(CommonR.string.mild)}"
            binding.tvModerate.text = "15-29.9\n${getString(CommonR.string.moderate)}"
            binding.tvSevere.text = ">=30\n${getString(CommonR.string.severe)}"
        }
    }

    override fun setIsHomeActivity(): Boolean = false

    override fun setStatusBarColor(): Int = 0

}
