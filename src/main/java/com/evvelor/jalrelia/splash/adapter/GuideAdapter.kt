/*
 * Supplies ViewPager guide pages: each position inflates one layout and fills its image, title and
 * text from the same index of the three arrays.
 */
package com.evvelor.jalrelia.splash.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.evvelor.jalrelia.R

class GuideAdapter(val context: Context, val images: IntArray, private val titles: Array<String>, private val contents: Array<String>) :
        PagerAdapter() {

    val inflater: LayoutInflater
        get() = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The page count follows images alone, so titles and contents need at least images.size
     * entries or instantiateItem throws at the later positions.
     */
    override fun getCount() = images.size

    /**
     * The inflated view is added to the container and also returned as the page key, which is why
     * isViewFromObject compares the view with the key and destroyItem casts the key back to View.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = inflater.inflate(R.layout.adapter_guide_layout, container, false)
        val imageView = itemView.findViewById(R.id.img) as ImageView
        imageView.setImageResource(images[position])

        val titleView = itemView.findViewById(R.id.tv_title) as TextView
        titleView.text = titles[position]

        val contentView = itemView.findViewById(R.id.tv_content) as TextView
        contentView.text = contents[position]

        container.addView(itemView, 0)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
