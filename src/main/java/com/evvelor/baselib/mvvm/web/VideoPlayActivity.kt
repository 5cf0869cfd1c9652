/*
 * Plays the video whose URI arrives in the "data" intent extra in a VideoView with a
 * MediaController, titling the toolbar with the "type" extra. A loading view shows from setup
 * until the player reports that rendering has started, and then it and the background view are
 * hidden. Lifecycle methods save the position on pause, restart and seek on resume, and stop
 * playback on destroy.
 */
package com.evvelor.baselib.mvvm.web

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.databinding.ActivityVideoPlayLayoutBinding
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.utils.crash.FirebaseUtil

class VideoPlayActivity : BaseBindActivity<ActivityVideoPlayLayoutBinding>() {
    var url: String? = null
    var title = ""
    var mediaController: MediaController? = null
    /**
     * Position in milliseconds saved by onPause; zero means there is nothing to restore.
     */
    var mPlayingPos = 0
    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_video_play_layout
    }

    override fun initialize(savedInstanceState: Bundle?) {
        intent?.getStringExtra("data")?.let {
            url = it
        }
        intent?.getStringExtra("type")?.let {
            title = it
        }
        initToolbar(binding.toolbar.tvTitle, title, binding.toolbar.ivBack)
        LogUtils.d("video url: $url")
        url?.let {
            try {
                mediaController = MediaController(this@VideoPlayActivity)
                mediaController?.let {
                    it.setAnchorView(binding.video)
                    binding.video.setMediaController(mediaController)
                }
                val uri: Uri = Uri.parse(it)
                binding.video.setVideoURI(uri)
                showLoadingView(true)
                // Start waits until the player is prepared; the info listener returns true for
                // every info code, so each one counts as handled.
                binding.video.setOnPreparedListener { mp ->
                    mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                    binding.video.setOnInfoListener { _, what, _ ->
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            showLoadingView(false)
                            binding.videoBg.visibility = View.GONE
                        }
                        true
                    }
                    binding.video.start()
                }
            } catch (e: Exception) {
                FirebaseUtil.crashErrorLog(javaClass, e)
                showToast(getString(com.evvelor.common.R.string.error))
                showLoadingView(false)
            }
        }
    }

    override fun onPause() {
        // Read the position and pause; the player is kept so playback can resume.
        mPlayingPos = binding.video.currentPosition
        binding.video.pause()
        super.onPause()
    }

    override fun onResume() {
        // A saved 12000 resumes playback at 12 s, then resets to 0 so a later resume without a
        // pause does not seek again; a pause at position 0 skips the restart.
        if (mPlayingPos > 0) {
            binding.video.start()
            binding.video.seekTo(mPlayingPos)
            mPlayingPos = 0
        }
        super.onResume()
    }

    override fun onDestroy() {
        binding.video.stopPlayback()
        super.onDestroy()
        mediaController?.removeAllViews()
        mediaController = null
    }


}
