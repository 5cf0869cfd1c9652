/*
 * Shows one ViewPager page per entry of images, each inflated from a layout that holds an image
 * and a caption. Pages are built on demand in instantiateItem, which hands the image entry to Coil
 * for asynchronous loading, sets the caption from strings at the same index and adds the page to
 * the pager. destroyItem removes the page again, and the page view itself is the key object that
 * isViewFromObject checks by equality.
 */
package com.evvelor.measure.b02.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import coil.Coil
import coil.request.ImageRequest

import com.evvelor.measure.R

class ImageSliderAdapter<T>(val context: Context, val images: Array<T>, private val strings: Array<String>?) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        // The page count comes from images alone, so strings is only read at positions images has.
        return images.size
    }

    fun getInflater(): LayoutInflater {
        return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v: View = getInflater().inflate(R.layout.b02_slider_image_layout, container, false)

        val imageView = v.findViewById<View>(R.id.imageView) as ImageView
        val textView = v.findViewById<View>(R.id.textView) as TextView

        // Any exception from the lookups is swallowed, and the page is still added with whatever
        // content was already set.
        try {
            val image = images[position]
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context).data(image).target(imageView).build())
            // A null strings array leaves the caption empty.
            textView.text = strings?.get(position) ?: ""
        } catch (_: Exception) { }

        (container as ViewPager).addView(v, 0)
        // This view is the key that isViewFromObject matches and destroyItem removes.
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
