/*
 * Provides a tabbed, paged picker in which each page lists the children of the item chosen on the
 * previous page. selectPathList records one chosen item per level. Every change is republished
 * through selectPathListLiveData, whose observer rebuilds the list of page indexes, and
 * TabLayoutMediator titles each tab from the item chosen at that index. Subclasses must call
 * setData with the root list before page 0 is bound, because dataList is lateinit. Subclasses must
 * also implement itemConvert to fill each page.
 */
package com.brirolor.meiguanggong.newpages.selectRoom

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ActivitySelectControlBinding
import com.brirolor.meiguanggong.databinding.SelectRoomListBinding
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.viewModel.MyMutableLiveData
import com.un.utils_.MyLiveData

abstract class SelectActivity<T : SelectActivity.Item<T>> : BaseActivity<ActivitySelectControlBinding>() {
    interface Item<T : Item<T>> {
        val text: String
        var parent: T?
        fun childList(): LiveData<List<T>>?
        fun isEnd(): Boolean
    }

    private lateinit var dataList: List<T>
    val adapter: BaseQuickAdapter<Int, BaseDataBindingHolder<SelectRoomListBinding>> =
        object : BaseQuickAdapter<Int, BaseDataBindingHolder<SelectRoomListBinding>>(
            R.layout.select_room_list
        ) {

            override fun convert(holder: BaseDataBindingHolder<SelectRoomListBinding>, index: Int) {
                itemConvert(holder, index)
            }
        }
    abstract fun itemConvert(holder: BaseDataBindingHolder<SelectRoomListBinding>, index: Int)

    /**
     * Page 0 shows the root list. Page n shows the children of the item chosen at level n-1, each
     * stamped with that item as parent. Returns null when the path has fewer than n entries or the
     * item has no child list.
     */
    fun getSelectChildItem(selectIndex: Int): LiveData<MutableList<T>>? {
        if (selectIndex == 0) return MyMutableLiveData(dataList.toMutableList())
        if (selectPathList.size < selectIndex) return null
        val item = selectPathList[selectIndex - 1]
        return item.childList()?.map {
            it.forEach {
                it.parent = item
            }
            return@map it.toMutableList()
        }
    }

    fun getSelectItem(selectIndex: Int): T? {
        if (selectIndex < 0 || selectIndex >= selectPathList.size) return null
        return selectPathList[selectIndex]
    }

    companion object {
        fun setTabTitle(activity: SelectActivity<*>, tab: TabLayout.Tab, i: Int) {
            tab.text = activity.getSelectItem(i)?.text ?: "请选择"
        }
        /**
         * Adds one trailing page for the next level unless the last chosen item is an end. For
         * example, path [A, B] with B not an end gives pages 0, 1, 2 and shows page 2. With B an
         * end, it gives pages 0, 1 and shows page 1.
         */
        fun updatePages(pageList: MutableList<Int>, activity: SelectActivity<*>, it: MutableList<*>) {
            pageList.clear()
            if (it.isEmpty() || !(it.last() as Item<*>).isEnd()) {
                pageList.addAll(0..it.size)
                activity.adapter.notifyDataSetChanged()
                activity.ui.vpContent.setCurrentItem(it.size)
                return
            }
            pageList.addAll(0 until it.size)
            activity.adapter.notifyDataSetChanged()
            activity.ui.vpContent.setCurrentItem(it.size - 1)
        }
    }
    override fun initData() {
        ui.vpContent.adapter = adapter
        val activity = this
        TabLayoutMediator(ui.tlSelectBar, ui.vpContent) { tab, i ->
            setTabTitle(activity, tab, i)
        }.attach()
        val pageList = mutableListOf<Int>()
        adapter.setNewInstance(pageList)
        selectPathListLiveData.observe(this) {
            updatePages(pageList, activity, it)
        }
    }

    abstract fun onRemovePathItem(item: T)


    private val selectPathList = arrayListOf<T>()//选中的path路径
    val selectPath get() = selectPathList.toMutableList()
    val selectPathListLiveData = MyLiveData<MutableList<T>>()
    fun getSelectPathListSize() = selectPathList.size

    /**
     * Choosing at a level drops that level and every deeper one, working from the end backwards,
     * and then appends. For example, path [A, B, C] with selectItem(1, X) removes C, then B, and
     * yields [A, X]. An index beyond the path size appends nothing but still republishes.
     */
    fun selectItem(currentIndex: Int, selectItem: T) {
        if (currentIndex < selectPathList.size) {
            selectPathList.lastIndex.downTo(currentIndex).forEach {
                val item = selectPathList.removeAt(it)
                onRemovePathItem(item)
            }
        }
        if (currentIndex == selectPathList.size) {
            selectPathList.add(selectItem)
        }
        selectPathListLiveData.value = selectPathList.toMutableList()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_select_control
    }


    /**
     * Republishing the unchanged path makes the observer build the pages now that the root list
     * exists.
     */
    fun setData(data: List<T>) {
        dataList = data
        selectPathListLiveData.value = selectPathList.toMutableList()
    }

    override fun initView() {
    }

}
