package com.branevan.page29

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The mine tab's layout; its extra section (ext_layout) is shown or hidden on request. */
class MineFragmentLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * GONE rather than INVISIBLE, so a hidden ext_layout takes no space in the layout.
     */
    fun setShowExtLayout(show: Boolean) {
        findViewById<View>(R.id.ext_layout).visibility = if (show) View.VISIBLE else View.GONE
    }
}
