package com.branevan.page29_tab1

/** One category of the news asset, as Gson reads it. */
class ListData(val list: List<ListInfoData> = emptyList()) {

    /** One entry: the title holds the heading, a newline and the synopsis. */
    class ListInfoData(val title: String = "", val content: String = "", val imageUrl: String = "")
}
