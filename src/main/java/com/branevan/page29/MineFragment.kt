/*
 * On data load, shows the app version name and toggles the extended layout from AppInfo.
 */
package com.branevan.page29

import com.branevan.page29.databinding.FragmentMineBinding
import com.branevan.relaxbaseui.base.BaseFragment
import unnamed.AppInfo

class MineFragment : BaseFragment<FragmentMineBinding>(R.layout.fragment_mine) {

    override fun initView() {

    }

    override fun initData() {
        binding.versionText.text = AppInfo.info()?.versionName
        // A null AppInfo or isExt counts as hidden.
        binding.mineFragmentLayout.setShowExtLayout(AppInfo.info()?.isExt == true)
    }
}
