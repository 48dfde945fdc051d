/*
 * Renders what AddReviewRoomSelectViewModel exposes and forwards taps back to it. A list tap calls
 * selectItem with the row position, and a tab tap calls selectTabLayout with the tab index. Three
 * LiveData streams drive the screen: the strings of the current level fill the adapter, the tab
 * titles rebuild the TabLayout, and a chosen room ends the activity with a result. initData sets
 * the community id before requestCommunityStructure is called, and only after all observers are in
 * place.
 */
package com.brirolor.meiguanggong.newpages.selectRoom

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.material.tabs.TabLayout
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ActivityAddreviewRoomselectBinding
import com.brirolor.meiguanggong.databinding.ItemAddReviewRoomSelectBinding
import com.brirolor.meiguanggong.newpages.selectRoom.viewModel.AddReviewRoomSelectViewModel
import com.un.mvvm.ui.BaseActivity

/**
 * Building → unit → room picker for a room application. Reads extra "CommunityID"; the tabs show
 * the chosen path, the list the current level. Picking a room returns its
 * AddReviewRoomSelectViewModel.DataItem under "data".
 */
class AddReviewRoomSelectActivity : BaseActivity<ActivityAddreviewRoomselectBinding>() {

    /**
     * Lazy, so the view model is first obtained from initData or a listener, after the activity
     * has been created.
     */
    val vm by lazy { viewModelProvider.get(AddReviewRoomSelectViewModel::class.java) }

    private val adapter = object :
        BaseQuickAdapter<String, BaseDataBindingHolder<ItemAddReviewRoomSelectBinding>>(R.layout.item_add_review_room_select) {
        override fun convert(holder: BaseDataBindingHolder<ItemAddReviewRoomSelectBinding>, item: String) {
            // dataBinding can be null, in which case the ?. call leaves the row without text.
            holder.dataBinding?.text = item
        }
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            vm.selectTabLayout(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_addreview_roomselect
    }

    override fun initView() {
        ui.title.setHeadTitle(getString(R.string.select_room_picker_title))
        // Picking a room returns at once, so there is nothing left to complete.
        ui.btnComplete.visibility = View.GONE
        ui.vpContent.layoutManager = LinearLayoutManager(this)
        ui.vpContent.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            vm.selectItem(position)
        }
        ui.tlSelectBar.addOnTabSelectedListener(tabListener)
    }

    override fun initData() {
        vm.showTextListData.observe(this) {
            // toMutableList gives the adapter its own list, so edits the adapter makes do not
            // touch the LiveData's value.
            adapter.setNewInstance(it.toMutableList())
        }
        vm.tabListData.observe(this) { tabs ->
            // Rebuilt without the listener, then the trailing prompt tab is selected.
            ui.tlSelectBar.removeOnTabSelectedListener(tabListener)
            ui.tlSelectBar.removeAllTabs()
            tabs.forEach { ui.tlSelectBar.addTab(ui.tlSelectBar.newTab().setText(it), false) }
            // With three tabs, index 2 is selected; an empty list gives index -1, getTabAt returns
            // null and no tab is selected.
            ui.tlSelectBar.getTabAt(tabs.size - 1)?.select()
            ui.tlSelectBar.addOnTabSelectedListener(tabListener)
        }
        vm.selectRoomInfoData.observe(this) {
            // setResult runs before finish so the caller receives RESULT_OK with the room under
            // "data".
            setResult(Activity.RESULT_OK, Intent().putExtra("data", it))
            finish()
        }
        // A missing extra yields null, which is handed to the view model unchanged.
        vm.communityID = intent.getStringExtra("CommunityID")
        vm.requestCommunityStructure()
    }
}
