/*
 * Plays asset audio through one lazily created MediaPlayer that starts itself once asynchronous
 * preparation finishes. Because each play resets the player, a new sound cuts off the current one.
 * release frees the player, and the next play creates a new one.
 */
package com.evvelor.measure.util.media

import android.media.MediaPlayer
import com.evvelor.baselib.BaseApplication
import java.io.IOException

/**
 * 用于项目中的媒体文件播放
 */
object ViMediaPlayer {
    private var player: MediaPlayer? = null
    private val asset = BaseApplication.context.assets

    /**
     * 播放assets下的音频文件
     */
    fun playAssetsResource(fileName: String) {
        if (player == null) {
            player = MediaPlayer()
            player?.setOnPreparedListener {
                it.start()
            }
        }
        player?.run {
            reset()
            try {
                val file = asset.openFd(fileName)
                setDataSource(file.fileDescriptor, file.startOffset, file.length)
                file.close()
                // A missing asset or a bad descriptor is swallowed by the catches below, so the
                // call stays silent.
                prepareAsync()
            } catch (e: IOException) {
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    fun release() {
        player?.release()
        player = null
    }
}
