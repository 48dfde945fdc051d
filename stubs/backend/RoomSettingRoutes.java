/*
 * The room-settings paths of the community server stand-in (see Backend.java): a room's family
 * members and smart devices, family mode and the default member, adding, deleting and ordering
 * members, the room's door-machine password, do-not-disturb and unbinding a smart device.
 *
 * Seeded state, keyed by the home data's rooms (HomeRoutes): in r1101 the resident is the
 * householder, with two more members (张伟 the default member, 李娜) and one wrist lock; in r2802
 * the resident rents from the householder 王强, who is its default member.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RoomSettingRoutes {

    static final class Member {
        final String hId, name, mobile;
        /** 1 householder, 0 not householder, 2 renter. */
        final int householder;

        Member(String hId, String name, String mobile, int householder) {
            this.hId = hId;
            this.name = name;
            this.mobile = mobile;
            this.householder = householder;
        }
    }

    static final class Device {
        final String sdAutoId, sdMac, sdName;

        Device(String sdAutoId, String sdMac, String sdName) {
            this.sdAutoId = sdAutoId;
            this.sdMac = sdMac;
            this.sdName = sdName;
        }
    }

    static final class RoomSettings {
        /** In the room's order. */
        final List<Member> members = new ArrayList<>();
        final List<Device> devices = new ArrayList<>();
        String defaultSip;
        /** 1 family mode on. */
        int roomType;
        String exclusivePwd;
        /** Do-not-disturb per member (hId -> {rhIsvideocall, rhPhonetalkable, startHour, startMinute, endHour, endMinute}). */
        final Map<String, int[]> disturb = new LinkedHashMap<>();

        Member member(String hId) {
            for (Member m : members) if (m.hId.equals(hId)) return m;
            return null;
        }
    }

    static final class State {
        final Map<String, RoomSettings> rooms = new LinkedHashMap<>();
        /** People the server knows by phone (mobile -> hId, name). */
        final Map<String, String[]> people = new LinkedHashMap<>();
        int nextId = 30001;

        State() {
            RoomSettings r1 = new RoomSettings();
            r1.members.add(new Member("u10001", "Resident", Backend.RESIDENT_PHONE, 1));
            r1.members.add(new Member("u10002", "张伟", "13800000002", 0));
            r1.members.add(new Member("u10003", "李娜", "13800000003", 0));
            r1.defaultSip = "u10002";
            r1.devices.add(new Device("sd1", "A4:C1:38:00:11:22", "腕式门锁"));
            rooms.put("r1101", r1);
            RoomSettings r2 = new RoomSettings();
            r2.members.add(new Member("u20001", "王强", "13900000001", 1));
            r2.members.add(new Member("u10001", "Resident", Backend.RESIDENT_PHONE, 2));
            r2.defaultSip = "u20001";
            rooms.put("r2802", r2);
            for (RoomSettings r : rooms.values()) {
                for (Member m : r.members) people.put(m.mobile, new String[]{m.hId, m.name});
            }
        }
    }

    private static State state;
    private static Backend.State stateOf;

    /** The room-settings state of the running backend (seeded afresh with each start). */
    static synchronized State state() {
        if (stateOf != Backend.state) {
            state = new State();
            stateOf = Backend.state;
        }
        return state;
    }

    /** The room's settings; the caller must be one of its members. */
    private static RoomSettings roomOf(Backend.Account a, String roomId) throws Backend.ApiError {
        RoomSettings room = roomId == null ? null : state().rooms.get(roomId);
        if (room == null) throw new Backend.ApiError(Backend.CODE_FAIL, "房屋不存在");
        if (room.member(a.userId) == null) throw new Backend.ApiError(Backend.CODE_FAIL, "您不是该房屋的成员");
        return room;
    }

    /** As roomOf, and the caller must be the room's householder. */
    private static RoomSettings householdersRoom(Backend.Account a, String roomId) throws Backend.ApiError {
        RoomSettings room = roomOf(a, roomId);
        if (room.member(a.userId).householder != 1) throw new Backend.ApiError(Backend.CODE_FAIL, "只有户主可以设置");
        return room;
    }

    private static Map<String, Object> memberJson(RoomSettings room, Member m, int sort) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("hId", m.hId);
        j.put("hName", m.name);
        j.put("hMobile", m.mobile);
        j.put("rhIsHouseHolder", m.householder);
        j.put("rhIsDefaultSip", room != null && m.hId.equals(room.defaultSip) ? 1 : 0);
        j.put("sort", sort);
        return j;
    }

    static void register() {
        // A room's members and smart devices. GET ?roomId= -> {houses[{hId,hName,hMobile,
        // rhIsHouseHolder,rhIsDefaultSip,sort}], smartDevices[{sdAutoId,sdMac,sdName}]}.
        Backend.route("GET", "/encryptBack/familyMembersAndSmartDevices", r -> {
            RoomSettings room = roomOf(r.account(), r.query.get("roomId"));
            List<Object> houses = new ArrayList<>();
            for (int i = 0; i < room.members.size(); i++) houses.add(memberJson(room, room.members.get(i), i));
            List<Object> devices = new ArrayList<>();
            for (Device d : room.devices) {
                Map<String, Object> j = new LinkedHashMap<>();
                j.put("sdAutoId", d.sdAutoId);
                j.put("sdMac", d.sdMac);
                j.put("sdName", d.sdName);
                devices.add(j);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("houses", houses);
            data.put("smartDevices", devices);
            return data;
        });

        // Family mode and the default member. POST ?csId&hId&rId&rhIsDefaultSip&roomType (no body)
        // -> a message; householder only, hId must be a member.
        Backend.route("POST", "/encrypt/app/user/room/set", r -> {
            RoomSettings room = householdersRoom(r.account(), r.query.get("rId"));
            String hId = r.query.get("hId");
            if (room.member(hId) == null) throw new Backend.ApiError(Backend.CODE_FAIL, "该成员不在房屋中");
            if ("1".equals(r.query.get("rhIsDefaultSip"))) room.defaultSip = hId;
            room.roomType = "1".equals(r.query.get("roomType")) ? 1 : 0;
            return "设置成功";
        });

        // Add a member. POST {csId,hCreator,hGender,hMobile,hHeadimage,hName,hRegmethod,
        // roomHouse[{rhRId,rhIshouseholder,...}],hIdentityno,hIdentitytype} -> a message;
        // householder only, a phone already in the room is refused.
        Backend.route("POST", "/encrypt/app/family", r -> {
            Backend.Account a = r.account();
            String name = r.required("hName");
            String mobile = r.required("hMobile");
            Object rh = r.body.get("roomHouse");
            if (!(rh instanceof List) || ((List<?>) rh).isEmpty() || !(((List<?>) rh).get(0) instanceof Map)) {
                throw new Backend.ApiError(Backend.CODE_FAIL, "缺少参数 roomHouse");
            }
            Map<?, ?> roomHouse = (Map<?, ?>) ((List<?>) rh).get(0);
            RoomSettings room = householdersRoom(a, String.valueOf(roomHouse.get("rhRId")));
            for (Member m : room.members) {
                if (m.mobile.equals(mobile)) throw new Backend.ApiError(Backend.CODE_FAIL, "该手机号已是房屋成员");
            }
            State s = state();
            String[] person = s.people.get(mobile);
            if (person == null) {
                Backend.Account known = Backend.state.accountsByMobile.get(mobile);
                person = new String[]{known != null ? known.userId : "h" + (s.nextId++), name};
                s.people.put(mobile, person);
            }
            Object type = roomHouse.get("rhIshouseholder");
            int householder = type instanceof Number ? ((Number) type).intValue() : 0;
            room.members.add(new Member(person[0], name, mobile, householder == 1 ? 0 : householder));
            Backend.log("member " + mobile + " added to " + roomHouse.get("rhRId"));
            return "添加成功";
        });

        // A person by phone. GET /encryptBack/app/house/{mobile} -> {hId,hName,hMobile,
        // rhIsHouseHolder,rhIsDefaultSip,sort}.
        Backend.route("GET", "/encryptBack/app/house/*", r -> {
            r.account();
            String mobile = r.path.substring(r.path.lastIndexOf('/') + 1);
            String[] person = state().people.get(mobile);
            if (person == null) throw new Backend.ApiError(Backend.CODE_FAIL, "用户不存在");
            return memberJson(null, new Member(person[0], person[1], mobile, 0), 0);
        });

        // Delete a member. DELETE /encryptBack/app/{unitID}/{roomID}/{familyID} -> a message;
        // householder only; the householder and the default member stay.
        Backend.route("DELETE", "/encryptBack/app/*", r -> {
            String[] ids = r.path.substring("/encryptBack/app/".length()).split("/");
            if (ids.length != 3) throw new Backend.ApiError(Backend.CODE_FAIL, "参数错误");
            HomeRoutes.Room home = HomeRoutes.home().room(ids[1]);
            if (home == null || !home.unitId.equals(ids[0])) throw new Backend.ApiError(Backend.CODE_FAIL, "房屋不存在");
            RoomSettings room = householdersRoom(r.account(), ids[1]);
            Member m = room.member(ids[2]);
            if (m == null) throw new Backend.ApiError(Backend.CODE_FAIL, "该成员不在房屋中");
            if (m.householder == 1) throw new Backend.ApiError(Backend.CODE_FAIL, "户主不能删除");
            if (m.hId.equals(room.defaultSip)) throw new Backend.ApiError(Backend.CODE_FAIL, "默认成员不能删除");
            room.members.remove(m);
            Backend.log("member " + m.mobile + " removed from " + ids[1]);
            return "删除成功";
        });

        // Member order. POST {roomId, houseIds[]} -> a message; the ids must be the room's members.
        Backend.route("POST", "/encrypt/familyMember/sort", r -> {
            RoomSettings room = roomOf(r.account(), r.str("roomId"));
            Backend.reorder(room.members, r.body.get("houseIds"), m -> m.hId, "成员列表不完整", "成员列表有误");
            return "排序成功";
        });

        // The room's door-machine password. POST {roomId,userId,pwd} -> a message; 6 digits.
        Backend.route("POST", "/encrypt/system/house/exclusivePwd/update", r -> {
            Backend.Account a = r.account();
            if (!a.userId.equals(r.str("userId"))) throw new Backend.ApiError(Backend.CODE_FAIL, "用户不匹配");
            RoomSettings room = roomOf(a, r.str("roomId"));
            String pwd = r.required("pwd");
            if (!pwd.matches("\\d{6}")) throw new Backend.ApiError(Backend.CODE_FAIL, "密码必须是6位数字");
            room.exclusivePwd = pwd;
            return "设置成功";
        });

        // Do-not-disturb. POST ?csId&hId&rId&rhIsvideocall&rhPhonetalkable&startHour&startMinute
        // &endHour&endMinute (no body) -> a message; for the caller's own membership.
        Backend.route("POST", "/encrypt/app/device/set/v2", r -> {
            Backend.Account a = r.account();
            if (!a.userId.equals(r.query.get("hId"))) throw new Backend.ApiError(Backend.CODE_FAIL, "用户不匹配");
            RoomSettings room = roomOf(a, r.query.get("rId"));
            int[] v = new int[6];
            String[] keys = {"rhIsvideocall", "rhPhonetalkable", "startHour", "startMinute", "endHour", "endMinute"};
            for (int i = 0; i < keys.length; i++) {
                try {
                    v[i] = Integer.parseInt(r.query.get(keys[i]));
                } catch (NumberFormatException e) {
                    throw new Backend.ApiError(Backend.CODE_FAIL, "缺少参数 " + keys[i]);
                }
            }
            if (v[2] > 23 || v[4] > 23 || v[3] > 59 || v[5] > 59) throw new Backend.ApiError(Backend.CODE_FAIL, "时间不正确");
            room.disturb.put(a.userId, v);
            return "设置成功";
        });

        // Unbind a smart device. POST {userId,roomID,sdMac} -> null data; the device must be the room's.
        Backend.route("POST", "/encrypt/system/house/smartDeviceUnBind", r -> {
            Backend.Account a = r.account();
            if (!a.userId.equals(r.str("userId"))) throw new Backend.ApiError(Backend.CODE_FAIL, "用户不匹配");
            RoomSettings room = roomOf(a, r.str("roomID"));
            String mac = r.required("sdMac");
            if (!room.devices.removeIf(d -> d.sdMac.equals(mac))) throw new Backend.ApiError(Backend.CODE_FAIL, "设备不存在");
            return null;
        });
    }

    /** The room's family mode (1 on), its default member, door-machine password (for tests). */
    public static int roomType(String roomId) {
        return state().rooms.get(roomId).roomType;
    }

    public static String defaultMember(String roomId) {
        return state().rooms.get(roomId).defaultSip;
    }

    /** The names of the room's members in its order, and its smart devices' MACs (for tests). */
    public static List<String> memberNames(String roomId) {
        List<String> names = new ArrayList<>();
        for (Member m : state().rooms.get(roomId).members) names.add(m.name);
        return names;
    }

    public static List<String> deviceMacs(String roomId) {
        List<String> macs = new ArrayList<>();
        for (Device d : state().rooms.get(roomId).devices) macs.add(d.sdMac);
        return macs;
    }

    public static String exclusivePwd(String roomId) {
        return state().rooms.get(roomId).exclusivePwd;
    }

    /** The member's do-not-disturb values {videocall, phonetalk, start h, start m, end h, end m}, or null. */
    public static int[] disturb(String roomId, String hId) {
        return state().rooms.get(roomId).disturb.get(hId);
    }
}
