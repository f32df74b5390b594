package com.branevan.page29

import androidx.fragment.app.FragmentActivity

/** The launcher: the layout holds the home tab (TabFragment) and the mine tab (MineFragment). */
class MainActivity : FragmentActivity(R.layout.activity_main)
