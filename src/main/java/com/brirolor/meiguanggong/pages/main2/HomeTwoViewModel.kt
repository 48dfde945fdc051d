/*
 * Drives a resident home screen by showing cached data first, then fetching fresh data through
 * serviceApi and publishing the results in the LiveData fields the screen observes. requestData
 * rebuilds the room list from UserHouseDetailCache, fetches all user data and saves it into that
 * cache, then writes user settings into the config objects. It rebuilds the rooms again only when
 * the cache reports a change. Banners are kept per community in bannerMap, and refreshBanner
 * republishes them when the last-used community changes, which changeRoom sets. registerApp adds
 * the foreground listener that reruns the fetches, and onCleared removes it.
 */
package com.brirolor.meiguanggong.pages.main2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.bean.HomeBannerData
import com.brirolor.meiguanggong.bean.HomeIconData
import com.brirolor.meiguanggong.bean.PwdTipData
import com.brirolor.meiguanggong.bean.UNServiceAPICommunity
import com.brirolor.meiguanggong.bean.UNServiceAPIEquipment
import com.brirolor.meiguanggong.bean.UNServiceAPIRoom
import com.brirolor.meiguanggong.bean.UNServiceAPIUser
import com.brirolor.meiguanggong.bean.UNServiceRoomExpiringTip
import com.brirolor.meiguanggong.bean.UNServiceVerifyInfos
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.database.entity.UNAccessVerifyInfo
import com.brirolor.meiguanggong.pages.main2.spread.ExtensionData
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.base.config.tempAppConfig
import com.un.base.config.userConfig
import com.un.base.ui.widget.view.ActivityDataBean
import com.un.mvvm.http.call
import com.un.mvvm.ui.util.ActivityUtil
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.mvvm.ui.viewModel.MyMutableLiveData
import com.un.utils_.CacheData
import com.un.utils_.MyLiveData
import com.un.utils_.XLogUtils
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class HomeTwoViewModel(val app: Application) : BaseViewModel(app) {
    var canShowScanIcon = false

    //住户app 首页 icon 数据
    var homeIconData: HomeIconData? = null

    //密码长度
    var pwdLength = 6

    //用于判断用户是否刷新过 banner 列表
    private var lastCommunityId: String? = null

    var verifyInfos: MutableList<UNAccessVerifyInfo> = mutableListOf()

    /**
     * fetchRedDot posts true here after storing the counts in tempAppConfig, so observers read the
     * counts from there rather than from this value.
     */
    var notificationUpdate = MutableLiveData<Boolean>()

    var accessRoom: UNAccessRoom? = null

    /**
     * Never receives an empty list, because toActivityBanners substitutes a single placeholder
     * bean when a community has no banners.
     */
    val banner = MyLiveData<List<ActivityDataBean>>()

    /**
     * Maps community ids to their banner lists, plus the key "all" for banners whose range is
     * "all". cacheBanners rebuilds it wholesale.
     */
    private val bannerMap = mutableMapOf<String, List<HomeBannerData.BannerItem>>()

    /**
     * Maps community coId to its find URL and is filled by cacheFindUrls.
     */
    private val findUrls = mutableMapOf<String, String>()

    /**
     * extensionWeather fills this first from the cache, then from the network.
     */
    var extensionDataLiveData: MyMutableLiveData<List<ExtensionData>>? = MyMutableLiveData()

    val pwdTipLiveData = MyMutableLiveData<PwdTipData>()

    /**
     * changeRoom emits the selected room here for an ordinary selection and emits review
     * selections on unVerifyLiveData instead.
     */
    var unRoomLiveData = MyMutableLiveData<UNServiceAPIRoom>()
    var allDataLiveData = MyMutableLiveData<UNServiceAPIUser>()

    var unVerifyLiveData = MyMutableLiveData<UNAccessVerifyInfo>()

    /**
     * requestData sets this true after rebuilding rooms from the cache, before the network fetch
     * starts.
     */
    val refreshHomeData = MyLiveData<Boolean>()

    /**
     * Holds room entries first and review entries after them, as built by reloadMainRoomModel.
     */
    val mianRoomData = MyMutableLiveData<List<MainRoomModel>>()

    /**
     * 当前数据缓存
     */
    var roomList: MutableList<MainRoomModel> = mutableListOf()

    /**
     * app生命周期监听
     */
    private val appStateEvent = object : ActivityUtil.AppStateEvent {
        override fun onStop() {
            XLogUtils.d("appStateEvent onStop")
        }

        // Each time the app returns to the foreground while logged in, this reruns four
        // independent fetches with no ordering between them.
        override fun onStart() {
            if (loginConfig.login) {
                requestHomeIconData()
                requestData()
                fetchRedDot()
                getBannerData()
            }
        }
    }

    /**
     * Banners whose bannerType is "IMAGE" get type 0 and all others get 1, and a null id becomes
     * "". Null or empty input yields a single bean with an empty id and only the default drawable.
     */
    fun toActivityBanners(saveBanners: List<HomeBannerData.BannerItem>?): List<ActivityDataBean> {
        val banners = saveBanners?.map { bannerData ->
            ActivityDataBean(bannerData.id ?: "").apply {
                bannerDefaultResId = R.drawable.banner_ad_default
                bannerPictureUrl = bannerData.picture
                relText = bannerData.url
                adType = bannerData.bannerType
                this.type = if (bannerData.bannerType == "IMAGE") 0 else 1
            }
        }
        // 没有 banner 时展示默认图
        if (banners.isNullOrEmpty()) {
            return listOf(ActivityDataBean("").apply {
                bannerDefaultResId = R.drawable.banner_ad_default
            })
        }
        return banners
    }

    /**
     * Communities without communityConfig are skipped. coId is forced with !!, so a config lacking
     * it throws. The last-used community's URL is also copied to tempAppConfig.curFindUrl.
     */
    private fun cacheFindUrls(communityData: List<UNServiceAPICommunity>) {
        communityData.forEach { community ->
            community.communityConfig?.run {
                findUrls[coId!!] = this.findUrl
                if (this.coId == userConfig.lastUseCommunityId) {
                    tempAppConfig.curFindUrl = this.findUrl
                }
            }
        }
    }

    /**
     * The community stored here decides which banners refreshBanner picks.
     */
    private fun saveLastUse(community: String, room: String) {
        userConfig.lastUseCommunityId = community
        userConfig.lastUseRoomId = room
    }

    /**
     * Reads the "homeIconCache" entry that requestHomeIconData writes, and leaves homeIconData
     * unchanged when no entry exists.
     */
    private fun loadCachedHomeIcon() {
        CacheData.readData("homeIconCache", HomeIconData::class.java)?.let {
            this.homeIconData = it
        }
    }

    /**
     * Entries with a null or empty coId are dropped, even when their range is "all". Entries
     * without a banner list are skipped, and for duplicate keys the last entry wins.
     */
    private fun cacheBanners(banners: List<HomeBannerData>) {
        bannerMap.clear()
        val cacheBanners = mutableListOf<HomeBannerData>()
        // 去除无效数据
        banners.forEach {
            if (!it.coId.isNullOrEmpty()) {
                cacheBanners.add(it)
            }
        }
        cacheBanners.forEach {
            val bannerList = it.appBannerRelList ?: return@forEach
            if (it.ranges == "all" || it.rangesName == "all") {
                bannerMap["all"] = bannerList
            } else {
                bannerMap[it.coId] = bannerList
            }
        }
        // Clearing the recorded community makes the next refreshBanner call publish even though
        // the last-used community has not changed.
        lastCommunityId = null
        refreshBanner()
    }

    /**
     * The banner is republished only when the last-used community differs from the one shown last
     * time. cacheBanners clears the recorded community, so a rebuilt bannerMap is always republished.
     */
    fun refreshBanner() {
        if (lastCommunityId == userConfig.lastUseCommunityId) {
            return
        }
        lastCommunityId = userConfig.lastUseCommunityId
        launchIo {
            // Falls back to the "all" list when the community has no entry of its own. If neither
            // exists, toActivityBanners returns the placeholder.
            val banners = if (bannerMap.containsKey(userConfig.lastUseCommunityId)) {
                toActivityBanners(bannerMap[userConfig.lastUseCommunityId])
            } else {
                toActivityBanners(bannerMap["all"])
            }
            banner.value = banners
        }
    }

    /**
     * Both flags read UserHouseDetailCache, so requestData saves the fetched data there before
     * calling this. For example, one community with appVisitorStatus 1 turns the visitor icon on,
     * and one room with rhIshouseholder 1 sets leastHost.
     */
    private fun applyUserData(userData: UNServiceAPIUser) {
        userData.house?.let { saveHouserConfig(it) }
        val isVisitor =
            UserHouseDetailCache.instance.communityList?.filter { it.communityConfig?.appVisitorStatus == 1 }
        val room = UserHouseDetailCache.instance.getRoomList()
            ?.filter { it.rhIshouseholder == 1 }
        // 客户端是否展示到访图标
        tempAppConfig.visitorAvailable = !isVisitor.isNullOrEmpty()
        /**
         * 客户端是否展示租客和员工入口
         * leastHost==true时展示 ，leastHost==false时隐藏
         **/
        userConfig.leastHost = !room.isNullOrEmpty()

        // The token is replaced only when present, and wsUrl only when non-empty, so earlier
        // values survive a response that lacks them.
        userData.token?.let {
            loginConfig.token = it
        }

        appConfig.newUserGuiding = userData.isShowNoviceGuide == 1
        if (!userData.wsUrl.isNullOrEmpty()) {
            tempAppConfig.wsUrl = userData.wsUrl
        }
        userData.house?.let {
            saveHouserConfig(it)
        }
    }

    /**
     * Fields coded as 1 become true and any other value becomes false, as with isAboveSixty,
     * houseType and isDisturd.
     */
    private fun saveHouserConfig(house: UNServiceAPIUser.UNServiceAPIHouser) {
        userConfig.run {
            userId = house.hId
            userName = house.hName
            faceUrl = house.hRkeFaceimg
            mobile = house.hMobile
            userNick = house.hNickname
            noFeelingOpen = house.nonInductive
            userAvatar = house.hHeadimage
            userSignature = house.hSignature
            ageAboveSixty = house.isAboveSixty == 1
            property = house.houseType == 1
            healthCode = house.healthCode
            healthNormal = house.healthNormal
            healthToast = house.healthToast
        }
        tempAppConfig.run {
            openPropertyDisturb = house.isDisturd == 1
            propertyDisturbStartTime = house.disturdStartTime
            propertyDisturbEndTime = house.disturdEndTime
        }
    }

    /**
     * When isAuthroize is true, id is a review entry id, which getReviewMainRoomModel also puts
     * into rId. Otherwise it is a room rId, and every room of every community gets its community's
     * display fields, not only the match. Each match saves the last use and emits, and no match
     * leaves the last use unchanged. refreshBanner then runs so the banner follows the newly saved
     * community.
     */
    fun changeRoom(id: String, isAuthroize: Boolean) {
        if (isAuthroize) {
            UserHouseDetailCache.instance.reviewList?.let {
                for (verifyInfo in it) {
                    if (verifyInfo.id == id) {
                        saveLastUse(verifyInfo.coId, verifyInfo.roomId)
                        unVerifyLiveData.value = verifyDataConversion(verifyInfo)
                    }
                }
            }
        } else {
            UserHouseDetailCache.instance.communityList?.let { list ->
                list.forEach { data ->
                    data.roomList?.forEach { room ->
                        room.openFace = data.coFunControl
                        room.cityName = data.cityName
                        room.areaName = data.areaName
                        room.communityName = data.coName
                        room.pwdLength = data.pwdLength
                        room.coTel = data.coTel
                        if (room.rId == id) {
                            saveLastUse(data.coId!!, room.rId!!)
                            unRoomLiveData.value = room
                        }
                    }
                }
                cacheFindUrls(list)
            }
        }
        refreshBanner()
    }

    /**
     * Cached data appears right away, before the request. Only lng is checked, so a null lat is
     * written into the JSON as the text null.
     */
    fun extensionWeather(lng: String?, lat: String?) {
        launchIo {
            val extensionData = CacheData.readData<List<ExtensionData>>(
                CACHE_FETCH_EXTENSION_WEATHER,
                object : TypeToken<List<ExtensionData>>() {}.type
            )
            extensionData?.let {
                extensionDataLiveData?.value = it
            }
            val requestBody = if (lng.isNullOrEmpty()) {
                "".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } else {
                val jsonBody = "{\"lng\":\"$lng\",\"lat\":\"$lat\"}"
                jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            }
            // The network result replaces the cached one on screen only when saveDataCheck returns
            // true.
            call(serviceApi.extensionWeather(requestBody))?.let {
                if (CacheData.saveDataCheck(CACHE_FETCH_EXTENSION_WEATHER, it)) {
                    extensionDataLiveData?.value = it
                }
            }
        }
    }

    /**
     * 拉取开门记录与通知消息的红点数量
     */
    fun fetchRedDot() {
        // userId is forced with !!, so the call throws when no user id has been saved.
        launchIo {
            val notification =
                call(serviceApi.fetchAllRedDotNum(userConfig.userId!!))
            XLogUtils.e("ViewModel fetchRedDot ${notification.noticeCount};${notification.openDoorCount}")
            tempAppConfig.doorRedDotCount = notification.openDoorCount
            tempAppConfig.colSysRedDotCount = notification.noticeCount
            XLogUtils.e("ViewModel fetchRedDot end...")
            notificationUpdate.postValue(true)
        }
    }

    /**
     * Cached banners are applied first, then the network result through the same cacheBanners.
     * Each run clears lastCommunityId, so the banner can be published twice.
     */
    fun getBannerData() {
        launchIo {
            CacheData.readData<List<HomeBannerData>>(
                CACHE_HOME_BANNER,
                object : TypeToken<List<HomeBannerData>>() {}.type
            )?.let {
                cacheBanners(it)
            }
            call(serviceApi.homeBannerList(userConfig.userId!!)).let {
                if (CacheData.saveDataCheck(CACHE_HOME_BANNER, it)) {
                    cacheBanners(it)
                }
            }
        }
    }

    /**
     * Produces one model per room, in community order, with type 1. The name joins csFullName and
     * rName, for example "Block 2 Unit 1" plus "301". It also writes the city, community and area
     * names onto the room objects held in the cache.
     */
    fun getMainRoomModel(communityList: List<UNServiceAPICommunity>?): List<MainRoomModel> {
        if (communityList == null || communityList.isEmpty()) {
            XLogUtils.i("initView: 房间列表为空", "HomeTwoViewModel")
            return emptyList()
        }
        val models = mutableListOf<MainRoomModel>()
        for (community in communityList) {
            community.roomList?.forEach {
                val model = MainRoomModel()
                model.coId = community.coId
                model.id = it.rId

                model.name = it.csFullName + it.rName

                it.cityName = community.cityName
                it.communityName = community.coName
                it.areaName = community.areaName

                model.room = it
                model.status = it.roomStatus
                model.type = 1

                // wiseCol becomes true only when isScpCommunity is the string "1". Without a
                // config, it keeps the MainRoomModel default.
                community.communityConfig?.let { communityConfig ->
                    model.wiseCol = (communityConfig.isScpCommunity == "1")
                }

                models.add(model)
            }
        }
        return models
    }

    /**
     * Review status 1 maps to model status 4 and 3 maps to 5, and other statuses keep the default.
     * The synthetic room's rId is the review id, not roomId, which matches how changeRoom looks up
     * reviews.
     */
    fun getReviewMainRoomModel(reviewList: List<UNServiceVerifyInfos>?): List<MainRoomModel> {
        if (reviewList.isNullOrEmpty()) {
            XLogUtils.i("initView: 审核列表为空", "HomeTwoViewModel")
            return emptyList()
        }
        val models = mutableListOf<MainRoomModel>()
        for (reviewInfo in reviewList) {
            val model = MainRoomModel()

            model.name = reviewInfo.buildName + reviewInfo.unitName
            when (reviewInfo.status) {
                1 -> {
                    model.status = 4
                }

                3 -> {
                    model.status = 5
                }
            }
            val roomModel = UNServiceAPIRoom()

            roomModel.communityName = reviewInfo.coName
            roomModel.areaName = reviewInfo.areaName
            roomModel.cityName = reviewInfo.cityName

            roomModel.rName = reviewInfo.roomName
            roomModel.csFullName = reviewInfo.buildName + reviewInfo.unitName
            roomModel.rId = reviewInfo.id
            roomModel.rCoId = reviewInfo.coId
            roomModel.csName = reviewInfo.unitName

            model.room = roomModel
            model.id = reviewInfo.id
            model.verifyInfo = verifyDataConversion(reviewInfo)
            models.add(model)
        }
        return models
    }

    /**
     * Makes no request: it shows loading, waits 2000 ms, then emits true on a fresh LiveData.
     */
    fun iotOpen(): MyLiveData<Boolean> {
        val data = MyLiveData<Boolean>()
        launchIo(showLoading = true) {
            delay(2000)
            data.value = true
        }
        return data
    }

    /**
     * Removes the listener that registerApp added, so foreground fetches stop once this view model
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        ActivityUtil.delOnAppStateEvent(appStateEvent)
    }

    /**
     * The body looks like {"equipmentOpenTypeList":[{"eqId":...,"openType":...}]}. A null list
     * sends an empty array, and the returned LiveData receives the call's result.
     */
    fun onKeyOpenDoor(machineIdList: List<UNServiceAPIEquipment>?): LiveData<String> {
        val data = MyLiveData<String>()
        launchIo {
            // 构造Jsonbody
            val jsonBody = JSONObject()
            val equipmentOpenTypeList = JSONArray()
            if (machineIdList != null) {
                for (item in machineIdList) {
                    val jsonObject = JSONObject()
                    jsonObject.put("eqId", item.eqAutoid)
                    jsonObject.put("openType", item.openType)
                    equipmentOpenTypeList.put(jsonObject)
                }
            }
            jsonBody.put("equipmentOpenTypeList", equipmentOpenTypeList)

            // 将JSON对象转换为字符串
            val jsonString = jsonBody.toString()
            val requestBody =
                jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val call = serviceApi.oneKeyOpenDoor(requestBody)
            data.value = call(call)
        }
        return data
    }

    /**
     * The tip arrives later on the returned LiveData, not synchronously.
     */
    fun queryRoomIsExpiring(roomId: String): LiveData<UNServiceRoomExpiringTip> {
        val data = MyLiveData<UNServiceRoomExpiringTip>()
        launchIo {
            val call = serviceApi.fetchRoomExpiredTip(roomId)
            data.value = call(call)
        }
        return data
    }

    /**
     * Until this runs, returning to the foreground triggers none of the fetches in appStateEvent.
     */
    fun registerApp() {
        //主要是主动拉取数据
        ActivityUtil.addOnAppStateEvent(appStateEvent)
    }

    /**
     * Assigns a new list instead of mutating roomList, so code holding the previous list keeps the
     * old contents.
     */
    fun reloadMainRoomModel() {
        val userDetail = UserHouseDetailCache.instance.communityList
        val reviewList = UserHouseDetailCache.instance.reviewList

        val newRoomList = mutableListOf<MainRoomModel>()

        val mutableRoomList = getMainRoomModel(userDetail)
        val mutableReviewList = getReviewMainRoomModel(reviewList)
        newRoomList.addAll(mutableRoomList)
        newRoomList.addAll(mutableReviewList)

        roomList = newRoomList
        mianRoomData.value = roomList
    }

    /**
     * 数据刷新逻辑
     * 先加载缓存的首页 icon 与房间列表，再拉取用户全量数据，
     * 缓存有变化时刷新房间列表
     */
    fun requestData(): MyLiveData<Boolean> {
        val data = MyLiveData<Boolean>()

        // The icon load runs in its own coroutine with no ordering relative to the room refresh
        // below.
        launchIo(showLoading = false, error = {}) {
            loadCachedHomeIcon()
        }

        launchIo(showLoading = false, error = {}) {
            reloadMainRoomModel()
            refreshHomeData.value = true

            val fetchAllData = call(serviceApi.fetchAllDataNew())
            val setPwd = PwdTipData(
                fetchAllData.isShowUpdatePwd,
                fetchAllData.hasPwd
            )
            pwdTipLiveData.value = setPwd
            // The password tip and the user settings are applied even when saveData returns false.
            // Only the second room rebuild and the returned flag depend on it.
            val saveCachedState =
                UserHouseDetailCache.instance.saveData(fetchAllData)
            applyUserData(fetchAllData)
            if (!saveCachedState) {
                XLogUtils.i("requestData: houseDetail 缓存数据一致", "HomeTwoViewModel")
                return@launchIo
            }
            reloadMainRoomModel()
            // The returned LiveData becomes true only when new data changed the cache and the
            // rooms were rebuilt.
            data.value = true
        }
        return data
    }

    /**
     * Writes only to the cache, so homeIconData picks up the new icons on the next requestData
     * through loadCachedHomeIcon.
     */
    fun requestHomeIconData() {
        launchIo {
            val call = serviceApi.fetchHomeIconData()
            val iconData = call(call)
            CacheData.saveDataCheck("homeIconCache", iconData)
        }
    }

    /**
     * Sends {"rId":...,"typeIdList":[...]} with the ids in list order, and discards the response.
     */
    fun sortEquipmentType(rId: String, typeIdList: MutableList<Int>) {
        launchIo(showLoading = false) {
            // 构造Jsonbody
            val jsonBody = JSONObject()
            jsonBody.put("rId", rId)
            val typeIdArray = JSONArray()
            typeIdList.forEach { typeIdArray.put(it) }
            jsonBody.put("typeIdList", typeIdArray)
            val requestBody =
                jsonBody.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            call(serviceApi.sortEquipmentType(requestBody))
        }
    }

    /**
     * Copies field by field into a new entity, turning a null cityName into "".
     */
    fun verifyDataConversion(verifyData: UNServiceVerifyInfos): UNAccessVerifyInfo {
        val verifyInfo = UNAccessVerifyInfo()
        verifyInfo.id = verifyData.id
        verifyInfo.areaId = verifyData.areaId
        verifyInfo.areaName = verifyData.areaName
        verifyInfo.coId = verifyData.coId
        verifyInfo.coName = verifyData.coName
        verifyInfo.buildId = verifyData.buildId
        verifyInfo.buildName = verifyData.buildName
        verifyInfo.unitId = verifyData.unitId
        verifyInfo.unitName = verifyData.unitName
        verifyInfo.roomId = verifyData.roomId
        verifyInfo.roomName = verifyData.roomName
        verifyInfo.hId = verifyData.hId
        verifyInfo.hName = verifyData.hName
        verifyInfo.hGender = verifyData.hGender
        verifyInfo.remark = verifyData.remark
        verifyInfo.type = verifyData.type
        verifyInfo.verifier = verifyData.verifier
        verifyInfo.status = verifyData.status
        verifyInfo.cityName = verifyData.cityName ?: ""
        return verifyInfo
    }

    /**
     * Cache keys for CacheData, where readData and saveDataCheck must use the same key. The home
     * icon key "homeIconCache" is written inline instead.
     */
    companion object {

        const val CACHE_HOME_BANNER = "homeBanner"

        const val CACHE_FETCH_EXTENSION_WEATHER = "extensionWeather"

    }
}
