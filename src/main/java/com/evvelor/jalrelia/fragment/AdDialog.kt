/*
 * Shows a full-screen ad dialog whose image is decoded from ad.png in FileUtils.dir, and closes it
 * after a fixed countdown. When the fragment attaches, countdown(5) starts two timers of the same
 * length. One timer writes the remaining seconds on the skip label. The other cycles dots after a
 * searching text. The first timer to finish dismisses the dialog. Tapping the image cancels both
 * timers, dismisses the dialog and opens ad.link with an ACTION_VIEW intent. The skip button only
 * dismisses. The ad field must be set before the image is tapped.
 */
package com.evvelor.jalrelia.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.utils.AdUtils
import com.evvelor.jalrelia.utils.FileUtils

import java.io.File

class AdDialog : DialogFragment() {
    /**
     * If this is read before being assigned, the access throws inside the click handler, where the
     * catch logs it.
     */
    lateinit var ad: AdUtils.AdResponse
    /**
     * Both timers are held in fields so the image click can stop them before the dialog closes.
     */
    var timer: CountDownTimer? = null
    var skipTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置全屏样式
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        Log.d("KOTLIN","ad create")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_ad, container, false)
        val imageView = view.findViewById<ImageView>(R.id.ad_img)
        val file = File(FileUtils.dir, "ad.png")
        // Without the file, no click listener is attached, so only the skip button or the
        // countdown can close the dialog.
        if (!file.exists()) {
            return view
        }
        val bitmap = BitmapFactory.decodeFile(file.path)

        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }
        imageView.setOnClickListener {
            try {
                // 广告点击事件处理
                if (timer != null) {
                    // Cancelling first stops a later onFinish from calling
                    // dismissAllowingStateLoss on a dialog that is already closed.
                    timer?.cancel();
                }
                if (skipTimer != null) {
                    skipTimer?.cancel()
                }

                dismiss()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse(ad.link)
                startActivity(intent)
            }catch (e:Exception){
                Log.d("AD dialog",e.toString())
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置跳过按钮点击事件
        val skipButton = view.findViewById<View>(R.id.skip)
        skipButton.setOnClickListener {
            dismiss()
            context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The countdown runs from attachment rather than from when the image appears, and it may
        // tick before the view exists.
        countdown(5)
    }

    override fun onDetach() {
        super.onDetach()
        Log.d("KOTLIN","ad dismiss")
    }

    fun countdown(secondTotal: Int) { // 倒计时
        // For example, 5 seconds becomes 5000 ms, giving 1-second ticks on the skip label and 300
        // ms ticks on the dots.
        val totalTime = secondTotal * 1000
        // The four frames pad the dots to three characters, so the text width stays steady while
        // it animates.
        val text = arrayListOf<String>("   ",".  ",".. ","...")
        var second = secondTotal
        var index = 0
        val skipCountDown = object : CountDownTimer(totalTime.toLong(), 1000) {
            override fun onTick(p0: Long) {
                if (isAdded) {
                    // The post-decrement shows secondTotal on the first tick, then one less on
                    // each later tick.
                    view?.findViewById<TextView>(R.id.skip)!!.text = "${getString(R.string.skip_ad)} ${second--}"
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    // The state-loss variant is used because the timer may fire after the host has
                    // saved its state.
                    dismissAllowingStateLoss()
                }
            }
        }
        skipCountDown.start()
        skipTimer = skipCountDown
        val countDown = object : CountDownTimer(totalTime.toLong(), 300) {
            override fun onTick(p0: Long) {
                // Because the index is incremented before use, the frames run 1, 2, 3, 0, …, so
                // the first frame shown is ".  ".
                index++
                index %= 4
                if (isAdded) {
                    view?.findViewById<TextView>(R.id.search_text)!!.text = "${getString(R.string.ad_searching)}${text[index]}"
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }
        countDown.start()
        timer = countDown
    }
}
