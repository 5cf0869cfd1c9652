/*
 * Builds each guide page in code as a vertical LinearLayout, with the image on top and its caption
 * below. The adapter adds that layout to the pager container and returns it as the page key.
 * destroyItem removes the same view again.
 */
package com.evvelor.bp.adapter.viewpager

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of a guide slider: page i shows the image resource images[i] above the text resource texts[i].
 */
class ImageSliderAdapter(
    private val context: Context,
    private val images: Array<Int>,
    private val texts: Array<Int>
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the page view itself as the key, so this identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LinearLayout(context)
        page.orientation = LinearLayout.VERTICAL
        page.gravity = Gravity.CENTER_HORIZONTAL

        val imageView = ImageView(context)
        imageView.setImageResource(images[position])
        imageView.adjustViewBounds = true
        // Height 0 with weight 1 gives the image whatever height remains after the caption takes
        // its wrapped height.
        page.addView(
            imageView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        )

        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        // Pages beyond the end of texts keep an empty caption instead of throwing an index error.
        if (position < texts.size) {
            textView.setText(texts[position])
        }
        page.addView(
            textView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the page view returned by instantiateItem, so the cast holds.
        container.removeView(`object` as View)
    }
}
