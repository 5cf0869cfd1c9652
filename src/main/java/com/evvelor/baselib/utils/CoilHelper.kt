/*
 * Builds Coil image loaders for GIF and SVG from one shared ImageLoader.Builder bound to the
 * application context.
 */
package com.evvelor.baselib.utils

import android.os.Build

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder

import com.evvelor.baselib.BaseApplication

object CoilHelper {
    val loader: ImageLoader.Builder = ImageLoader.Builder(BaseApplication.context)

    fun gifImageLoader(): ImageLoader {
        // GIFs use ImageDecoderDecoder on Android P and later and GifDecoder below it; each call
        // configures the shared builder and builds a new ImageLoader.
        return loader.components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }.build()
    }

    fun svgImageLoader(): ImageLoader {
        return loader.components {
            add(SvgDecoder.Factory())
        }.build()
    }
}
