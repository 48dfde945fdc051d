/*
 * Shows the community notices in a RecyclerView and opens a detail screen for the tapped notice.
 * initView attaches the adapter and layout manager, registers the click handler and then starts
 * the load. Each list the view model emits replaces the adapter's rows. The click handler looks up
 * the notice in the view model's cached list, not in the adapter, so it depends on the view model
 * storing the same list it emits.
 */
package com.brirolor.meiguanggong.newpages.communityNotice

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.bean.CommunityNoticeData
import com.brirolor.meiguanggong.databinding.ActivityCommunityNoticeBinding
import com.brirolor.meiguanggong.databinding.AdapterNoticeLayoutBinding
import com.brirolor.meiguanggong.newpages.communityNotice.viewModel.CommunityNoticeViewModel
import com.un.mvvm.ui.BaseActivity

/**
 * Description: 小区公告
 */
class CommunityNoticeActivity : BaseActivity<ActivityCommunityNoticeBinding>() {
    private val viewModel by lazy {
        viewModelProvider.get(CommunityNoticeViewModel::class.java)
    }

    val adapter: BaseQuickAdapter<CommunityNoticeData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<CommunityNoticeData, BaseViewHolder>
            (R.layout.adapter_notice_layout) {
            /**
             * Binds each new item view once so that convert can fetch the binding with getBinding;
             * without this step getBinding finds nothing and rows stay blank.
             */
            override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
                DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
            }

            override fun convert(holder: BaseViewHolder, item: CommunityNoticeData) {
                val binding = DataBindingUtil.getBinding<AdapterNoticeLayoutBinding>(holder.itemView)
                // If the item view has no binding, the row is left unfilled.
                binding?.notification = item
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_community_notice
    }

    override fun initData() {
    }

    override fun initView() {
        ui.noticeList.adapter = adapter
        ui.noticeList.layoutManager = LinearLayoutManager(this)

        adapter.setOnItemClickListener { _, _, position ->
            val data = viewModel.noticeDataList
            // Ignores taps that come before the list has loaded or at a position past the cached
            // list, for example position 3 when the list has 3 items.
            if (data.isNullOrEmpty() || data.size <= position) {
                return@setOnItemClickListener
            }
            val noticeData = data[position]
            val intent = Intent(this@CommunityNoticeActivity, CommunityNoticeDetailActivity::class.java)
            // The notice is passed as a serializable extra under "notification_data", which is the
            // key the detail screen reads.
            intent.putExtra("notification_data", noticeData)
            startActivity(intent)
        }
        observeNoticeList()
    }

    /**
     * 通知列表
     */
    private fun observeNoticeList() {
        // Every call starts a new request and returns a new LiveData; observing it with the
        // activity as owner ties the updates to the activity's lifecycle.
        val data = viewModel.loadNoticeList()
        data.observe(this) {
            // setNewInstance takes the mutable copy as the adapter's whole data set, so earlier
            // rows are dropped.
            adapter.setNewInstance(it.toMutableList())
        }
    }
}
