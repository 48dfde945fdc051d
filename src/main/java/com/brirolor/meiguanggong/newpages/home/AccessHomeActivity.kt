/*
 * Drives the door-access home screen by observing LiveData on AccessHomeViewModel to fill in the
 * room name, door list, function buttons, notice scroller and banner. It also switches between the
 * normal layout and the awaiting-review layout. Tapping the door icon runs openDoor, which checks
 * canOpenDoor (network first, then expiry through isExpire) and calls UNDeviceOpenHandel. A failed
 * open falls back to FailPwdDialog. Each function item is dispatched by its type to a video call,
 * a phone call or the password dialog. Room and equipment choices go back through changeRoom and
 * changeEquipment. initView attaches every observer before calling reloadHomeData and requestData.
 */
package com.brirolor.meiguanggong.newpages.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TableLayout
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalsalio.base.ui.adapter.rv.CommonAdapter_Rv
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.bean.CommunityNoticeData
import com.brirolor.meiguanggong.bean.UNServiceAPIEquipment
import com.brirolor.meiguanggong.database.entity.UNAccessEquipment
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.databinding.ActivityHomeBinding
import com.brirolor.meiguanggong.datarefresh.UNNetworkCallBack
import com.brirolor.meiguanggong.newpages.addRoom.SelectCommunityActivity
import com.brirolor.meiguanggong.newpages.communityNotice.CommunityNoticeActivity
import com.brirolor.meiguanggong.newpages.communityNotice.CommunityNoticeDetailActivity
import com.brirolor.meiguanggong.newpages.home.viewmodel.AccessHomeViewModel
import com.brirolor.meiguanggong.newpages.setting.SettingAcountActivity
import com.brirolor.meiguanggong.pages.main2.selectRoom.SelectRoomDialog
import com.brirolor.meiguanggong.pages.main2.spread.AutoVerticalScrollView
import com.brirolor.meiguanggong.pages.videoCall.UNRTCCallActivity
import com.brirolor.meiguanggong.widgets.main2.FailPwdDialog
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView
import com.un.base.config.loginConfig
import com.un.base.config.userConfig
import com.un.base.deviceHandel.NeedRoom
import com.un.base.deviceHandel.UNDeviceOpenHandel
import com.un.base.ui.LoadingDialog
import com.un.base.ui.widget.dialog.CallWuYeDialog
import com.un.base.ui.widget.view.ActivityDataBean
import com.un.base.ui.widget.view.BannerImageAdapter
import com.un.base.ui.widget.view.ChiTuMaWebViewActivity
import com.un.base.utils.resString
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.mvvm.ui.util.startActivity
import com.un.utils_.NetworkUtil
import com.un.utils_.ToastUtil
import com.un.utils_.XLogUtils
import com.un.utils_.toast
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.mapLatest

class AccessHomeActivity : BaseActivity<ActivityHomeBinding>() {
    /**
     * Holds the password dialog only while it is shown; the dismiss listener clears it, so every
     * call to showFailPwdDialog builds a new instance.
     */
    private var failPwdDialog: FailPwdDialog? = null

    override fun initData() {
        // Making the instance reads the stored house detail, only for a logged-in user.
        if (loginConfig.login) {
            UserHouseDetailCache.instance
        }
    }

    private var banner: Banner? = null

    /**
     * Resolved on first access and then reused for the rest of the activity's life.
     */
    private val viewModel by lazy {
        viewModelProvider.get(AccessHomeViewModel::class.java)
    }

    /**
     * With no reviewed room id there is nothing to withdraw, so the user is sent to community
     * selection instead. Otherwise a loading dialog stays up until the callback arrives. The
     * callback's UI work is wrapped in runOnUiThread, and a null msg means success.
     */
    private fun cancelInvitation() {
        val id = viewModel.currentReviewRoom?.id
        if (id.isNullOrEmpty()) {
            startActivity(SelectCommunityActivity::class.java)
            return
        }
        val loadingDialog = LoadingDialog(supportFragmentManager)
        loadingDialog.showLoading(resString(R.string.loading_cancel))
        viewModel.cancelInvitedVerification(id, object : UNNetworkCallBack {
            override fun networkCallBack(msg: String?) {
                runOnUiThread {
                    loadingDialog.hideLoading()
                    if (msg == null) {
                        // The remembered room and community ids are cleared before requestRoomData
                        // runs, so the reload starts without them.
                        userConfig.lastUseRoomId = ""
                        userConfig.lastUseCommunityId = ""
                        viewModel.requestRoomData()
                        ToastUtil.show(this@AccessHomeActivity, getString(R.string.operate_success))
                    } else {
                        ToastUtil.show(this@AccessHomeActivity, msg)
                    }
                }
            }
        })
    }


