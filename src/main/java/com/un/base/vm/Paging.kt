/*
 * Loads a list page by page through a caller-supplied Load and publishes the growing list and its
 * load state through one DataListLiveView. loadPage and refresh lock on the Paging instance, so
 * page loads run one at a time, and currentPage only moves forward when Load returns a non-null
 * list.
 */
package com.un.base.vm

import android.util.Log
import androidx.lifecycle.LiveData

/**
 * 分页类
 */
class Paging<I>(private val itemSize : Int,private val load : Load<I> ){
    val data : DataListLiveView<I> by lazy {
        DataListLiveView<I>()
    }
    var currentPage = -1
        private set
    /**
     * [page] 加载进项 从0的开始
     */
    fun loadPage(page : Int){
        synchronized(this){
            // Requests for a page at or below currentPage are dropped, so only refresh can load
            // page 0 again.
            if (page <= currentPage) return
            try {

                if (page == 0){
                    data.list.clear()
                }
                data.currentPage = page
                data.refreshLoadState(LoadState.START)
                // For example, itemSize 20 and page 2 give startIndex 40 and endIndex 60. A null
                // result leaves currentPage and the START state unchanged, so the same page can be
                // requested again. A page shorter than itemSize marks END.
                load.next(itemSize,page,page * itemSize,(page + 1) * itemSize)?.let {
                    currentPage = page
                    data.addList(it,if ( it.size < itemSize ) LoadState.END else LoadState.COMPLETE)
                }
            }catch (e:Exception){
                // currentPage is not advanced, so a later next() retries the failed page.
                data.refreshLoadState(LoadState.FAIL)
                throw e
            }
        }
    }

    /**
     * [next]
     * 加载下一页
     */
    fun next(){
        loadPage(currentPage + 1)
    }

    /**
     * [refresh]
     * 刷新数据列表中先加载第一页
     */
    fun refresh(){
        synchronized(this){
            // Resetting to -1 lets loadPage(0) pass the guard and clear the list. The lock is
            // reentrant, so the nested synchronized block in loadPage does not block.
            currentPage = -1
            loadPage(0)
        }
    }
    /**
     * [Load] 需要实现的接口
     */
    interface Load<I>{
        fun next( number : Int , page : Int , startIndex : Int, endIndex : Int ) : List<I>?
    }

    /**
     * [LoadState] 加载状态
     */
    enum class LoadState{
        START,END,FAIL,COMPLETE
    }
    /**
     * [DataListLiveView] 数据列表
     */
    class DataListLiveView<I> : LiveData<DataListLiveView<I>>(){
        internal val list : ArrayList<I> by lazy { ArrayList<I>() }
        var currentPage = 0
        /**
         * [getLoadState] 状态
         */
        var loadState = LoadState.COMPLETE
            private set

        /**
         * [addList] 添加
         */
        internal fun addList(l : List<I>,loadState: LoadState){
            list.addAll(l)
            this.loadState = loadState
            Log.e("Paging", "addList: $loadState", )
            // The object posts itself, so observers read list and loadState from the same
            // instance. Several posts made before the main thread runs can reach observers as one.
            postValue(this)
        }

        /**
         * [getData] 获取数据
         */
        fun getData( ): List<I> {
            // Returns a copy, so callers cannot change the internal list.
            return list.toMutableList()
        }

        /**
         * [refreshLoadState] 更新状态
         */
        internal fun refreshLoadState(loadState: LoadState){
            this.loadState = loadState
            postValue(this)
        }
    }

    companion object
}
