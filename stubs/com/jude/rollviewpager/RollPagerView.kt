// Stand-in for com.jude.rollviewpager (not served on Maven Central): a banner that shows its
// adapter's pages in a ViewPager, with an optional hint view at the bottom.
package com.jude.rollviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class RollPagerView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val viewPager = ViewPager(context)
    private var hintView: HintView? = null

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                hintView?.setCurrent(position)
            }
        })
    }

    fun setAdapter(adapter: PagerAdapter) {
        viewPager.adapter = adapter
        showHint()
    }

    fun setHintView(hintView: HintView?) {
        (this.hintView as? View)?.let { removeView(it) }
        this.hintView = hintView
        if (hintView is View) {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.addRule(ALIGN_PARENT_BOTTOM)
            addView(hintView, params)
        }
        showHint()
    }

    private fun showHint() {
        val hint = hintView ?: return
        hint.initView(viewPager.adapter?.count ?: 0, Gravity.CENTER)
        hint.setCurrent(viewPager.currentItem)
    }
}
