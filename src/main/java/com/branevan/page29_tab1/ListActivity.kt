/*
 * Shows the ListInfoData rows for one category, picked by the classifyType int passed through
 * start. The adapter is seeded from the shared list and refreshed whenever mListDateResult reports
 * a load. initData runs after the observer is attached. Tapping a row opens ListInfoActivity with
 * that row's position and the same category.
 */
package com.branevan.page29_tab1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.branevan.page29_tab1.databinding.Activity1ListLayoutBinding
import com.branevan.relaxbaseui.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class ListActivity : BaseActivity<Activity1ListLayoutBinding>(R.layout.activity1_list_layout) {

    private val viewModel by lazy { getActivityScopeViewModel(DataParseModel::class.java) }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setNavBarVisibility(this, false)
        // Defaults to category 0 when the extra is absent.
        val classifyType = intent.getIntExtra(StringDecoder.decode("RxcAAwMFDxo1DRkK"), 0)
        // Both back controls close the screen and report the click to analytics.
        binding.pageBack.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.backBtn.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The list is indexed by classifyType straight from the intent. A screen restored after the
        // process died finds the shared list empty, starts with no rows and fills them once loaded.
        val listDate = viewModel.getListDate().getOrNull(classifyType)?.list.orEmpty()
        val listAdapter = ListAdapter(listDate)
        binding.listView.adapter = listAdapter
        // Registered before initData runs, so the true that initData posts reaches this observer.
        viewModel.mListDateResult.observe(this) { loaded ->
            if (loaded == true) listAdapter.setList(viewModel.getListDate()[classifyType].list)
        }
        viewModel.initData(this)
        // position indexes the category's list, the same index ListInfoActivity reads back.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            ListInfoActivity.start(this@ListActivity, position, classifyType)
        }
    }

    companion object {
        fun start(context: Context, classifyType: Int) {
            val starter = Intent(context, ListActivity::class.java)
                .putExtra(StringDecoder.decode("RxcAAwMFDxo1DRkK"), classifyType)
            context.startActivity(starter)
        }
    }
}
