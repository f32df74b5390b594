/*
 * Parses a JSON asset of ListData into a list that every DataParseModel shares through the
 * companion object, then reports the outcome on mListDateResult. initData is the entry point: it
 * parses on the IO dispatcher when the list is empty, and otherwise posts true at once. Observers
 * then read the rows through getListDate.
 */
package com.branevan.page29_tab1

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringDecoder

class DataParseModel : ViewModel() {
    private val gson: Gson = Gson()

    fun getListDate(): List<ListData> {
        return mListDate
    }

    private fun initJsonData(mContext: Context) = viewModelScope.launch(Dispatchers.IO) {
        val reader: InputStreamReader? = readJsonFile(mContext, StringDecoder.decode("UBoDQRQNHQJPHhoAAA=="))
        val typeToken = object : TypeToken<List<ListData>>() {}.type
        val listData = reader.use { gson.fromJson<Any>(it, typeToken) } as MutableList<ListData>?

        if (listData == null) {
            mListDateResult.postValue(false)
        } else {
            // Appended on the main thread, where the list is read, and only by the first of two
            // loads that overlap.
            withContext(Dispatchers.Main) { if (mListDate.isEmpty()) mListDate.addAll(listData) }
            mListDateResult.postValue(true)
        }
    }

    /**
     * Returns null when the asset can't be opened; the caller owns the reader and closes it
     * through use.
     */
    private fun readJsonFile(mContext: Context, jsonName: String): InputStreamReader? {
        return try {
            InputStreamReader(mContext.resources.assets.open(jsonName))
        } catch (e: IOException) {
            null
        }
    }

    fun initData(mContext: Context) {
        if (mListDate.isEmpty()) {
            initJsonData(mContext)
        } else {
            mListDateResult.postValue(true)
        }
    }

    /**
     * postValue lets both the IO coroutine and the main-thread path in initData report into the
     * same LiveData.
     */
    val mListDateResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    companion object {
        /**
         * Held in the companion, so it outlives any one ViewModel and both activities see the same
         * rows; nothing here ever clears it.
         */
        private val mListDate: MutableList<ListData> = ArrayList()
    }
}
