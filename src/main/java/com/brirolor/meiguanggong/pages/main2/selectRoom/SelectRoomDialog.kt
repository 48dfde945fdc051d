/*
 * Shows a bottom-anchored dialog where the user picks one room from a two-level list of community
 * rows, each followed by its room rows. show() stores the caller's configuration and then opens
 * the fragment. onViewCreated reads that configuration, builds the adapter and feeds it user data
 * from three places: the view model's LiveData, the user passed to show(), and the house-detail
 * cache. bindUserData turns that data into one flat list. Clicking a community row folds or
 * unfolds its rooms in that same list. Clicking a room row checks canSelectRoom, marks the room as
 * the only selected one, reports it to the listener and dismisses the dialog.
 */
package com.brirolor.meiguanggong.pages.main2.selectRoom

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.UnApplication
import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.bean.UNServiceAPIUser
import com.brirolor.meiguanggong.newpages.addRoom.SelectCommunityActivity
import com.brirolor.meiguanggong.pages.main2.HomeTwoViewModel
import com.un.base.utils.resString
import com.un.mvvm.ui.util.onClick
import com.un.utils_.XLogUtils
import com.un.utils_.dpToPx

class SelectRoomDialog : DialogFragment() {

    /**
     * Callback for the caller. onSelect gets the room id and a flag that is true for status 4 or
     * 5, which bindUserData gives to review entries. selectedToPayProperty has an empty default
     * body. onDismiss is called from onDestroyView.
     */
    interface SelectListener {
        fun onSelect(id: String, isVerify: Boolean)

        fun selectedToPayProperty(coId: String, roomId: String, coName: String, roomName: String) {}

        fun onDismiss()
    }

