/*
 * Loads a community's building structure from the old API service and reports it, or an error
 * message, to a caller through CommunityStructureInterface. It also defines Item and DataItem, the
 * tree nodes that SingleSelectActivity shows. Requests are subscribed on a new thread and
 * delivered on the main thread, so every callback runs on the main thread. An Item gets its
 * children lazily: the first childList call hands the item's own MyLiveData to getNextList, and
 * later calls reuse it.
 */
package com.brirolor.meiguanggong.newpages.selectRoom.viewModel

import android.app.Application
import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.LiveData

import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.bean.UNServiceCommunityStructure
import com.brirolor.meiguanggong.newpages.selectRoom.SingleSelectActivity
import com.brirolor.meiguanggong.request.BaseObserver
import com.brirolor.meiguanggong.request.oldApiService
import com.un.base.config.userConfig
import com.un.base.network.http.BaseResult
import com.un.base.utils.resString
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommunityStructureSelectViewModel(app: Application) : BaseViewModel(app) {

    /**
     * 是否在楼栋列表开头加入"全部"选项
     */
    var isShowAll = true

    /**
     * Kotlin lazy reads userConfig only on first access, so later changes to the department id are
     * not seen by this view model.
     */
    val departmentId: String? by lazy {
        userConfig.propertyDeptId
    }

    /**
     * getNextList2 returns its live data without fetching while this is null or empty.
     */
    var communityID: String? = null

    fun fetchCommunityStructure(
        coId: String,
        callback: CommunityStructureInterface
    ) {
        // The callback is called exactly once per request, with success, a server code error or a
        // failure.
        oldApiService.fetchCommunityStruct(coId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : BaseObserver<List<UNServiceCommunityStructure>>() {
                override fun onSuccees(t: BaseResult<List<UNServiceCommunityStructure>>) {
                    // A null list and an empty list both count as no structure: the caller gets a
                    // resource error string and a null list, and the return stops the success call
                    // below.
                    if (t.data.isNullOrEmpty()) {
                        callback.communityStructureCallback(resString(R.string.no_community_struct))
                        return
                    }
                    // A null errorMsg is what marks success for the caller.
                    callback.communityStructureCallback(
                        null,
                        (t.data as List<UNServiceCommunityStructure>)
                    )

                    (t.data as List<UNServiceCommunityStructure>)
                        .map {
                            Item(
                                DataItem(text = it.buildName!!, id = it.buildId!!, coId = communityID!!, isRoom = true),
                                isEnd = true
                            )
                        }.let {
                            (if (isShowAll) it.toMutableList().apply {
                                add(
                                    0,
                                    Item(DataItem(isAll = true, text = "\u5168\u90e8"), isEnd = true)
                                )
                            } else it)
                        }

                }

                override fun onCodeError(t: BaseResult<List<UNServiceCommunityStructure>>) {
                    // On a code error the server's own message is passed on; it may itself be
                    // null.
                    callback.communityStructureCallback(t.msg)
                }

                override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                    // For example, a timeout flagged as a network error, or any exception with a
                    // null message, gives the generic network string; otherwise the exception's
                    // message is shown.
                    callback.communityStructureCallback(if (isNetWorkError || e.message == null) resString(R.string.net_exception) else e.message)

                }
            })
    }

    /**
     * Returns the live data it was given. The default argument creates a fresh one for each call
     * that doesn't pass one.
     */
    fun getNextList(
        data: DataItem? = null,
        listLiveData: MyLiveData<List<Item>> = MyLiveData()
    ): LiveData<List<Item>> {
        launchIo {
        }
        return listLiveData

    }

    fun getNextList2(
        data: DataItem? = null,
        listLiveData: MyLiveData<List<Item>> = MyLiveData()
    ): LiveData<List<Item>> {
        if (communityID.isNullOrEmpty()) return listLiveData
        launchIo {
            oldApiService.fetchCommunityStruct(
                communityID!!
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : BaseObserver<List<UNServiceCommunityStructure>>() {
                    override fun onSuccees(t: BaseResult<List<UNServiceCommunityStructure>>) {
                        if (t.data.isNullOrEmpty()) return

                    }

                    override fun onCodeError(t: BaseResult<List<UNServiceCommunityStructure>>) {
                    }

                    override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                    }
                })

        }
        return listLiveData

    }


    /**
     * An inner class, so each Item can call getNextList on the view model that made it. text
     * defaults to the wrapped DataItem's text.
     */
    inner class Item(
        val dataItem: DataItem,
        override val text: String = dataItem.text,
        private val isEnd: Boolean = false
    ) : SingleSelectActivity.SingItem<Item> {

        override var parent: Item? = null

        val childListLiveData: MyLiveData<List<Item>> by lazy {
            MyLiveData()
        }

        override fun childList(): LiveData<List<Item>>? {
            // End items have no children. Otherwise, while the live data's value is still null,
            // each call asks getNextList again. Once a value is set, the same live data is
            // returned, with no new request.
            return if (isEnd()) null else when (childListLiveData.value) {
                null -> getNextList(dataItem, childListLiveData)
                else -> childListLiveData
            }
        }

        override fun isEnd(): Boolean {
            return isEnd
        }

        override var isSelect: Boolean = false


    }




    /**
     * A Parcelable node payload. isAll marks the synthetic entry that stands for every building,
     * and isRoom marks a leaf entry.
     */
    data class DataItem(
        val id: String? = null,
        val coId: String? = null,
        val text: String,
        val isAll: Boolean = false,
        var path: String? = null,
        val isRoom: Boolean = false
    ) : Parcelable {
        /**
         * Reads fields in the exact order writeToParcel writes them. A null text becomes an empty
         * string, and each boolean is a byte where any non-zero value means true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()
        )

        /**
         * The write order must stay in step with the parcel constructor above, or fields will be
         * read into the wrong properties.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(coId)
            parcel.writeString(text)
            parcel.writeByte(if (isAll) 1 else 0)
            parcel.writeString(path)
            parcel.writeByte(if (isRoom) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds this creator through the static field named CREATOR, so the companion must
         * keep that name.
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


    interface CommunityStructureInterface {
        fun communityStructureCallback(
            errorMsg: String?,
            communityStructureList: List<UNServiceCommunityStructure>? = null
        )
    }
}
