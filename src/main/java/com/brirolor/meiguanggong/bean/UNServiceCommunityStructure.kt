package com.brirolor.meiguanggong.bean

/**
 * A building of a community, with its units and their rooms.
 */
class UNServiceCommunityStructure {
    var buildId: String? = null
    var buildName: String? = null
    var unitTreeDtoList: List<UnUnitStructure>? = null

    class UnUnitStructure {
        var unitId: String? = null
        var unitName: String? = null
        var roomTreeDtoList: List<UnRoomStructure>? = null

        class UnRoomStructure {
            var roomId: String? = null
            var roomName: String? = null
        }
    }
}
