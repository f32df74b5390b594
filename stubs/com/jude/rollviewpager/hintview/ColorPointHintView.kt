// Stand-in for com.jude.rollviewpager (not served on Maven Central): one dot per page, the current
// one in the focus colour.
package com.jude.rollviewpager.hintview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.jude.rollviewpager.HintView

class ColorPointHintView(context: Context, private val focusColor: Int, private val normalColor: Int) :
    LinearLayout(context), HintView {

    override fun initView(length: Int, gravity: Int) {
        removeAllViews()
        setGravity(gravity)
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(length) {
            val dot = View(context)
            dot.setBackgroundColor(normalColor)
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, size / 2, size / 2, size / 2) })
        }
    }

    override fun setCurrent(current: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundColor(if (i == current) focusColor else normalColor)
        }
    }
}
