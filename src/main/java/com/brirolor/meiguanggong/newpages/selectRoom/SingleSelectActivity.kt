/*
 * Adds single choice per level to the paged picker. Each page gets its own list adapter that
 * watches that level's child LiveData and highlights the selected row. A click clears the other
 * selections on that page, updates the base path and reports end items through onSelectItem. Items
 * dropped from the path are unselected through onRemovePathItem.
 */
package com.brirolor.meiguanggong.newpages.selectRoom

import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ItemSelectRoomBinding
import com.brirolor.meiguanggong.databinding.SelectRoomListBinding
import com.un.base.utils.resColor

abstract class SingleSelectActivity<T : SingleSelectActivity.SingItem<T>> : SelectActivity<T>() {
    interface SingItem<T : SingItem<T>> : Item<T> {
        var isSelect: Boolean
    }

    /**
     * Keyed by page index, each entry detaches the observer added when that page was last bound.
     * This way, rebinding a page leaves no older observer updating a replaced adapter.
     */
    private val pageObserverCleanups = mutableMapOf<Int, () -> Unit>()

    override fun itemConvert(holder: BaseDataBindingHolder<SelectRoomListBinding>, index: Int) {
        holder.dataBinding?.rList?.adapter = object : BaseQuickAdapter<T, BaseDataBindingHolder<ItemSelectRoomBinding>>(R.layout.item_select_room) {
            private fun handleItemClick(activity: SingleSelectActivity<T>, i: Int, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = data[position]
                // Only one item per level stays selected
                data.forEachIndexed { index, t ->
                    if (t != item && t.isSelect) {
                        t.isSelect = false
                        notifyItemChanged(index)
                    }
                }
                // selectItem runs before isSelect is set. Re-clicking the item already on the path
                // removes it, and onRemovePathItem clears its flag, so setting it true afterwards
                // keeps the item highlighted.
                activity.selectItem(i, item)
                if (item.isEnd()) {
                    activity.onSelectItem(item)
                }
                item.isSelect = true
                notifyItemChanged(position)
            }

            override fun convert(holder: BaseDataBindingHolder<ItemSelectRoomBinding>, item: T) {
                holder.dataBinding?.run {
                    this.tvText.setTextColor(resColor(if (item.isSelect) R.color.color_F6B32B else R.color.color_9DA1AC))
                    this.ivNext.visibility =
                        (if (item.isSelect) View.VISIBLE else View.GONE)
                }
            }

            init {
                pageObserverCleanups.remove(index)?.invoke()
                val selectChildItem = getSelectChildItem(index)
                val observer = Observer<MutableList<T>> {
                    updateList(it)
                }
                selectChildItem?.observe(this@SingleSelectActivity, observer)
                pageObserverCleanups[index] = { selectChildItem?.removeObserver(observer) }
                setOnItemClickListener { adapter, view, position ->
                    handleItemClick(this@SingleSelectActivity, index, adapter, view, position)
                }
            }

            private fun updateList(it: MutableList<T>) {
                setNewInstance(it)
            }
        }
    }
    abstract fun onSelectItem(item: T)


    override fun onRemovePathItem(item: T) {
        item.isSelect = false
    }

}
