/*
 * Lets the user search for a community by name and open the room picker for the chosen one. Each
 * edit of the search field asks SelectCommunityViewModel to search. The activity observes the view
 * model's communityListData and replaces the adapter's rows with each new list. Tapping a row
 * takes the entry at that position from the view model's current list and passes it to
 * SelectRoomActivity as the "community_data" extra.
 */
package com.brirolor.meiguanggong.newpages.addRoom

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.bean.UNServiceCommunityData
import com.brirolor.meiguanggong.databinding.ActivitySelectCommunityBinding
import com.brirolor.meiguanggong.databinding.ItemAddroomSelectCommunityBinding
import com.brirolor.meiguanggong.newpages.addRoom.viewModel.SelectCommunityViewModel
import com.un.mvvm.ui.BaseActivity

class SelectCommunityActivity : BaseActivity<ActivitySelectCommunityBinding>() {
    override fun setLayoutId(): Int {
        return R.layout.activity_select_community
    }
    /**
     * Lazy, so the view model is fetched on first use in initView rather than at construction.
     */
    private val viewModelLazy = lazy {
        viewModelProvider.get(SelectCommunityViewModel::class.java)
    }
    val selectViewModel
        get() = viewModelLazy.value
    private val adapterLazy=lazy {
        object :BaseQuickAdapter<UNServiceCommunityData,BaseViewHolder>(R.layout.item_addroom_select_community) {
            override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int
            ) {
                // Binds once per view holder so that convert can fetch the binding with
                // getBinding; without it, getBinding returns null and rows stay empty.
                DataBindingUtil.bind<ItemAddroomSelectCommunityBinding>(viewHolder.itemView)
            }
            override fun convert(holder: BaseViewHolder, item: UNServiceCommunityData) {
                DataBindingUtil.getBinding<ItemAddroomSelectCommunityBinding>(holder.itemView)?.apply {
                    communityData=item
                }
            }

        }
    }

    val adapter
        get() = adapterLazy.value

    override fun initData() {

    }

    override fun initView() {
        ui.apply {
            mapBigEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit, including clearing the field; a null Editable becomes
                    // the string "null" through Kotlin's toString.
                    selectViewModel.searchCommunityInfoByCoName(s.toString())
                }

            })
        }

        selectViewModel.communityListData.observe(this, Observer {
            // The list is copied, so any changes the adapter makes do not touch the list held by
            // the LiveData.
            adapter.setNewInstance(it.toMutableList())
        })
        ui.communityList.adapter = adapter
        ui.communityList.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemClickListener { adapter, view, position ->
            val list = selectViewModel.communityListData.value
            // Reads the LiveData's list rather than the adapter's rows; after the observer runs,
            // both hold the same entries.
            if(list.isNullOrEmpty()) return@setOnItemClickListener
            // Guards against a stale position; for example, with 3 entries, a position of 3
            // returns without opening anything.
            if(list!!.size<=position) return@setOnItemClickListener
            val data = list[position]
            startActivity(Intent(this,SelectRoomActivity::class.java).apply {
                this.putExtra("community_data",data)
            })
        }
    }
}