    /**
     * These fields are assigned only by show(), before super.show(), and are read later in onStart
     * and onViewCreated. Opening the dialog through the base show() leaves them at their defaults,
     * with a height of 0.
     */
    private var selectCommunityId: String? = null
    private var selectRoomId: String? = null
    private var selectListener: SelectListener? = null
    private var height: Int = 0
    private var unServiceAPIUser: UNServiceAPIUser? = null
    private var isFromPropertyPay = false
    /**
     * Lazy, so the provider is first resolved in onViewCreated. It is scoped to the host activity
     * when there is one, which shares HomeTwoViewModel with it, and to this fragment otherwise.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity ?: this)[HomeTwoViewModel::class.java]
    }
    private lateinit var adapter: SelectRoomAdapter
    private var roomEntities: MutableList<CommunityRoomEntity> = mutableListOf()
    /**
     * adapter.data is one flat list in which each community row is directly followed by its room
     * rows; the clicked view id decides which branch runs.
     */
    private fun onRoomItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val list = adapter.data as MutableList<CommunityRoomEntity>
        val item = adapter.data[position] as CommunityRoomEntity
        when (view.id) {
            R.id.layParent -> {
                // Folding removes every row whose parentId equals the clicked row's id. Unfolding
                // inserts childList at position + 1. For example, a community at index 2 with
                // three rooms puts the rooms at indexes 3 to 5.
                val removeItem: MutableList<CommunityRoomEntity> = mutableListOf()
                if (item.isOpen) {
                    //收起
                    list.forEach {
                        it as CommunityRoomEntity
                        if (it.parentId == item.id) {
                            removeItem.add(it)
                        }
                    }
                    list.removeAll(removeItem)
                } else {
                    //展开
                    item.childList?.let { child ->
                        list.addAll(position + 1, child)
                    }
                }
                adapter.notifyDataSetChanged()
                // isOpen flips only after the list has changed, so the next click on this row
                // takes the other branch.
                item.isOpen = !item.isOpen
            }

            R.id.layChild -> {
                // A null status counts as 3, which passes. isCol is always false here, so in
                // property-pay mode only statuses 1 to 3 pass. Example: property-pay mode, payment
                // supported, status 4 gives false, so the toast shows and nothing is selected.
                if (!canSelectRoom(
                        isFromPropertyPay,
                        item.supportPayProperty
                            ?: false,
                        false,
                        item.status ?: 3
                    )
                ) {
                    Toast.makeText(
                        UnApplication.context, resString(R.string.cur_col_dont_open_pay),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Keeps a single selection by clearing every flag before setting the clicked row.
                list.forEach {
                    it as CommunityRoomEntity
                    it.isSelect = false
                }
                item.isSelect = true
                adapter.notifyDataSetChanged()
                item.id?.let { id ->
                    selectListener?.onSelect(
                        id,
                        item.status == 4 || item.status == 5
                    )
                }
                // Called only for room rows that have both ids; parentId holds the community's
                // coId.
                if (!item.parentId.isNullOrEmpty() && !item.id.isNullOrEmpty()) {
                    selectListener?.selectedToPayProperty(
                        item.parentId!!,
                        item.id!!,
                        item.singleCoName ?: "",
                        item.name ?: ""
                    )
                }

                // The overridden dismiss also drops this fragment's LiveData observers.
                dismiss()
            }
        }
    }

    private fun onUserDataChanged(user: UNServiceAPIUser) {
        bindUserData(user)
    }

    /**
     * Decision table. Outside property-pay mode the result is always true. With no payment support
     * it is false. With payment support it is true when isCol is true or when status is 1, 2 or 3.
     */
    private fun canSelectRoom(
        fromPropertyPay: Boolean,
        supportPay: Boolean,
        isCol: Boolean,
        status: Int
    ): Boolean {
        XLogUtils.i("fromPropertyPay=$fromPropertyPay - supportPay=$supportPay - isCol=$isCol - status=$status")
        return if (fromPropertyPay) {
            if (supportPay) {
                if (isCol) {
                    true
                } else {
                    status == 1 || status == 2 || status == 3
                }
            } else {
                false
            }
        } else {
            true
        }
    }

    /**
     * Rebuilds all rows. Community rows (itemType 1) come from user.community with their rooms
     * (itemType 2). Review entries are then merged in, and the result replaces the adapter
     * contents.
     */
    private fun bindUserData(user: UNServiceAPIUser) {
        val community: MutableList<CommunityRoomEntity> = mutableListOf()
        user.community?.let {
            if (it.isNotEmpty()) {
                for (i in it) {
                    val item = CommunityRoomEntity()
                    item.itemType = 1
                    item.id = i.coId
                    // The display name joins city, area and community name with no separator,
                    // while singleCoName keeps only the community name.
                    item.name = "${i.cityName}${i.areaName}${i.coName}"
                    item.singleCoName = i.coName
                    item.isOpen = false
                    // supportPayProperty keeps its default when communityConfig is null, and room
                    // rows copy the parent's value.
                    i.communityConfig?.let { config ->
                        item.supportPayProperty = config.propertyPayStatus == 1
                    }
                    val childIl = mutableListOf<CommunityRoomEntity>()
                    i.roomList?.forEach { room ->
                        val childItem = CommunityRoomEntity()
                        childItem.itemType = 2
                        childItem.id = room.rId
                        childItem.name = "${room.csFullName}${room.rName}"
                        childItem.status = room.roomStatus
                        childItem.singleCoName = item.singleCoName
                        childItem.supportPayProperty = item.supportPayProperty
                        childItem.parentId = item.id
                        childIl.add(childItem)
                    }
                    item.childList = childIl
                    community.add(item)
                }
            }
        }
        user.reviewList?.let { reviewList ->
            for (i in reviewList) {
                // forEach does not stop at the first match, so when several rows share a coId the
                // last one is used. A new parent gets no singleCoName and no supportPayProperty.
                var parentItem: CommunityRoomEntity? = null
                community.forEach {
                    if (it.id == i.coId) {
                        parentItem = it
                    }
                }
                if (parentItem == null) {
                    parentItem = CommunityRoomEntity()
                    parentItem!!.itemType = 1
                    parentItem!!.id = i.coId
                    parentItem!!.name = i.cityName + i.areaName + i.coName
                    parentItem!!.isOpen = false
                }
                val childList = mutableListOf<CommunityRoomEntity>()
                val childItem = CommunityRoomEntity()
                childItem.itemType = 2
                childItem.id = i.roomId
                childItem.name = "${i.buildName}${i.unitName}${i.roomName}"
                // Review status 3 maps to 5 and 1 maps to 4. Any other review status leaves the
                // room's status unset, and onRoomItemClick then treats it as 3.
                when (i.status) {
                    3 -> {
                        //已拒绝
                        childItem.status = 5
                    }

                    1 -> {
                        //审核中
                        childItem.status = 4
                    }
                }
                childItem.parentId = parentItem!!.id
                childList.add(childItem)
                val chl = parentItem!!.childList
                // Appends to an existing child list, and replaces a null or empty one.
                if (chl.isNullOrEmpty()) {
                    parentItem!!.childList = childList
                } else {
                    parentItem!!.childList?.addAll(childList)
                }
                // Prevents adding the same parent twice when several review entries share a coId.
                if (!community.contains(parentItem)) {
                    community.add(parentItem!!)
                }
            }
        }
        val data: MutableList<CommunityRoomEntity> = mutableListOf()
        // Every community is marked open so that its rooms appear in the flat list. This matches
        // the isOpen state that the fold click relies on.
        community.forEachIndexed { index, item ->
            item.isOpen = true
            data.add(item)
            item.childList?.let { child ->
                data.addAll(child)
            }
        }
        // Matches selectRoomId against every row's id, community rows included.
        selectRoomId?.let {
            data.onEach { item ->
                if (item.id == it) {
                    item.isSelect = true
                }
            }
        }
        // Replaces the adapter's list contents in place, so the fold logic keeps working on the
        // same list object.
        adapter.data.clear()
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun dismiss() {
        super.dismiss()
        // Removes the observer registered in onViewCreated, which uses this fragment rather than
        // its view as owner.
        viewModel.allDataLiveData.removeObservers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MyBootomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_select_room, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs whenever the view is destroyed, so listeners get onDismiss on every close path.
        selectListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens here because the dialog window exists by onStart. The window spans the
        // full screen width, uses the height given to show(), and sits at the bottom.
        dialog?.window?.let {
            it.attributes?.height = height
            it.attributes?.width = resources.displayMetrics.widthPixels
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Property-pay mode changes the title and removes the list's bottom margin; the other mode
        // keeps an 80dp bottom margin. The cast assumes mainLinear's parent is a FrameLayout.
        if (isFromPropertyPay) {
            val title = view.findViewById<TextView>(R.id.selectRoomTitle)!!
            title.text = getString(R.string.select_pay_property_title)
            title.setTextColor(Color.parseColor("#152333"))
            title.setGravity(Gravity.CENTER)
            val llContent = view.findViewById<LinearLayout>(R.id.mainLinear)!!
            var params = llContent.layoutParams
            params = params as FrameLayout.LayoutParams
            params.bottomMargin = 0f.dpToPx(view.context).toInt()
            llContent.setLayoutParams(params)
            view.findViewById<View>(R.id.addHouseBg)!!.visibility = View.GONE
        } else {
            val llContent = view.findViewById<LinearLayout>(R.id.mainLinear)!!
            var params = llContent.layoutParams
            params = params as FrameLayout.LayoutParams
            params.bottomMargin = 80f.dpToPx(view.context).toInt()
            llContent.setLayoutParams(params)
            view.findViewById<View>(R.id.addHouseBg)!!.visibility = View.GONE
        }
        adapter = SelectRoomAdapter(roomEntities, isFromPropertyPay)
        view.findViewById<RecyclerView>(R.id.rvList)!!.apply {
            adapter = this@SelectRoomDialog.adapter
            layoutManager = LinearLayoutManager(activity)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            onRoomItemClick(
                adapter, view, position
            )
        }

        // Closes the dialog first and then opens SelectCommunityActivity.
        view.findViewById<ImageView>(R.id.ivAddHouse)!!.onClick {
            dismiss()
            startActivity(Intent(activity, SelectCommunityActivity::class.java))
        }
        // LiveData delivers its current value once the fragment reaches STARTED. That delivery
        // comes after the two direct binds below, so it replaces their rows whenever a value is
        // present.
        viewModel.allDataLiveData.observe(this@SelectRoomDialog) {
            onUserDataChanged(it)
        }
        // Each bind replaces the previous one, so cached user data overrides the user passed to
        // show().
        unServiceAPIUser?.let {
            bindUserData(it)
        }
        UserHouseDetailCache.instance.userData?.let {
            bindUserData(it)
        }
    }

    /**
     * Stores the configuration before super.show(), because the fragment's lifecycle callbacks
     * read it. The class's simple name is used as the fragment tag.
     */
    fun show(
        manager: FragmentManager,
        height: Int,
        selectCommunityId: String?,
        selectRoomId: String?,
        selectListener: SelectListener,
        isFromPropertyPay: Boolean = false,
        unServiceAPIUser: UNServiceAPIUser? = null
    ) {
        this.selectCommunityId = selectCommunityId
        this.selectRoomId = selectRoomId
        this.selectListener = selectListener
        this.height = height
        this.isFromPropertyPay = isFromPropertyPay
        this.unServiceAPIUser = unServiceAPIUser
        super.show(manager, SelectRoomDialog::class.java.simpleName)
    }

}
