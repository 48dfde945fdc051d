/*
 * Shows a room's families as a vertical list that can be reordered by long-press drag, then sends
 * the new order through EquipmentModelViewModel. Room and family data may arrive through
 * configRoomAndFamilyData before or after initData. The viewModelInitSuccess flag decides whether
 * that data goes to the view model at once or is forwarded later in initRecycleView. Each load
 * result rebuilds the adapter, records the default family and works out whether the logged-in
 * user's entry has houseType 1. Removal and refresh results are both broadcast on the EventBus as
 * a type 11 StringEvent carrying roomId.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.database.entity.UNAccessFamily
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.databinding.FragmentEquipmentModelBinding
import com.brirolor.meiguanggong.event.StringEvent
import com.brirolor.meiguanggong.widgets.SpacesItemDecoration
import com.un.base.config.getUserConfig
import com.un.mvvm.ui.BaseFragment
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import java.util.Collections
import org.greenrobot.eventbus.EventBus

class EquipmentModelFragment : BaseFragment<FragmentEquipmentModelBinding>(),
    SettingDefaultPeoListener {
    var roomId: String? = null
    var defaultFamily: UNAccessFamily? = null
    var unAccessRoom: UNAccessRoom? = null
    var loginUserIsHouseHolder = false

    /**
     * If initRecycleView has already run, the data goes straight to the view model; otherwise it
     * is only stored, and initRecycleView forwards it if the family list is non-empty.
     */
    fun configRoomAndFamilyData(roomItem: UNAccessRoom, family: List<UNAccessFamily>) {
        this.roomId = roomItem.roomID
        this.accessFamilyList = family
        unAccessRoom = roomItem
        if (viewModelInitSuccess) {
            viewModel.configFamilysAndRoomInfo(roomItem, family)
        }
    }

    val viewModel by lazy {
        viewModelProvider[EquipmentModelViewModel::class.java]
    }

    override fun initView() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData() {
        initRecycleView()
    }

    /**
     * This list is shared with the drag handler, which swaps rows in it and uploads the whole list
     * as the new order when a drag ends; it starts empty, so nothing is forwarded in
     * initRecycleView unless data was configured.
     */
    var accessFamilyList: List<UNAccessFamily>? = mutableListOf<UNAccessFamily>()
    lateinit var adapter: SettingEquipmentFamilyRecAdapter

    fun initRecycleView() {

        val currentuname = getUserConfig().mobile
        val name = getUserConfig().userName
        // Set before any observer is registered, so later configRoomAndFamilyData calls reach the
        // view model directly.
        viewModelInitSuccess = true
        // Each load replaces the adapter with one built on the view model's list, and that list
        // becomes the one reordered by drags.
        viewModel.loadRoomSuccess.observe(this) {
            viewModel.unAccessRoom.value?.let {
                unAccessRoom = it
            }
            viewModel.accessFamily.value?.let { sortedList ->
                this@EquipmentModelFragment.accessFamilyList = sortedList
                adapter = SettingEquipmentFamilyRecAdapter(requireContext(), sortedList, false)
                adapter.setBtnClickListener(this)
                ui.rcAddFamily.adapter = adapter
                defaultFamily = viewModel.getDefalutFamily(sortedList)
                // Matches the user by mobile when one is configured, otherwise by user name, in
                // both cases case-sensitively. The first match sets the flag and ends the
                // observer, e.g. a matching row with houseType 1 gives true; with no match the
                // flag keeps its previous value.
                sortedList.forEach {
                    if (currentuname != null) {
                        if (it.mobile.equals(currentuname, false)) {
                            loginUserIsHouseHolder = it.houseType == 1
                            return@observe
                        }
                    } else if (name != null) {
                        if (it.name.equals(name, false)) {
                            loginUserIsHouseHolder = it.houseType == 1
                            return@observe
                        }

                    }

                }
                return@observe
            }
        }
        // roomId must be set by now, or the !! below throws.
        viewModel.removeSuccess.observe(this) {
            StringEvent().apply {
                type = 11
                str = roomId!!
            }.run {
                EventBus.getDefault().post(this)
            }

        }

        var rcAddFamily = ui.rcAddFamily
        rcAddFamily?.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        rcAddFamily?.setHasFixedSize(true);
        rcAddFamily?.addItemDecoration(
            SpacesItemDecoration(
                0, 2, 0, 0
            )
        )
        rcAddFamily.run {
            isLongPressDragEnabled = true
            // 设置侧滑菜单是否可用。
            isSwipeItemMenuEnabled = false
            setOnItemMoveListener(object : OnItemMoveListener {
                override fun onItemMove(
                    srcHolder: RecyclerView.ViewHolder?, targetHolder: RecyclerView.ViewHolder?
                ): Boolean {
                    // Both holders' adapter positions are required; the two entries are swapped in
                    // accessFamilyList so that the list uploaded after the drag follows the rows'
                    // new order.
                    val fromPosition: Int = srcHolder?.adapterPosition!!
                    val toPosition: Int = targetHolder?.adapterPosition!!
                    Collections.swap(accessFamilyList, fromPosition, toPosition)
                    this@EquipmentModelFragment.adapter.notifyItemMoved(fromPosition, toPosition)
                    return false
                }

                override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder?) {
                }
            })

            setOnItemStateChangedListener { viewHolder, actionState ->
                // 拖拽结束后上传新的排序
                if (actionState == 0) {
                    // Uploads the complete current order and needs both unAccessRoom and
                    // accessFamilyList to be non-null at this point.
                    viewModel.uploadSortedFamilies(unAccessRoom?.roomID!!, accessFamilyList!!)
                }
            }

        }
        arguments?.let {
            // Bundle.getString returns null for a missing key, so arguments without "roomId" clear
            // any value set by configRoomAndFamilyData.
            roomId = it.getString("roomId")
        }
        if (!accessFamilyList.isNullOrEmpty()) {
            // Forwards data that was configured before this method ran; a non-empty list requires
            // unAccessRoom to be set as well.
            viewModel.configFamilysAndRoomInfo(unAccessRoom!!, accessFamilyList!!)
        }

        // sortFamiliesRequest sets refreshFamily after its server call returns, so a finished
        // reorder upload sends the same type 11 event as a removal.
        viewModel.refreshFamily.observe(this) {
            StringEvent().apply {
                type = 11
                str = roomId!!
            }.run {
                EventBus.getDefault().post(this)
            }

        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_equipment_model
    }

    override fun clickDefaultPeo(position: Int) {
    }

    var viewModelInitSuccess = false

    companion object
}
