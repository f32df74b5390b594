/*
 * Binds each ListInfoData to a row: Glide loads the image, and the title's newline-separated lines
 * fill the heading and a shortened synopsis.
 */
package com.branevan.page29_tab1

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide as ImageLoader
import unnamed.StringDecoder

/**
 * The rows are copied into a new mutable list.
 */
class ListAdapter(dateList: List<ListData.ListInfoData>) : BaseQuickAdapter<ListData.ListInfoData, BaseViewHolder>(
    R.layout.item1_list_view_layout,
    dateList.toMutableList()
)  {
    override fun convert(holder: BaseViewHolder, item: ListData.ListInfoData) {
        ImageLoader.with(context)
            .load(item.imageUrl)
            .into(holder.getView<ImageView>(R.id.item_image))

        // first line of the title is the heading, the second the synopsis
        val title = item.title
        val split = title.split("\n")
        holder.setText(R.id.item_title, split[0])
        // Keeps the first 15 characters of the second line and appends a decoded suffix.
        holder.setText(R.id.item_synopsis, split[1].subSequence(0,15).toString()+StringDecoder.decode("ClVP"))

    }
}
