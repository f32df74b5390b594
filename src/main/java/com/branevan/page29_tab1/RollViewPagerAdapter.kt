/*
 * Supplies pages for a RollViewPager banner, with one full-size ImageView per picture URL and
 * Glide loading each image.
 */
package com.branevan.page29_tab1

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jude.rollviewpager.adapter.StaticPagerAdapter
import com.bumptech.glide.Glide as ImageLoader

class RollViewPagerAdapter(private val context: Context, private val pictureList: List<String>) : StaticPagerAdapter() {
    override fun getCount(): Int {
        return pictureList.size
    }

    /**
     * Builds a new center-cropped view for each call; getCount follows pictureList, so an empty
     * list gives no pages.
     */
    override fun getView(container: ViewGroup, position: Int): View {
        val view = ImageView(container.context)
        // Glide is bound to the constructor's context, not the container's.
        ImageLoader.with(context)
                .load(pictureList[position])
                .into(view)

        view.scaleType = ImageView.ScaleType.CENTER_CROP
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return view
    }
}
