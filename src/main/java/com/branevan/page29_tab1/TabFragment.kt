package com.branevan.page29_tab1

import android.graphics.Color
import com.jude.rollviewpager.hintview.ColorPointHintView
import com.branevan.page29_tab1.databinding.Fragment1TabBinding
import com.branevan.relaxbaseui.base.BaseFragment
import com.bumptech.glide.Glide as ImageLoader
import unnamed.StringDecoder

class TabFragment : BaseFragment<Fragment1TabBinding>(R.layout.fragment_1_tab) {

    private val viewModel: DataParseModel by lazy {
        getActivityScopeViewModel(DataParseModel::class.java)
    }
    private val mShowListDate = mutableListOf<ListData>()

    override fun initData() {
        viewModel.initData(requireContext())
        viewModel.mListDateResult.observe(this) {
            if (it == true) {
                mShowListDate.clear()
                mShowListDate.addAll(viewModel.getListDate())
                // Each title holds the headline on its first line and the synopsis on the second.
                binding.itemTitle1.text = mShowListDate[0].list[0].title.split("\n")[0]
                binding.itemTitle2.text = mShowListDate[0].list[1].title.split("\n")[0]
                binding.itemTitle3.text = mShowListDate[0].list[2].title.split("\n")[0]
                binding.itemSynopsis1.text =
                    mShowListDate[0].list[0].title.split("\n")[1].subSequence(0, 15).toString()+StringDecoder.decode("")
                binding.itemSynopsis2.text =
                    mShowListDate[0].list[1].title.split("\n")[1].subSequence(0, 15).toString()+StringDecoder.decode("")
                binding.itemSynopsis3.text =
                    mShowListDate[0].list[2].title.split("\n")[1].subSequence(0, 15).toString()+StringDecoder.decode("")
                ImageLoader.with(requireContext()).load(mShowListDate[0].list[0].imageUrl)
                    .into(binding.itemImage1)
                ImageLoader.with(requireContext()).load(mShowListDate[0].list[1].imageUrl)
                    .into(binding.itemImage2)
                ImageLoader.with(requireContext()).load(mShowListDate[0].list[2].imageUrl)
                    .into(binding.itemImage3)
            }
        }
    }

    private val topImages = arrayListOf<String>(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    override fun initView() {
        try {
            binding.pagerImg.setHintView(
                ColorPointHintView(
                    requireContext(),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.WHITE
                )
            )
            binding.pagerImg.setAdapter(RollViewPagerAdapter(requireContext(), topImages))

            binding.itemBtn1.setOnClickListener {
                ListActivity.start(requireContext(), 0)
            }

            binding.itemBtn2.setOnClickListener {
                ListActivity.start(requireContext(), 1)
            }

            binding.itemBtn3.setOnClickListener {
                ListActivity.start(requireContext(), 2)
            }

            binding.itemBtn4.setOnClickListener {
                ListActivity.start(requireContext(), 3)
            }

            binding.itemBtn5.setOnClickListener {
                ListInfoActivity.start(requireContext(), 0, 0)
            }

            binding.itemBtn6.setOnClickListener {
                ListInfoActivity.start(requireContext(), 1, 0)
            }

            binding.itemBtn7.setOnClickListener {
                ListInfoActivity.start(requireContext(), 2, 0)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
