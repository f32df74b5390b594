// Stand-in for com.jude.rollviewpager (not served on Maven Central): the page hint of a RollPagerView.
package com.jude.rollviewpager

interface HintView {
    fun initView(length: Int, gravity: Int)

    fun setCurrent(current: Int)
}
