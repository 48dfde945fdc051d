/*
 * Drives a three-step building, unit and room picker for one community. requestCommunityStructure
 * loads the community tree for communityID, and each selectItem call then fills the first unset
 * level from the list that showTexts exposes. showTextListData carries the names to choose from,
 * tabListData carries the chosen names plus a prompt, and selectRoomInfoData receives the finished
 * selection as a parcelable DataItem. selectTabLayout clears a level and every deeper one, so
 * picking resumes from that level.
 */
package com.brirolor.meiguanggong.newpages.selectRoom.viewModel

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.brirolor.meiguanggong.bean.UNServiceCommunityStructure
import com.brirolor.meiguanggong.request.BaseObserver
import com.brirolor.meiguanggong.request.oldApiService
import com.un.base.network.http.BaseResult
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddReviewRoomSelectViewModel(app: Application) : BaseViewModel(app) {

    /**
     * The selections are filled strictly in the order build, unit, room, because showTexts and
     * selectItem both test them in that order.
     */
    var build : UNServiceCommunityStructure? =null
    var unit : UNServiceCommunityStructure.UnUnitStructure? =null
    var room : UNServiceCommunityStructure.UnUnitStructure.UnRoomStructure? =null

    var showTextListData = MyLiveData<List<String>>()
    var tabListData = MyLiveData<List<String>>()
    var selectRoomInfoData = MyLiveData<DataItem>()


    var communityID:String? = null
    var communityStructure: List<UNServiceCommunityStructure>? = null

    /**
     * Returns null when no structure is loaded, the list is empty, or position is at or past its
     * size.
     */
    fun getBuildInfo(position: Int) : UNServiceCommunityStructure? {
        communityStructure?.apply {
            if(this.isNotEmpty() && position < this.size){
                return this[position]
            }
        }
        return null
    }

    val buildShowTexts : List<String>
        get(){
            // Names keep the order of communityStructure, so an index in this list is the same
            // index getBuildInfo takes.
            return communityStructure?.map { it.buildName!! }?.toMutableList() ?: emptyList()
        }

    fun getRoomInfo(position: Int) : UNServiceCommunityStructure.UnUnitStructure.UnRoomStructure? {
        unit?.roomTreeDtoList?.apply {
            if(this.isNotEmpty() && position < this.size){
                return this[position]
            }
        }
        return null
    }

    val roomShowTexts : List<String>
        get(){
            unit?.roomTreeDtoList?.apply {
                if(this.isNotEmpty()){
                    return this.map { it.roomName!! }.toMutableList()
                }
            }
            return emptyList()
        }

    val showTexts : List<String>
        get(){
            // Picks the list for the first unset level. For example, with a building chosen and
            // unit null, it returns that building's unit names. Once all three levels are set, it
            // returns an empty list.
            return when {
                build == null -> {
                    buildShowTexts
                }
                unit == null -> {
                    unitShowTexts
                }
                room == null -> {
                    roomShowTexts
                }
                else -> {
                    emptyList()
                }
            }
        }

    fun getUnitInfo(position: Int) : UNServiceCommunityStructure.UnUnitStructure?{
        build?.unitTreeDtoList?.apply {
            if(this.isNotEmpty() && position < this.size){
                return this[position]
            }
        }
        return null
    }

    val unitShowTexts : List<String>
        get(){
            build?.unitTreeDtoList?.apply {
                if(this.isNotEmpty()){
                    return this.map { it.unitName!! }.toMutableList()
                }
            }
            return emptyList()
        }



    fun  requestCommunityStructure(): MyLiveData<Boolean> {
        val returnValue = MyLiveData<Boolean>()
        // When communityID is null or empty, the fetch is skipped, and the returned live data
        // never receives a value.
        communityID?.apply {
            if(this.isEmpty()){
                return returnValue
            }
        }?: kotlin.run {
            return returnValue
        }
        // Publishes the tabs before the fetch, so the tab row already shows the current choices
        // and the prompt.
        tabListDataHandel()

        launchIo{
            oldApiService.fetchCommunityStruct(communityID!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : BaseObserver<List<UNServiceCommunityStructure>>() {
                    override fun onSuccees(t: BaseResult<List<UNServiceCommunityStructure>>) {
                        // Missing or empty data counts as a failure and leaves communityStructure
                        // unchanged.
                        if(t.data.isNullOrEmpty()){
                            returnValue.value = false
                        }else{
                            communityStructure = t.data as List<UNServiceCommunityStructure>
                            returnValue.value = true
                            // With no building chosen yet, this publishes the building names.
                            showTextListData.value = showTexts

                        }
                    }

                    override fun onCodeError(t: BaseResult<List<UNServiceCommunityStructure>>) {
                        returnValue.value = false
                    }

                    override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                        returnValue.value = false
                    }
                })
        }
        return returnValue
    }


    /**
     * position indexes the list last published in showTextListData. When the lookup returns null
     * for an out-of-range position, the level stays unset and the same list is shown again.
     */
    fun selectItem(position: Int){
        when {
            build == null -> {
                build = getBuildInfo(position)
            }
            unit == null -> {
                unit = getUnitInfo(position)
            }
            room == null -> {
                room = getRoomInfo(position)
                // Returns early, so the list and the tabs stay on the room level after the
                // selection is published.
                selectRoomInfoData.value = DataItem(buildId = build!!.buildId,buildName = build!!.buildName,unitId = unit!!.unitId,unitName = unit!!.unitName,roomId = room!!.roomId,roomName = room!!.roomName)
                return
            }
            else -> {
                // With all three levels already chosen, any call republishes the same selection.
                selectRoomInfoData.value = DataItem(buildId = build!!.buildId,buildName = build!!.buildName,unitId = unit!!.unitId,unitName = unit!!.unitName,roomId = room!!.roomId,roomName = room!!.roomName)
                return
            }
        }

        showTextListData.value = showTexts
        tabListDataHandel()
    }

    // Tab indexes: 0 = build, 1 = unit, 2 = room; the last tab is the pending selection
    fun selectTabLayout(selectIndex: Int){
        val tabs = tabListData.value ?: return
        // The last tab is the prompt, so tapping it changes nothing. For example, with tabs [B1,
        // U2, prompt], tapping index 1 clears unit and room, and the tabs become [B1, prompt].
        if( selectIndex == tabs.size -1){
            return
        }

        // Clearing is cumulative: index 0 resets all three levels, index 1 resets unit and room,
        // and index 2 resets only room.
        if(selectIndex == 0){
            build = null
        }

        if(selectIndex <= 1){
            unit = null
        }

        if(selectIndex <= 2){
            room = null
        }

        showTextListData.value = showTexts
        tabListDataHandel()
    }

    /**
     * Adds the chosen names in level order, skipping null names, then appends the prompt. The tab
     * count is therefore the number of named choices plus one.
     */
    fun tabListDataHandel(){
        val temp = mutableListOf<String>()

        build?.apply {
            buildName?.let { temp.add(it) }
        }

        unit?.apply {
            unitName?.let { temp.add(it) }
        }

        room?.apply {
            roomName?.let { temp.add(it) }
        }
        temp.add("请选择")
        tabListData.value = temp
    }


    /**
     * The chosen ids and names, passed on as one parcelable value.
     */
    data class DataItem(val buildId : String? = null,val buildName: String? = null, val unitId : String? = null,val unitName: String? = null, val roomId: String? = null,val roomName: String? = null) :
        Parcelable {

        // Missing strings in the parcel are read back as empty strings
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order must match the read order in the parcel constructor, or the fields
            // come back shifted.
            parcel.writeString(buildId)
            parcel.writeString(buildName)
            parcel.writeString(unitId)
            parcel.writeString(unitName)
            parcel.writeString(roomId)
            parcel.writeString(roomName)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this CREATOR to rebuild DataItem instances from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<DataItem> {
            override fun createFromParcel(parcel: Parcel): DataItem {
                return DataItem(parcel)
            }

            override fun newArray(size: Int): Array<DataItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