    /**
     * The number is passed to the dialog under the "phone" argument key, and the class's simple
     * name is used as the fragment tag.
     */
    private fun showCallDialog(tel: String?) {
        CallWuYeDialog().apply {
            val bundle = Bundle()
            bundle.putString("phone", tel)
            arguments = bundle
        }.show(supportFragmentManager, CallWuYeDialog::class.simpleName)
    }

    /**
     * Returns false on no network, after showing a toast. A video call skips the time check, so it
     * returns true even when no room is selected. For a door open, a missing room gives false and
     * a null rhPowerendtime gives true, meaning no end time applies. Otherwise the result is the
     * inverse of isExpire, which shows its own toast when expired.
     */
    private fun canOpenDoor(is_video: Boolean = false): Boolean {
        //是否有信号
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.show(this, resString(R.string.base_no_network))
            return false
        }
        //视频时无需判断开门时间
        if (is_video) return true
        val room = viewModel.currentRoom
            ?: return false
        val endTime = room.rhPowerendtime
            ?: return true
        return !isExpire(endTime)
    }

    private fun callCommunity() {
        val tel = viewModel.currentRoom?.coTel
        if (tel.isNullOrEmpty()) return
        showCallDialog(tel)
    }

    /**
     * Type 0 starts a video call, 1 calls the community, 2 opens the password dialog, and any
     * other type is ignored. A position past the end of the current list does nothing.
     */
    private fun onFunctionClick(position: Int) {
        val data = viewModel.functionData.value
        if (data.isNullOrEmpty() || data.size <= position) return
        val value = data[position]
        if (value.type == 0) {
            startVideoCall()
        } else if (value.type == 1) {
            callCommunity()
        } else if (value.type == 2) {
            showFailPwdDialog()
        }
    }

    /**
     * Returns silently when no equipment is selected. The length argument is fixed at 6, and
     * expiring_time may be null when there is no current room.
     */
    private fun showFailPwdDialog() {
        if (viewModel.currentEquipmentData.value == null) return
        val value = viewModel.currentEquipmentData.value as UNServiceAPIEquipment
        val args = Bundle()
        args.putInt("equipOneLength", 6)
        args.putString("equipOneNum", value.eqNum)
        args.putString("equip_id", value.eqAutoid)
        args.putString("equip_gen", value.eqModelnumber)
        args.putString("expiring_time", viewModel.currentRoom?.rhPowerendtime)
        failPwdDialog = FailPwdDialog()
        failPwdDialog?.arguments = args
        failPwdDialog?.show(supportFragmentManager, FailPwdDialog::class.java.simpleName)
        // The listener is attached after show; its only job is to drop the stored reference on
        // dismiss.
        failPwdDialog?.eventListener = object :
            com.un.mvvm.route.DialogInterface.EventListener {
            override fun onDismiss() {
                failPwdDialog = null
            }
        }
    }

    /**
     * Only the network is checked here, because video calls bypass the end-time rule. If the
     * device, room or community is missing, nothing happens and no message is shown. The community
     * id and name come from currentCommunity here, while openDoor takes them from the room's own
     * fields.
     */
    private fun startVideoCall() {
        if (!canOpenDoor(true)) return
        val device = viewModel.currentEquipmentData.value
        val room = viewModel.currentRoom
        val community = viewModel.currentCommunity
        if (device != null && community != null && room != null) {
            val access = UNAccessEquipment()
            access.equipmentID = device.eqAutoid
            access.equipmentName = device.eqName
            val needRoom = UNAccessRoom()
            needRoom.communityID = community.coId
            needRoom.communityName = community.coName
            needRoom.unitID = room.rCsId
            needRoom.unitFullname = room.csFullName
            needRoom.roomID = room.rId
            needRoom.roomName = room.rName
            UNRTCCallActivity.startActivity(
                this,
                false,
                null,
                needRoom,
                access
            )
        }
    }

    /**
     * That exact end-time string is treated as never expiring. Otherwise the string is parsed and
     * compared with now, and a null parse result also counts as not expired. For example, an end
     * time 1000 ms ahead of now returns false, while an equal or earlier time shows the expired
     * toast and returns true.
     */
    private fun isExpire(endDate: String): Boolean {
        val currentTime = System.currentTimeMillis()

        if (endDate == "1970-01-01 00:00:00") {
            return false
        }
        // The pattern is parsed in the device's default locale and time zone, so the result
        // depends on the phone's settings.
        val endDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val endDateTimestamp = endDateFormat.parse(endDate)?.time ?: return false
        //开门之前先判断是否开门过期
        XLogUtils.i(
            "isExpire: 开门之前先判断是否开门过期 endDate : $endDateTimestamp , currentTime : $currentTime",
            TAG
        )

        // Strictly greater is required, so an end time equal to the current millisecond already
        // counts as expired.
        if (endDateTimestamp > currentTime) return false
        ToastUtil.show(this, resString(R.string.live_expired))
        return true
    }

    /**
     * If the room, equipment or community is missing, the method returns before canOpenDoor, so no
     * network or expiry toast appears. The loading dialog is hidden after the result toast in both
     * branches. A failure also opens the password dialog so the user has a fallback way in.
     */
    private fun openDoor() {
        val room = viewModel.currentRoom
        val value = viewModel.currentEquipmentData.value
        val community = viewModel.currentCommunity
        if (room == null || value == null || community == null) return
        if (!canOpenDoor()) return
        val needRoom = NeedRoom()
        needRoom.communityID = room.rCoId
        needRoom.communityName = room.communityName
        needRoom.unitID = room.rCsId
        needRoom.unitFullname = room.csFullName
        needRoom.roomID = room.rId
        needRoom.roomName = room.rName
        val eqId = value.eqAutoid!!
        val loadingDialog = LoadingDialog(supportFragmentManager)
        loadingDialog.showLoading(resString(R.string.opening_door))
        val util = UNDeviceOpenHandel()
        util.newOpenDoorSingle(
            needRoom,
            eqId,
            object : UNDeviceOpenHandel.UNOpenDoorCallBack {
                override fun openCallBack(successful: Boolean) {
                    runOnUiThread {
                        if (successful) {
                            toast(resString(R.string.base_open_success))
                        } else {
                            toast(resString(R.string.base_open_failed))
                            showFailPwdDialog()
                        }
                        loadingDialog.hideLoading()
                    }
                }
            }
        )
    }

    /**
     * The SDK manager and app registration are set up before any observer. The two data requests
     * at the end run only after every observer is attached, so their first emissions reach the UI.
     */
    override fun initView() {
        viewModel.initSdkManager()
        initNoticeAndBanner()
        viewModel.registerApp()
        // The room data is refreshed before the settings page opens.
        ui.setTip.onClick {
            viewModel.requestRoomData()
            startActivity(SettingAcountActivity::class.java)
        }
        ui.msgTip.visibility = View.GONE
        ui.msg.visibility = View.GONE
        ui.communityName.onClick {
            showSelectRoomDialog()
        }
        viewModel.roomNameData.observe(this) {
            ui.communityName.text = it
        }
        // Each emission rebuilds the door list and installs a fresh adapter and layout manager.
        // The click handler reads the view model's current list by position rather than the
        // captured one, and ignores positions past its end.
        viewModel.equipmentListData.observe(this) {
            val doorList = mutableListOf<DoorBean>()
            for (device in it) {
                val door =
                    DoorBean(R.mipmap.icon_door, device.eqDisplayName)
                doorList.add(door)
            }
            val accessDoorAdapter = DoorAdapter(this, doorList)
            ui.doorRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            ui.doorRv.adapter = accessDoorAdapter
            accessDoorAdapter.onItemClickListener(object : CommonAdapter_Rv.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int, data: Any?) {
                    val deviceData = viewModel.equipmentListData.value
                    if (deviceData.isNullOrEmpty()) return
                    if (deviceData.size > position) {
                        val equipment = deviceData[position]
                        viewModel.changeEquipment(equipment.eqAutoid)
                    }
                }
            })
        }
        viewModel.currentEquipmentData.observe(this) {

        }

        ui.icon.onClick {
            openDoor()
        }
        ui.reviewAlert3.onClick {
            cancelInvitation()
        }
        // As with the doors, the function row is rebuilt on every emission, and clicks go through
        // onFunctionClick, which rechecks bounds against the live value.
        viewModel.functionData.observe(this) {
            val manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            ui.functionRv.layoutManager = manager
            val functionAdapter = FunctionAdapter(this, it)
            ui.functionRv.adapter = functionAdapter
            functionAdapter.onItemClickListener(object : CommonAdapter_Rv.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int, data: Any?) {
                    onFunctionClick(position)
                }
            })
        }

        viewModel.equipmentNameData.observe(this) {
            ui.tip.text = it
        }
        // Only an explicit true shows the review panel and hides the content, function and door
        // views; false or null restores the normal layout.
        viewModel.showReviewRoomData.observe(this) {
            if (it == true) {//等待审核
                ui.contentLayout.visibility = View.GONE
                ui.functionRv.visibility = View.GONE
                ui.doorRv.visibility = View.GONE
                ui.reviewRoomContentLayou.visibility = View.VISIBLE
            } else {
                ui.reviewRoomContentLayou.visibility = View.GONE
                ui.contentLayout.visibility = View.VISIBLE
                ui.functionRv.visibility = View.VISIBLE
                ui.doorRv.visibility = View.VISIBLE
            }
        }

        viewModel.reviewAlertTitleData.observe(this) {
            ui.reviewAlert1.text = it
        }
        viewModel.reviewAlertDetailData.observe(this) {
            ui.reviewAlert2.text = it
        }
        viewModel.reviewActionTextData.observe(this) {
            ui.reviewAlert3.text = it
        }
        viewModel.reloadHomeData()
        viewModel.requestData()
    }

    /**
     * Notice flipping stops while the activity is not in the foreground and restarts in onResume.
     */
    override fun onPause() {
        super.onPause()
        ui.homeNoticeScroll?.stopFlipping()
    }

    override fun onResume() {
        super.onResume()
        ui.homeNoticeScroll?.startFlipping()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_home
    }

    /**
     * The dialog height is the display height minus the banner's bottom edge plus 30 px. For
     * example, a banner at y 100 with height 400 gives 530, so on a 2000 px display the dialog
     * gets 1470. If no display height is available, no dialog is shown. Choosing a room switches
     * the room and then passes an empty id to changeEquipment.
     */
    private fun showSelectRoomDialog() {
        val manager = windowManager
        val y = ui.homeBanner.height + ui.homeBanner.y
        val tvHeight = y.toInt() + 30
        val heightPixels = manager?.defaultDisplay?.height
        val rId = viewModel.currentRoom?.rId
        val coId = viewModel.currentCommunity?.coId
        if (heightPixels != null){
            val dialog = SelectRoomDialog()
            dialog.show(supportFragmentManager,  heightPixels - tvHeight, coId, rId, object : SelectRoomDialog.SelectListener {
                override fun onDismiss() {
                }

                override fun onSelect(value: String, isVerify: Boolean) {
                    viewModel.changeRoom(value)
                    viewModel.changeEquipment("")
                }
            })
        }

    }

    /**
     * The first banner list is shown at once, and each later list waits 1000 ms. Because of
     * mapLatest, a newer list arriving during that wait cancels the pending one, so rapid updates
     * collapse to the latest. Each accepted list removes the old views and builds a new Banner.
     * Tapping an item opens its relText in the web view only when relText is non-empty.
     */
    @ExperimentalCoroutinesApi
    private fun initBanner() {
        var first = true
        viewModel.banner
            .asFlow()
            .mapLatest {
                if (first) first = false else delay(1000)
                it
            }
            .asLiveData()
            .observe(this) {
                ui.homeBanner.removeAllViews()
                val activity = this
                val banner = Banner(this).apply {
                    ui.homeBanner.addView(this, TableLayout.LayoutParams(-1, -1))
                    setIndicator(IndicatorView(activity))
                    setOffscreenPageLimit(it.size)
                    setAdapter(BannerImageAdapter(it.toMutableList(), activity, lifecycle, { item: ActivityDataBean, _: Int ->
                        item.relText.let { link ->
                            if (!link.isNullOrEmpty()) ChiTuMaWebViewActivity.start(link, "", true, activity)
                        }
                    }))
                    // The pager keeps the list size plus one pages offscreen, so 3 images give a
                    // limit of 4 and every page stays loaded. An empty list still yields a valid
                    // limit of 1.
                    viewPager2.offscreenPageLimit = it.size + 1
                }
                this.banner = banner
            }
    }

    private fun initNoticeAndBanner() {
        initBanner()
        initNoticeScroll()

    }

    @ExperimentalCoroutinesApi
    private fun initNoticeScroll() {
        // The click reads the view model's current notice list, so positions beyond it, including
        // the placeholder shown for an empty list, do nothing.
        ui.homeNoticeScroll.setOnItemClickListener(object : AutoVerticalScrollView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val list = viewModel.communityNoticeData.value
                if (list.isNullOrEmpty()) return
                if (list.size <= position) return
                val bean = list[position]
                val intent = Intent(this@AccessHomeActivity, CommunityNoticeDetailActivity::class.java)
                intent.putExtra("notification_data", bean)
                startActivity(intent)
            }

        })
        ui.moreCommunityNotice.onClick {
            startActivity(CommunityNoticeActivity::class.java)
        }
        // An empty list is replaced by a single placeholder notice so the scroller always has one
        // item to show; a non-empty list is copied as is.
        viewModel.communityNoticeData.observe(this) {
            val dataList = mutableListOf<CommunityNoticeData>()
            if (it.size == 0) {
                dataList.add(CommunityNoticeData().apply { title = "暂无公告" })
            } else dataList.addAll(it)
            ui.homeNoticeScroll.setViews(dataList)
        }
    }
}
