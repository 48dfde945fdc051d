/*
 * Declares the user's profile, room, health, door, location and display settings as properties,
 * most with a default set by annotation. Functions marked @ConfigKey return LiveData for the key
 * named in the annotation, and each key matches a property declared here. For example,
 * appOpenDoorCountLiveData follows appOpenDoorCount, whose default is 5. clearAll carries
 * @ConfigClearAll, as in LoginConfig.
 */
package com.un.base.config

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.un.config.annotation.ConfigClearAll
import com.un.config.annotation.ConfigKey
import com.un.config.annotation.DefaultBooleanValue
import com.un.config.annotation.DefaultDoubleValue
import com.un.config.annotation.DefaultIntValue
import com.un.config.annotation.DefaultStringValue

@Keep
interface UserConfig{

    /**
     * "mobile" names the same key as the mobile property below. The other four LiveData keys
     * likewise match userAvatar, userId, userNick and userSignature.
     */
    @ConfigKey("mobile")
    fun mobileLiveData(): LiveData<String>

    @ConfigKey("userAvatar")
    fun userAvatarLiveData(): LiveData<String>

    @ConfigKey("userId")
    fun userIdLiveData(): LiveData<String>

    @ConfigKey("userNick")
    fun userNickLiveData(): LiveData<String>

    @ConfigKey("userSignature")
    fun userSignatureLiveData(): LiveData<String>

    @get:DefaultIntValue(1)
    var healthCode: Int
    @get:DefaultIntValue(0)
    var healthNormal: Int
    @get:DefaultStringValue("请主动联系疫情防控中心，不要随意走动，戴好口罩")
    var healthToast: String
    @get:DefaultBooleanValue(false)
    var hasRoom: Boolean

    @get:DefaultBooleanValue(false)
    var needShowProperty: Boolean                   // 不展示物业功能
    @get:DefaultBooleanValue(true)
    var swipeSwitchRoomHint:Boolean
    /**
     * 用户账号
     */
    var userAccount: String
    /**
     * These ids have a nullable type but an empty-string default annotation, so an unset id may
     * come back as "" rather than null.
     */
    @get:DefaultStringValue("")
    var lastUseRoomId: String?
    @get:DefaultStringValue("")
    var lastUseCommunityId: String?
    @get:DefaultStringValue("")
    var lastUseEquipmentId: String?

    @get:DefaultBooleanValue(false)
    var leastHost: Boolean

    // appOpenDoorCount
    @get:DefaultIntValue(5)
    var appOpenDoorCount: Int

    // nofeelingOpen
    @get:DefaultIntValue(0)
    var noFeelingOpen:Int

   @get:DefaultBooleanValue(false)
    var ageAboveSixty: Boolean

    // 定位数据
    @get:DefaultStringValue("")
    var locationCityCode:String
    @get:DefaultStringValue("")
    var locationCityName:String
    /**
     * 0.0 is the unset value for both coordinates, alongside the empty city code and city name.
     */
    @get:DefaultDoubleValue(0.0)
    var locationLatitude:Double
    @get:DefaultDoubleValue(0.0)
    var locationLongitude:Double

    //openScreenState
    @get:DefaultBooleanValue(false)
    var openScreenState:Boolean
    @get:DefaultStringValue("")
    var openScreenCity:String

    /**
     * The nullable strings from here on carry no default annotation, unlike the last-used ids
     * above.
     */
    var faceUrl: String?

    var userSignature: String?

    var userAvatar: String?

    var userNick: String?


    var memberId: String?

    var propertyCoName : String?

    var propertyDeptId : String?

    var propertyRoleId : String?

    var propertyCoId : String?

    @get:DefaultIntValue(0)
    var memberType: Int

    @get:DefaultBooleanValue(false)
    var property: Boolean


    /**
     * personalizedService and swipeSwitchRoomHint are the only boolean settings here that default
     * to true.
     */
    @get:DefaultBooleanValue(true)
    var personalizedService:Boolean
    var mobile: String?


    var userName: String?


    var userId: String?


    @ConfigKey("appOpenDoorCount")
    fun appOpenDoorCountLiveData(): LiveData<Int>

    @ConfigClearAll
    fun clearAll()

}
