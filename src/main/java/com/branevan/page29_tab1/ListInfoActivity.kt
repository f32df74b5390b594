/*
 * Shows one entry's heading and content, found in the shared list by the category and row index
 * passed through start. It only reads the list filled for ListActivity and starts no load itself,
 * so the data must already be loaded.
 */
package com.branevan.page29_tab1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.branevan.page29_tab1.databinding.Activity1ListInfoLayoutBinding
import com.branevan.relaxbaseui.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class ListInfoActivity : BaseActivity<Activity1ListInfoLayoutBinding>(R.layout.activity1_list_info_layout) {
    private val viewModel by lazy { getActivityScopeViewModel(DataParseModel::class.java) }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setNavBarVisibility(this, false)
        // Both extras default to 0 when absent.
        val index = intent.getIntExtra(StringDecoder.decode("VBQSGQQFBg0="), 0)
        val classifyType = intent.getIntExtra(StringDecoder.decode("RxcAAwMFDxo1DRkK"), 0)

        binding.pageBack.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.backBtn.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // An empty shared list or an out-of-range index throws here; the exception is printed and
        // the views keep their layout defaults.
        try {
            val listData = viewModel.getListDate()[classifyType].list[index]
            // Only the first line of the title is used, as the heading.
            val split = listData.title.split("\n")
            binding.titleName.text = split[0]
            binding.content.text = listData.content
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The extra keys must match the ones read in initView.
         */
        fun start(context: Context,  index : Int,classifyType: Int) {
            val starter = Intent(context, ListInfoActivity::class.java)
                .putExtra(StringDecoder.decode("VBQSGQQFBg0="), index)
                .putExtra(StringDecoder.decode("RxcAAwMFDxo1DRkK"), classifyType)

            context.startActivity(starter)
        }
    }
}
