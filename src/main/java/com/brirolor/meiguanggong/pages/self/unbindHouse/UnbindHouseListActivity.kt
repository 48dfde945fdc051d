/*
 * Lists the user's rooms and opens the detail screen for a tapped room. When that screen returns
 * RESULT_OK, the list is reloaded and needsRefresh is set. Because of that flag, onDestroy posts a
 * StringEvent of type 1 on the default EventBus for other subscribers.
 */
package com.brirolor.meiguanggong.pages.self.unbindHouse

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.databinding.ActivityUnbindHouseListBinding
import com.brirolor.meiguanggong.event.StringEvent
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.startActivityIntent
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class UnbindHouseListActivity : BaseActivity<ActivityUnbindHouseListBinding>() {

    private val viewModel by lazy { viewModelProvider[UnbindHouseViewModel::class.java] }
    /**
     * Set on any successful unbind and never cleared, so only one event is posted however many
     * rooms were unbound.
     */
    var needsRefresh = false
    val adapter: BaseQuickAdapter<UNAccessRoom, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<UNAccessRoom, BaseViewHolder>(R.layout.item_unbind_house_list_rv) {
            override fun convert(holder: BaseViewHolder, item: UNAccessRoom) {
                holder.setText(R.id.tv_item_house_name, item.roomName)
            }
        }
    }

    override fun initView() {
        ui.rvList.adapter = adapter
        ui.rvList.layoutManager = LinearLayoutManager(this)
        // The tapped room is read by position from the adapter's current data and cast to
        // Serializable so it can travel in the intent.
        adapter.setOnItemClickListener { _, _, position ->
            startActivityIntent(
                Intent(
                    this,
                    UnbindHouseDetailActivity::class.java
                ).putExtra(
                    "HouseBean", adapter.data[position] as Serializable
                )
            ) { result, _ ->
                if (result == Activity.RESULT_OK) {
                    needsRefresh = true
                    observeHouseList()
                }
            }
        }
        observeHouseList()
    }

    override fun initData() {

    }

    private fun observeHouseList() {
        viewModel.loadHouseList().observe(this) {
            // toMutableList copies the emitted list, so the adapter gets its own mutable backing
            // list.
            adapter.setNewInstance(it.toMutableList())
        }
    }

    override fun onDestroy() {
        if (needsRefresh) {
            EventBus.getDefault().post(StringEvent().apply { type = 1 })
        }
        super.onDestroy()
    }

    override fun setLayoutId(): Int? = R.layout.activity_unbind_house_list

}
