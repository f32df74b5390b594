/*
 * Binds each ServiceTestItem to an item_service_test row, showing its name and value split by a
 * full-width colon in the title.
 */
package com.branevan.game.business.test

import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branevan.game.business.R
import unnamed.ServiceTestItem
import unnamed.StringDecoder

class ServiceTestAdapter : BaseQuickAdapter<ServiceTestItem, BaseViewHolder>(R.layout.item_service_test) {
    override fun convert(holder: BaseViewHolder, item: ServiceTestItem) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val edParam = holder.getView<EditText>(R.id.edt_param)
        tvTitle.text = "${item.name}：${item.value}"
        // Set on every bind, so text typed into a recycled row is replaced.
        edParam.setText(StringDecoder.decode("XwY="))
    }
}
