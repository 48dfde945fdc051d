/*
 * Backs the home screen: it loads the user's house data, community notices and banners from the
 * network, caches them, and turns the cached house data into LiveData for the room name, review
 * prompts, door equipment and function entries. Control runs from requestData to requestRoomData,
 * which saves the fetched data in UserHouseDetailCache and calls reloadHomeData only when saveData
 * returns true. reloadHomeData picks a default room, then resolves the room and the equipment from
 * the ids kept in userConfig. Those lastUse ids are state shared by these steps: each step reads
 * them and may write them. registerApp must be called before appStateEvent fires, and onCleared
 * removes the listener.
 */
package com.brirolor.meiguanggong.newpages.home.viewmodel

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.base.http.getServiceApi
import com.brirolor.meiguanggong.base.loginManager.loginStateMonitorClient.LoginPushHandle
import com.brirolor.meiguanggong.bean.CommunityNoticeData
import com.brirolor.meiguanggong.bean.HomeBannerData
import com.brirolor.meiguanggong.bean.UNServiceAPICommunity
import com.brirolor.meiguanggong.bean.UNServiceAPIEquipment
import com.brirolor.meiguanggong.bean.UNServiceAPIRoom
import com.brirolor.meiguanggong.bean.UNServiceAPIUser
import com.brirolor.meiguanggong.bean.UNServiceVerifyInfos
import com.brirolor.meiguanggong.datarefresh.UNNetworkCallBack
import com.brirolor.meiguanggong.newpages.home.FunctionBean
import com.brirolor.meiguanggong.pages.main2.WSConnectUtil
import com.brirolor.meiguanggong.request.BaseObserver
import com.brirolor.meiguanggong.request.oldApiService
import com.brirolor.meiguanggong.util.extensive.reconnectWebRtcSocket
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.base.config.tempAppConfig
import com.un.base.config.userConfig
import com.un.base.network.http.BaseResult
import com.un.base.ui.widget.view.ActivityDataBean
import com.un.base.utils.resString
import com.un.mvvm.http.call
import com.un.mvvm.ui.util.ActivityUtil
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.CacheData
import com.un.utils_.MyLiveData
import com.un.utils_.XLogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccessHomeViewModel(val app: Application) : BaseViewModel(app) {
    var currentRoom: UNServiceAPIRoom? = null
    var currentCommunity: UNServiceAPICommunity? = null
    /**
     * Re-requests all home data each time the app returns to the foreground, but only while logged
     * in.
     */
    private val appStateEvent = object : ActivityUtil.AppStateEvent {
        override fun onStart() {
            if (loginConfig.login) {
                requestData()
            }
        }

        override fun onStop() {
            XLogUtils.d("appStateEvent onStop")
        }
    }
    var currentReviewRoom: UNServiceVerifyInfos? = null
    /**
     * Community whose banners were last pushed to banner. updateBannerForCommunity returns early
     * while it matches, and fetchHomeBanners sets it to null to force a new push.
     */
    private var lastCommunityId: String? = null
    var roomName = ""
    val refreshHomeData = MyLiveData<Boolean>()
    val banner = MyLiveData<List<ActivityDataBean>>()
    // Banner items per community id; the key "all" holds banners shown for every community
    private val bannerItemsByCommunity: MutableMap<String, List<HomeBannerData.BannerItem>> = mutableMapOf()
    var equipmentListData = MyLiveData<List<UNServiceAPIEquipment>>()
    var currentEquipmentData = MyLiveData<UNServiceAPIEquipment>()
    var functionData = MyLiveData<List<FunctionBean>>()
    var roomNameData = MyLiveData<String>()
    var equipmentNameData = MyLiveData<String>()
    var reviewAlertTitleData = MyLiveData<String>()
    var reviewAlertDetailData = MyLiveData<String>()
    var reviewActionTextData = MyLiveData<String>()
    var communityNoticeData = MyLiveData<List<CommunityNoticeData>>()
    var showReviewRoomData = MyLiveData<Boolean>()
    /**
     * Starts the room, banner and notice loads one after another, each in its own launchIo block.
     */
    fun requestData() {
        requestRoomData()
        fetchHomeBanners()
        loadCommunityNotice()
    }

    private fun loadCommunityNotice() {
        launchIo(
            errorBlock = { true },
        ) {
            // The !! throws when userConfig.userId is null, so no request is made in that case.
            val userId = userConfig.userId!!
            val fetchCommunityNotice = getServiceApi().fetchCommunityNotice(userId)

            val noticeData = call(fetchCommunityNotice)
            communityNoticeData.value = noticeData
        }
    }

    fun requestRoomData() {
        launchIo(errorBlock = { true }) {
            val allDataNew = call(getServiceApi().fetchAllDataNew())
            // applyUserInfo runs whatever saveData returns, so the token and user settings are
            // refreshed even when the home views are not rebuilt.
            val saveData = UserHouseDetailCache.instance.saveData(allDataNew)
            applyUserInfo(allDataNew)
            if (saveData) {
                reloadHomeData()
            }
        }
    }

    /**
     * The order matters: the default room must be stored before changeRoom reads lastUseRoomId.
     * changeRoom sets currentRoom, which changeEquipment reads to collect devices.
     */
    fun reloadHomeData() {
        handelDefalutRoom()
        changeRoom(userConfig.lastUseRoomId)
        changeEquipment(userConfig.lastUseEquipmentId)
    }

    /**
     * Keeps the stored ids when both are non-empty. Otherwise it falls back to the first room of
     * the first community, then the first review entry, then empty strings. Example: with stored
     * ids empty and communities [A(rooms [r1]), B], it stores r1 and A. If A has no rooms, B is
     * not checked and the review list is used instead.
     */
    fun handelDefalutRoom() {
        var lastUseRoomId = userConfig.lastUseRoomId
        var lastUseCommunityId = userConfig.lastUseCommunityId
        if (!lastUseRoomId.isNullOrEmpty() && !lastUseCommunityId.isNullOrEmpty()) {
            return
        }

        val communityList = UserHouseDetailCache.instance.communityList
        if (!communityList.isNullOrEmpty()) {
            val defaultCommunity = communityList[0]
            val defaultRoomList = defaultCommunity.roomList
            if (!defaultRoomList.isNullOrEmpty()) {
                val defaultRoom = defaultRoomList[0]
                userConfig.lastUseRoomId = defaultRoom.rId
                userConfig.lastUseCommunityId = defaultCommunity.coId
                return
            }
        }
        val reviewList = UserHouseDetailCache.instance.reviewList
        if (!reviewList.isNullOrEmpty()) {
            val defaultRoom = reviewList[0]
            userConfig.lastUseRoomId = defaultRoom.roomId
            userConfig.lastUseCommunityId = defaultRoom.coId
            return
        }

        // Empty ids mean no room. After this, findRoomById and findReviewRoom match only an entry
        // whose id is also empty.
        userConfig.lastUseRoomId = ""
        userConfig.lastUseCommunityId = ""
    }

    /**
     * Real rooms are checked first and review entries second. The banner reload sits between the
     * two, so it uses lastUseCommunityId as findRoomById left it, before any update by
     * findReviewRoom.
     */
    fun changeRoom(roomID: String?) {
        findRoomById(roomID)
        reloadHomeBannerData()
        if (currentRoom !== null) {
            showReviewRoomData.value = false
            // currentCommunity!! holds here because findRoomById sets currentRoom and
            // currentCommunity together.
            currentRoom?.also {room->
                roomNameData.value = currentCommunity!!.let { community->
                    community.coName + room.csFullName + room.rName
                }
            }

        } else {
            findReviewRoom(roomID)
            showReviewRoomData.value = true
            currentReviewRoom?.also { reviewRoom->
                roomNameData.value =
                    reviewRoom.coName + reviewRoom.buildName + reviewRoom.unitName + reviewRoom.roomName
                // Status 1 shows the under-review title with an empty detail. Any other status is
                // treated as rejected and shows the server's remark.
                if (reviewRoom.status == 1) {
                    reviewAlertTitleData.value = resString(R.string.reviewing_alert)
                    reviewAlertDetailData.value = ""
                } else {
                    reviewAlertTitleData.value = resString(R.string.review_reject_alert)
                    reviewAlertDetailData.value = reviewRoom.remark
                }
                reviewActionTextData.value = resString(R.string.cannel_review_room)
            } ?: let {
                roomNameData.value = "悦居通"
                reviewAlertTitleData.value = resString(R.string.review_alert1)
                reviewAlertDetailData.value = resString(R.string.review_alert2)
                reviewActionTextData.value = resString(R.string.review_room)
            }
        }
    }

    /**
     * Scans the whole list, so when several entries share the roomId the last one wins. The stored
     * ids change only on a match.
     */
    fun findReviewRoom(roomId: String?) {
        currentReviewRoom = null
        val reviewList = UserHouseDetailCache.instance.reviewList
        reviewList?.forEach { review ->
            if (roomId == review.roomId) {
                currentReviewRoom = review
            }
        }
        if (null != currentReviewRoom) {
            userConfig.lastUseRoomId = currentReviewRoom?.roomId
            userConfig.lastUseCommunityId = currentReviewRoom?.coId
        }
    }

    /**
     * Same last-match rule as findReviewRoom. Both fields are reset first, so a miss leaves them
     * null and sends changeRoom into its review branch.
     */
    fun findRoomById(roomId: String?) {
        currentRoom = null
        currentCommunity = null
        val communityList = UserHouseDetailCache.instance.communityList
        communityList?.forEach { community ->
            community.roomList?.forEach { room ->
                if (roomId == room.rId) {
                    currentCommunity = community
                    currentRoom = room
                }
            }

        }
        if (null != currentRoom && null != currentCommunity) {
            userConfig.lastUseRoomId = currentRoom?.rId
            userConfig.lastUseCommunityId = currentCommunity?.coId
        }
    }

    /**
     * With no devices, all equipment state is cleared and an empty id is stored. Otherwise the
     * requested device is used, or the first one. The label becomes "一键开门" when there is exactly
     * one device. Video open (code 0) is always listed, call property (1) only when the room has a
     * coTel, and temporary password (2) only when eqIsonline is 0. Example: one device with
     * eqIsonline 1, in a room with a coTel, gives "一键开门" and codes [0, 1].
     */
    fun changeEquipment(equipmentID: String?) {
        val allEquipments = collectRoomEquipments()
        equipmentListData.value = allEquipments

        if (allEquipments.isEmpty()) {
            functionData.value = emptyList()
            userConfig.lastUseEquipmentId = ""
            currentEquipmentData.value = null
            equipmentNameData.value = "门禁机尚未安装"
            return
        }
        val equipment = findEquipment(allEquipments, equipmentID)
        userConfig.lastUseEquipmentId = equipment.eqAutoid
        currentEquipmentData.value = equipment

        if (allEquipments.size == 1)
            equipmentNameData.value = "一键开门"
        else
            equipmentNameData.value = equipment.eqDisplayName

        val data = mutableListOf<FunctionBean>()
        val openDoor =
            FunctionBean(R.mipmap.vedio_open_door, "视频开门", "通过门口视频开门", 0)
        data.add(openDoor)
        if (currentRoom?.coTel.isNullOrEmpty().not()) {
            val callPropertyFunction = FunctionBean(
                R.mipmap.call_property,
                "呼叫物业",
                "物业办公司电话",
                1
            )
            data.add(callPropertyFunction)
        }
        if (equipment.eqIsonline == 0) {
            val tempPasswordFunction = FunctionBean(
                R.mipmap.temporary_password,
                "临时密码",
                "通过临时密码开门",
                2
            )
            data.add(tempPasswordFunction)
        }
        functionData.value = data
    }

    /**
     * Flattens the equipmentList of every type in order. A null room, a null type list or a null
     * per-type list adds nothing, which gives an empty result.
     */
    private fun collectRoomEquipments(): List<UNServiceAPIEquipment> {
        var allEquipments = listOf<UNServiceAPIEquipment>()
        currentRoom?.also { room ->
            room.equipmentTypeList?.let { equipmentTypeList ->
                val equipmentList = mutableListOf<UNServiceAPIEquipment>()
                equipmentTypeList.forEach {
                    it.equipmentList?.let { equipments ->
                        equipmentList.addAll(equipments)
                    }
                }
                allEquipments = equipmentList
            }
        }
        return allEquipments
    }

    /**
     * Needs a non-empty list, since list[0] throws otherwise. changeEquipment meets this by
     * returning early when there are no devices.
     */
    fun findEquipment(
        list: List<UNServiceAPIEquipment>,
        optional: String?,
    ): UNServiceAPIEquipment {
        list.forEach { equipment ->
            if (equipment.eqAutoid == optional) {
                return equipment
            }
        }
        return list[0]
    }

    fun cancelInvitedVerification(
        verifyId: String,
        callback: UNNetworkCallBack,
    ) {
        // The request runs on a new thread and results arrive on the main thread. The callback
        // gets null on success, the server msg on a code error, and otherwise e.message or the
        // net_exception string.
        oldApiService.deleteInvitedVerify(verifyId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                    callback.networkCallBack(
                        if (isNetWorkError || e.message == null) resString(R.string.net_exception) else e.message
                    )
                }

                override fun onSuccees(t: BaseResult<String>) {
                    callback.networkCallBack(null)
                }

                override fun onCodeError(t: BaseResult<String>) {
                    callback.networkCallBack(t.msg)
                }
            })

    }

    /**
     * Reads UserHouseDetailCache, which requestRoomData filled just before, to derive the visitor
     * and householder flags. The token is replaced only when the response carries one.
     */
    fun applyUserInfo(allDataNew: UNServiceAPIUser) {
        allDataNew.also {
            it.house?.also {
                saveHouserInfo(it)
            }

            UserHouseDetailCache.instance.also {
                val communityList = it.communityList
                val roomList = it.getRoomList()
                // visitorAvailable is true when any cached community has appVisitorStatus 1. A
                // null community list gives false.
                val visitorAvailable: Boolean = communityList?.filter {
                    it.communityConfig?.appVisitorStatus == 1
                }.isNullOrEmpty().not()

                tempAppConfig.visitorAvailable = visitorAvailable
                // leastHost is true when any cached room has rhIshouseholder 1.
                val leastHost =
                    roomList?.filter { it.rhIshouseholder == 1 }.isNullOrEmpty().not()
                userConfig.leastHost = leastHost
            }

            allDataNew.token?.let {
                loginConfig.token = it
            }
            appConfig.newUserGuiding = (allDataNew.isShowNoviceGuide == 1)
            // When a house is present, the saveHouserInfo call above has already stored userId
            // from hId, which the userId!! below needs.
            if (allDataNew.wsUrl.isNullOrEmpty().not()) {
                tempAppConfig.wsUrl = allDataNew.wsUrl
                // With the login and wsUrl in place, both sockets start, as at a start with a kept login.
                WSConnectUtil.getWsConnectInstance().startWSConnect(allDataNew.wsUrl!!, userConfig.userId!!)
                reconnectWebRtcSocket()
            }
            allDataNew.house?.also {
                saveHouserInfo(it)
            }
        }
    }

    /**
     * Copies the house fields into userConfig and tempAppConfig. Int flags become booleans by
     * comparing with 1, so any other value, null included, gives false.
     */
    private fun saveHouserInfo(it: UNServiceAPIUser.UNServiceAPIHouser) {
        userConfig.userId = it.hId
        userConfig.userName = it.hName
        userConfig.faceUrl = it.hRkeFaceimg
        userConfig.mobile = it.hMobile
        userConfig.userNick = it.hNickname
        userConfig.noFeelingOpen = it.nonInductive
        userConfig.userAvatar = it.hHeadimage
        userConfig.userSignature = it.hSignature
        userConfig.ageAboveSixty = (it.isAboveSixty == 1)
        userConfig.property = (it.houseType == 1)
        userConfig.healthCode = it.healthCode
        userConfig.healthNormal = it.healthNormal
        userConfig.healthToast = it.healthToast

        tempAppConfig.also { config ->
            config.openPropertyDisturb = (it.isDisturd == 1)
            config.propertyDisturbStartTime = it.disturdStartTime
            config.propertyDisturbEndTime = it.disturdEndTime
        }
    }

    /**
     * Reads the banner list cached under "homeBanner". When nothing is cached, the map and the
     * banner stay as they were.
     */
    fun reloadHomeBannerData() {
        (CacheData
            .readData(
                "homeBanner", object : TypeToken<List<HomeBannerData?>?>() {}.type
            ) as List<HomeBannerData>?)?.also {
                storeBannerMap(it)
                updateBannerForCommunity()
            }
    }

    /**
     * Rebuilds the map from scratch. Entries without a coId are dropped, including ones ranged
     * "all". A later entry with the same key overwrites an earlier one.
     */
    private fun storeBannerMap(it: List<HomeBannerData>) {
        bannerItemsByCommunity.clear()
        it.filter {
            it.coId.isNullOrEmpty().not()
        }.forEach { bannerData->
            bannerData.appBannerRelList?.let { itemList ->
                if (bannerData.ranges == "all" || bannerData.rangesName == "all") {
                    bannerItemsByCommunity["all"] = itemList
                } else {
                    bannerItemsByCommunity[bannerData.coId!!] = itemList
                }
            }
        }
    }

    /**
     * Uses the current community's items if it has any, else the "all" items. When neither exists,
     * convertBanners gets null and yields the placeholder.
     */
    fun updateBannerForCommunity() {
        if (lastCommunityId == userConfig.lastUseCommunityId) {
            return
        }
        lastCommunityId = userConfig.lastUseCommunityId
        launchIo {
            if (bannerItemsByCommunity.containsKey(userConfig.lastUseCommunityId)) {
                banner.value = convertBanners(bannerItemsByCommunity[userConfig.lastUseCommunityId])
            } else {
                banner.value = convertBanners(bannerItemsByCommunity["all"])
            }
        }
    }

    private fun fetchHomeBanners() {
        launchIo(
            errorBlock = { true },
        ) {
            val userId = userConfig.userId!!
            val bannerList = call(getServiceApi().homeBannerList(userId))
            // A reload happens only when saveDataCheck returns true. Resetting lastCommunityId
            // makes the new banners show even though the community has not changed.
            if(CacheData.saveDataCheck("homeBanner",bannerList)){
                lastCommunityId = null
                reloadHomeBannerData()
            }
        }
    }

    /**
     * Each item maps to type 0 when bannerType is "IMAGE" and to 1 otherwise, and a null id
     * becomes "". Null or empty input gives one placeholder with the default drawable, so banner
     * never receives an empty list.
     */
    private fun convertBanners(bannerData: List<HomeBannerData.BannerItem>?): List<ActivityDataBean>? =
        bannerData?.map { item ->
            ActivityDataBean(id = item.id ?: "").apply {
                bannerDefaultResId = R.drawable.banner_ad_default
                bannerPictureUrl = item.picture
                relText = item.url
                adType = item.bannerType
                type = if (item.bannerType == "IMAGE") 0 else 1
            }
        }.run {
            if (this?.isNotEmpty() == true) {
                this
            } else {
                listOf(ActivityDataBean(id = "").apply {
                    bannerDefaultResId = R.drawable.banner_ad_default
                })
            }
        }

    /**
     * Without this call, appStateEvent never fires and foreground refreshes do not happen.
     */
    fun registerApp() {
        ActivityUtil.addOnAppStateEvent(appStateEvent)
    }

    /**
     * Reports phone info in the background, only while logged in.
     */
    fun initSdkManager() {
        launchIo {
            if (loginConfig.login) {
                LoginPushHandle.phoneInfoReport()
            }
        }
    }

    /**
     * Removes the listener added by registerApp, so the app-state list no longer refers to this
     * cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        ActivityUtil.delOnAppStateEvent(appStateEvent)
    }
}
