/*
 * Runs the level-by-level picker for community structure items. The view model's root list is fed
 * into the base selector. When a final level is picked, the chosen item is returned to the caller
 * with a text path attached.
 */
package com.brirolor.meiguanggong.newpages.selectRoom

import android.app.Activity
import android.content.Intent
import com.brirolor.meiguanggong.newpages.selectRoom.viewModel.CommunityStructureSelectViewModel
import com.un.utils_.toSerialString

class CommunityStructureSelectActivity : SingleSelectActivity<CommunityStructureSelectViewModel.Item>() {
    val vm by lazy { viewModelProvider.get(CommunityStructureSelectViewModel::class.java) }
    companion object {
        const val TITLE = "TITLE"
        const val IS_SELECT_ALL = "IS_SELECT_ALL"
        const val COMMUNITYID = "CommunityID"

        private fun bindNextList(activity: CommunityStructureSelectActivity, it: List<CommunityStructureSelectViewModel.Item>) {
            activity.setData(it)
        }
    }

    override fun initData() {
        super.initData()
        vm.getNextList().observe(this) {
            bindNextList(this, it)
        }
    }

    override fun initView() {
        // Defaults to true when the caller passes no flag. The value is given to the view model
        // before super.initView runs.
        val isSelectAll = intent.getBooleanExtra(IS_SELECT_ALL, true)
        ui.title.setHeadTitle(intent.getStringExtra(TITLE) ?: "")
        vm.isShowAll = isSelectAll
        super.initView()
    }

    override fun onSelectItem(item: CommunityStructureSelectViewModel.Item) {
        val data = Intent()
        // This is called after selectItem has already appended this item, so selectPath includes
        // the final level itself.
        val dataItem = item.dataItem
        // Path text is built from the selected levels, skipping "all" entries
        dataItem.path = selectPath.asSequence().filterNot { it.dataItem.isAll }.map { it.text }.toList().toSerialString(' ')
        setResult(Activity.RESULT_OK, data.putExtra("data", dataItem))
        finish()
    }

}
