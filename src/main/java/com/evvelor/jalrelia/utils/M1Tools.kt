/*
 * Static helpers that restyle TextViews from numeric device values: working-time and strength
 * labels, the heater on/off look, and the mode tabs. SELECT_IMGS and UNSELECT_IMGS are parallel,
 * holding the selected and unselected icon for the same tab index. setModelState turns a mode into
 * a tab index and styles each tab through setImageTop, while setHeatState goes through the private
 * setImageRight. getTimeProgress and senTimeLevel convert between two level numberings.
 */
package com.evvelor.jalrelia.utils

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evvelor.jalrelia.R

class M1Tools {
    companion object {
        /**
         * Five entries; setModelState reads both arrays at each view's index, so it needs at most
         * five views.
         */
        val SELECT_IMGS = intArrayOf(
            R.drawable.auto1on,
            R.drawable.activate1on,
            R.drawable.massage1on,
            R.drawable.beat1on,
            R.drawable.relax1on
        )

        val UNSELECT_IMGS = intArrayOf(
            R.drawable.auto1,
            R.drawable.activate1,
            R.drawable.massage1,
            R.drawable.beat1,
            R.drawable.relax1
        )

        /**
         * Durations 0, 1 and 2 show 15, 10 and 5; any other value leaves point at 0 and shows "0".
         */
        fun setWorkingTime(duration: Int, textView: TextView) {
            var point = 0
            when (duration) {
                0 -> point = 15
                1 -> point = 10
                2 -> point = 5
            }
            textView.text = point.toString()
        }

        fun getStrength(context: Context, strength: Int, textView: TextView) {
            // Only 0 shows the off string, in smaller black text; any other value, negatives
            // included, shows the number at size 25 in the color_ff8c39 color.
            when (strength) {
                0 -> {
                    textView.text = context.getString(com.evvelor.common.R.string.off)
                    textView.textSize = 20f
                    textView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.evvelor.baselib.R.color.color_black
                        )
                    )
                }
                else -> {
                    textView.text = strength.toString()
                    textView.textSize = 25f
                    textView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.evvelor.baselib.R.color.color_ff8c39
                        )
                    )
                }
            }
        }

        // 加热的ui显示
        fun setHeatState(context: Context, heat: Boolean, textView: TextView) {
            if (heat) {
                setImageRight(context, R.drawable.fire_icon_open, textView)
                textView.setBackgroundResource(R.drawable.m1_heater_shape)
                textView.setTextColor(Color.WHITE)

            } else {
                setImageRight(context, R.drawable.fire_icon_off, textView)
                textView.setBackgroundResource(R.drawable.m1_heater_unshape)
                textView.setTextColor(Color.BLACK)

            }
        }

        fun setModelState(context: Context, model: Int, views: Array<TextView?>) {
            // Mode 4 maps to the first tab, every other mode sits one tab further on
            val modeIndex = if (model == 4) 0 else model + 1

            // Example: model 0 selects tab 1 and model 3 selects tab 4; a model of 5 or more
            // matches none of five tabs, so all show unselected.
            views.forEachIndexed { index, textView ->
                val isCurrent = index == modeIndex
                setImageTop(context, textView!!, isCurrent, if (isCurrent) SELECT_IMGS[index] else  UNSELECT_IMGS[index])
            }
        }

        /**
         * Bounds are set before setCompoundDrawables because that call keeps the drawable's
         * existing bounds; the icon goes in the left slot and the other three slots are cleared.
         */
        private fun setImageRight(context: Context, resId: Int, vText: TextView) {
            val drawable = ContextCompat.getDrawable(context, resId)
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            vText.setCompoundDrawables(drawable, null, null, null)
        }

        fun setImageTop(context: Context, textView: TextView, isSelect: Boolean, resId: Int) {
            val drawable = ContextCompat.getDrawable(context, resId)
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(null, drawable, null, null)
            if (isSelect) {
                textView.setTextColor(Color.parseColor("#242A38"))
            } else {
                textView.setTextColor(Color.parseColor("#4E596F"))
            }
        }

        /**
         * Levels 0, 1 and 2 give 3, 2 and 1; any other level gives 0.
         */
        fun getTimeProgress(workingLevel: Int): Int {
            var timeProgress = 0

            when (workingLevel) {
                1 -> {
                    timeProgress = 2
                }
                2 -> {
                    timeProgress = 1
                }
                0 -> {
                    timeProgress = 3
                }
            }

            return timeProgress
        }

        /**
         * Inverts getTimeProgress for levels 0 to 2, e.g. progress 3 gives back level 0; input 0
         * and unknown values give 0.
         */
        fun senTimeLevel(workingLevel: Int): Int {
            var timeLevel = 0
            when (workingLevel) {
                1 -> timeLevel = 2
                2 -> timeLevel = 1
                3 -> timeLevel = 0
                else -> {}
            }
            return timeLevel
        }
    }
}
