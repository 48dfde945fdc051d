package com.brirolor.meiguanggong.pages.main2.selectRoom

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the switch-room dialog: itemType 1 is a community, 2 a room (parentId = its
 * community's id). status is the room status; 4 reviewing and 5 rejected come from applications.
 */
class CommunityRoomEntity : MultiItemEntity {
    override var itemType: Int = 0
    var id: String? = null
    var name: String? = null
    var singleCoName: String? = null
    var parentId: String? = null
    var isOpen: Boolean = false
    var isSelect: Boolean = false
    var supportPayProperty: Boolean = false
    var status: Int? = null
    var childList: MutableList<CommunityRoomEntity>? = null
}
